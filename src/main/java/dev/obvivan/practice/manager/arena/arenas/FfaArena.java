/*
 * FFA arena, which getFreeArena never gives to a match; enabling it needs at least one FFA
 * position instead of the two spawn positions.
 */
package dev.obvivan.practice.manager.arena.arenas;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaType;

/**
 * An arena players join one by one at its FFA positions.
 */
public class FfaArena extends Arena {
    public FfaArena(String name, ArenaData data) {
        super(name, ArenaType.FFA, data);
    }

    @Override
    protected String getMissingPositions() {
        return getFfaPositions().isEmpty() ? PracticeConfig.language().getArena().getStatusChange().getNoFfaPositions() : null;
    }
}
