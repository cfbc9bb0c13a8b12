/*
 * Lifecycle states a leaderboard hologram can pass through, from uninitialized to despawned.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

public enum HologramState {
    UNINITIALIZED,
    SETUP_MODE,
    NO_DISPLAY,
    DISPLAYING_LEADERBOARD,
    DESPAWNED
}
