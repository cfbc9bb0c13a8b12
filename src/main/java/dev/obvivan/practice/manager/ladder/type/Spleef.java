package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;

import lombok.Getter;
import lombok.Setter;

/**
 * A build ladder where players break the floor under each other; in snowball mode broken snow
 * gives snowballs.
 */
@Getter
@Setter
public class Spleef extends Build implements CustomConfig {
    private boolean snowballMode;

    public Spleef(String name, LadderData data) {
        super(name, "SPLEEF", data);
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        config.getSettings().setSpleefSnowballMode(snowballMode);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        snowballMode = config.getSettings() != null && Boolean.TRUE.equals(config.getSettings().getSpleefSnowballMode());
    }
}
