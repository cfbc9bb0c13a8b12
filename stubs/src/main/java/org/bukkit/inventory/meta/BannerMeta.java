// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.block.banner.Pattern;

public interface BannerMeta extends ItemMeta {
    List<Pattern> getPatterns();

    void setPatterns(List<Pattern> patterns);

    void addPattern(Pattern pattern);

    Pattern getPattern(int index);

    Pattern removePattern(int index);

    int numberOfPatterns();
}
