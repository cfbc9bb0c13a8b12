package dev.obvivan.practice.util.cooldown;

/**
 * Each constant keys one cooldown per player, so setting it again replaces that player's earlier
 * expiry.
 */
public enum CooldownObject {
    // Kit Cooldowns
    ENDER_PEARL,
    BRIDGE_ARROW,
    GOLDEN_APPLE,
    GOLDEN_HEAD,
    FIREWORK_ROCKET,
    FIREBALL_FIGHT_FIREBALL,
    WIND_CHARGE,

    // Spectator
    SPECTATOR_VANISH,

    // Misc
    RANDOM_MATCH,
    PLAYER_SETTINGS,

    // Leaderboard
    LEADERBOARD_GUI_REFRESH,

    // Custom Kit Selector
    CUSTOM_KIT_WEIGHTCLASS_CHANGE,

    // Server Setup
    SERVER_SETUP_MATCH_REFRESH,
    SERVER_SETUP_EVENT_REFRESH,
    SERVER_SETUP_SAVEALLDATA,

    // Party Cooldowns
    PUBLIC_PARTY_CHANGE,
    BROADCAST_PARTY_CHANGE
}
