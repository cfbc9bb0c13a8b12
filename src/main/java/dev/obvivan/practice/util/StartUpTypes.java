/*
 * Startup loading stages, each tracked as done or pending until all are ready.
 */
package dev.obvivan.practice.util;

public enum StartUpTypes {

    ARENA_LOADING, LADDER_LOADING, EVENT_LOADING, PROFILE_LOADING, LEADERBOARD_LOADING, HOLOGRAM_LOADING, SIDEBAR_LOADING;

}
