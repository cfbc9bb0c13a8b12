// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta;

import org.bukkit.DyeColor;

public interface ShieldMeta extends BannerMeta {
    /** Null when the shield has no base colour. */
    DyeColor getBaseColor();

    void setBaseColor(DyeColor color);
}
