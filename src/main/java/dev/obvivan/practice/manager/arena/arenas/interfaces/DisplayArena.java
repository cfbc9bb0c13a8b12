/*
 * The read-only view of an arena, which Arena implements, enough to list and label arenas.
 */
package dev.obvivan.practice.manager.arena.arenas.interfaces;

import dev.obvivan.practice.manager.arena.ArenaType;

/**
 * An arena as the setup screens and selectors show it.
 */
public interface DisplayArena {
    String getName();

    /**
     * The icon's name, or the arena's name when it has no named icon.
     */
    String getDisplayName();

    ArenaType getType();

    boolean isEnabled();
}
