// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.block;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

public interface Banner extends BlockState {
    DyeColor getBaseColor();

    List<Pattern> getPatterns();
}
