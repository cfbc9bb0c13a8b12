/*
 * Modes for a hologram's setup display; cancelling a refresh task may select SETUP.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

public enum SetupHologramType {
    SETUP,
    NO_DISPLAY
}
