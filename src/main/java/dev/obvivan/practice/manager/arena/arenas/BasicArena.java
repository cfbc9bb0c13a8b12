/*
 * Match arena whose isFree is always true, so getFreeArena may place any number of matches in it
 * at once, while ArenaManager still counts them for release.
 */
package dev.obvivan.practice.manager.arena.arenas;

import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaType;

/**
 * A non-build arena: several matches can be played in it at the same time.
 */
public class BasicArena extends Arena {
    public BasicArena(String name, ArenaData data) {
        super(name, ArenaType.BASIC, data);
    }

    @Override
    public boolean isFree() {
        return true;
    }
}
