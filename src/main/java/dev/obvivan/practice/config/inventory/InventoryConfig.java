/*
 * Holds the default inventory layouts for the lobby, party, queue, spectator and staff mode
 * contexts, each under an uppercase JSON key. Every field starts from an InventoryLayout factory,
 * so a fresh instance already carries the full default layout. Queue and Spectator nest further
 * layouts under the QUEUE and SPECTATOR keys. Lombok @Getter supplies read access only, with no
 * setters.
 */
package dev.obvivan.practice.config.inventory;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class InventoryConfig {
    @Comment({
            "Spawn inventories",
            "Set the slot to -1 if you don't want to display the item."
    })
    @JsonProperty("LOBBY-BASIC")
    private InventoryLayout lobbyBasic = InventoryLayout.lobbyBasic();

    @Comment("Party inventory items")
    @JsonProperty("PARTY")
    private InventoryLayout party = InventoryLayout.party();

    @Comment("Queue items")
    @JsonProperty("QUEUE")
    private Queue queue = new Queue();

    @Comment("Spectator items")
    @JsonProperty("SPECTATOR")
    private Spectator spectator = new Spectator();

    @Comment("Staff Mode items")
    @JsonProperty("STAFF-MODE")
    private InventoryLayout staffMode = InventoryLayout.staffMode();

    @Getter
    public static class Queue {
        @JsonProperty("MATCH")
        private InventoryLayout match = InventoryLayout.queueMatch();

        @JsonProperty("EVENT")
        private InventoryLayout event = InventoryLayout.queueEvent();
    }

    @Getter
    public static class Spectator {
        @JsonProperty("LOBBY")
        private InventoryLayout lobby = InventoryLayout.lobby();

        @JsonProperty("MATCH")
        private InventoryLayout match = InventoryLayout.spectatorMatch();

        @JsonProperty("EVENT")
        private InventoryLayout event = InventoryLayout.spectatorEvent();

        /**
         * FFA calls the same factory as EVENT, so both start with identical content but get
         * separate layout and map instances.
         */
        @JsonProperty("FFA")
        private InventoryLayout ffa = InventoryLayout.spectatorEvent();
    }
}
