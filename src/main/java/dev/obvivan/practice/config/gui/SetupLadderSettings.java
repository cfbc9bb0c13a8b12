/*
 * Holds the ladder settings menu's title and icon group, read from the SETTINGS key of
 * SetupLadder.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class SetupLadderSettings {

    @JsonProperty("TITLE")
    private String title = "<dark_blue>%ladder% <dark_gray>- Settings";

    /**
     * The icon entries live in SetupLadderSettingsIcons. Keeping them separate leaves this class
     * at one title and one nested object.
     */
    @JsonProperty("ICONS")
    private SetupLadderSettingsIcons icons = new SetupLadderSettingsIcons();

}
