/*
 * Holds the item used to fill empty GUI slots, a black glass pane named with a single space, and
 * the nested per-GUI settings.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

public class GuiConfig {
    @Getter
    @JsonProperty("GENERAL-FILLER-ITEM") private ItemConfig generalFillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE").name(" ");

    @Getter
    @JsonProperty("GUIS") private Guis guis = new Guis();
}
