package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;

import lombok.Getter;
import lombok.Setter;

/**
 * A build ladder with fireballs, which break blocks when fireball-block-destroy is on.
 */
@Getter
@Setter
public class FireballFight extends Build implements CustomConfig {
    private boolean fireballBlockDestroy;
    /**
     * Seconds between two fireballs of a player.
     */
    private double fireballCooldown = 0.5;

    public FireballFight(String name, LadderData data) {
        super(name, "FIREBALL-FIGHT", data);
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        config.setFireballBlockDestroy(fireballBlockDestroy);
        config.setFireballCooldown(fireballCooldown);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        fireballBlockDestroy = Boolean.TRUE.equals(config.getFireballBlockDestroy());
        if (config.getFireballCooldown() != null) fireballCooldown = config.getFireballCooldown().doubleValue();
    }
}
