/*
 * Holds an arena's saved settings as a Jackson-mapped bean: each field is read from and written to
 * the key named in its annotation. The inherited layout fields describe the main arena, and the
 * copies map holds further layouts by name. Lombok generates getters and setters for callers.
 */
package dev.obvivan.practice.manager.arena;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class ArenaData extends ArenaLayoutData {
    @JsonProperty("name") private String name;
    @JsonProperty("type") private String type;
    /**
     * Wrapper types here and below leave a key that is missing from the file as null instead of
     * false or zero, so callers must handle null.
     */
    @JsonProperty("enabled") private Boolean enabled;
    @JsonProperty("icon") private ItemStack icon;
    @JsonProperty("ladders") private List<String> ladders;
    @JsonProperty("ladderTypes") private List<String> ladderTypes;
    @JsonProperty("allowCustomKitOnMap") private Boolean allowCustomKitOnMap;
    @JsonProperty("sideBuildLimit") private Integer sideBuildLimit;
    /**
     * Each copy carries only layout fields, keyed by a name. Settings such as type or ladders are
     * not repeated per copy.
     */
    @JsonProperty("copies") private Map<String, ArenaLayoutData> copies;
    @JsonProperty("build") private Boolean build;
    @JsonProperty("reKitAfterKill") private Boolean reKitAfterKill;
    @JsonProperty("lobbyAfterDeath") private Boolean lobbyAfterDeath;
    @JsonProperty("healthResetOnKill") private Boolean healthResetOnKill;
    @JsonProperty("healthBelowName") private Boolean healthBelowName;
    @JsonProperty("mapBlowable") private Boolean mapBlowable;
    @JsonProperty("allowDropItems") private Boolean allowDropItems;

    /**
     * Jackson needs this no-argument constructor, and ArenaFile passes it as the factory when no
     * file exists yet.
     */
    public ArenaData() {}
}
