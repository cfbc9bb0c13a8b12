package dev.obvivan.practice.manager.ladder.abstraction.playercustom;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.util.KitFileData;

import lombok.Getter;
import lombok.Setter;

/**
 * A ladder a player built for themselves: its settings and its kit.
 */
@Getter
@Setter
public class CustomLadderData {
    @JsonProperty("settings")
    private Settings settings;
    @JsonProperty("kit-data")
    private KitFileData kitData;

    @Getter
    @Setter
    public static class Settings {
    }
}
