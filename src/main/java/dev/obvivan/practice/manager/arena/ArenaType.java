/*
 * Lists the three arena kinds, each with a display name and description from the language config,
 * a menu icon and a flag for whether building is allowed. These config values are captured when
 * the enum is first initialised. The getters pass the stored text through Common.mmToNormal on
 * every call.
 */
package dev.obvivan.practice.manager.arena;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.util.Common;

import java.util.List;

import lombok.Getter;

import org.bukkit.Material;

@Getter
public enum ArenaType {
    BASIC(PracticeConfig.language().getArena().getArenaTypes().getBasic().getName(), Material.DIAMOND_SWORD, false, PracticeConfig.language().getArena().getArenaTypes().getBasic().getDescription()),
    BUILD(PracticeConfig.language().getArena().getArenaTypes().getBuild().getName(), Material.IRON_PICKAXE, true, PracticeConfig.language().getArena().getArenaTypes().getBuild().getDescription()),
    FFA(PracticeConfig.language().getArena().getArenaTypes().getFfa().getName(), Material.GOLDEN_SWORD, false, PracticeConfig.language().getArena().getArenaTypes().getFfa().getDescription());

    private final String name;
    private final Material icon;
    /**
     * Only BUILD sets this true.
     */
    private final boolean build;
    private final List<String> description;

    ArenaType(String name, Material icon, boolean build, List<String> description) {
        this.name = name;
        this.icon = icon;
        this.build = build;
        this.description = description;
    }

    /**
     * Replaces the Lombok getter so callers always receive converted text, never the stored raw
     * name.
     */
    public String getName() {
        return Common.mmToNormal(this.name);
    }

    /**
     * Converts the whole description list on each call, also replacing the Lombok getter.
     */
    public List<String> getDescription() {
        return Common.mmToNormal(this.description);
    }
}
