package dev.obvivan.practice.manager.leaderboard.types;

/**
 * Top-level leaderboard categories: global, per-ladder, and FFA global.
 */
public enum LbMainType {
    GLOBAL,
    LADDER,
    FFA_GLOBAL
}
