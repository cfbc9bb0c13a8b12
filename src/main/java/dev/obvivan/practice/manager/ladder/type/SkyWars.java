/*
 * A build ladder that stores one extra value, the skywars-loot string, reading it from and writing
 * it to the ladder file unchanged.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;

import lombok.Getter;
import lombok.Setter;

/**
 * A build ladder with loot: the loot items are kept as base64 under skywars-loot.
 */
@Getter
@Setter
public class SkyWars extends Build implements CustomConfig {
    private String skyWarsLoot;

    public SkyWars(String name, LadderData data) {
        super(name, "SKYWARS", data);
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        config.setSkyWarsLoot(skyWarsLoot);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        // Becomes null when the file has no skywars-loot.
        skyWarsLoot = config.getSkyWarsLoot();
    }
}
