/*
 * Makes a ladder with building always on, and gives the block-return delay interfaces the target
 * word "Block" for their messages. It is also the base that the other building ladders extend,
 * passing their own type name.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.manager.ladder.abstraction.interfaces.BlockReturnDelay;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.TempBuildReturnDelay;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

/**
 * A ladder where players place and break blocks; the arena is put back after the match. Placed
 * blocks may vanish and broken ones come back after their delays.
 */
public class Build extends NormalLadder implements BlockReturnDelay, TempBuildReturnDelay {
    public Build(String name, LadderData data) {
        super(name, "BUILD", data);
    }

    /**
     * Lets subclasses such as FireballFight, SkyWars and Spleef keep building on while saving
     * their own type name.
     */
    protected Build(String name, String type, LadderData data) {
        super(name, type, data);
    }

    @Override
    public boolean isBuild() {
        return true;
    }

    @Override
    public String getContextTargetForBlockReturn() {
        return "Block";
    }
}
