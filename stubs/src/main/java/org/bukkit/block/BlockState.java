// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
    Material getType();
}
