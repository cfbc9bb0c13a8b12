/*
 * A plain fighting ladder whose isBuild always returns false, whatever its LadderData holds.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

/**
 * A ladder without building: the players fight with the kit until one is dead.
 */
public class Basic extends NormalLadder {
    public Basic(String name, LadderData data) {
        super(name, "BASIC", data);
    }

    /**
     * Overrides the flag so block placing and breaking are never on.
     */
    @Override
    public boolean isBuild() {
        return false;
    }
}
