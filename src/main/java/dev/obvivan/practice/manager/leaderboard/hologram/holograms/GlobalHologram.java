/*
 * Global hologram kind: it keeps the FFA global hologram's behaviour and only sets its type to
 * GLOBAL.
 */
package dev.obvivan.practice.manager.leaderboard.hologram.holograms;

import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;

/**
 * Ranks its stat over all ladders: the FFA global hologram's doing, on the GLOBAL boards.
 */
public class GlobalHologram extends FfaGlobalHologram {
    public GlobalHologram(String identifier) {
        super(identifier, HologramType.GLOBAL);
    }
}
