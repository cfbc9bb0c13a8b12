/*
 * Build arena that keeps Arena's isFree, so once reserved for a match it goes to no other match
 * until release restores its blocks.
 */
package dev.obvivan.practice.manager.arena.arenas;

import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaType;

/**
 * An arena players build in: one match at a time, its blocks put back after it. The match reads
 * the build limits from the data: sideBuildLimit, buildMax, deadZone.
 */
public class BuildArena extends Arena {
    public BuildArena(String name, ArenaData data) {
        super(name, ArenaType.BUILD, data);
    }
}
