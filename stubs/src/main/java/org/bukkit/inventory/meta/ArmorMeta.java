// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.meta.trim.ArmorTrim;

public interface ArmorMeta extends ItemMeta {
    boolean hasTrim();

    ArmorTrim getTrim();

    void setTrim(ArmorTrim trim);
}
