/*
 * Lists the kinds of ladder setting that a settings GUI entry can stand for. Each item class
 * passes one constant to the shared SettingItem constructor, so the constant links that GUI entry
 * to the one ladder property it reads and changes.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings;

public enum SettingType {
    REGENERATION,
    HUNGER,
    EDITABLE,
    ENDER_PEARL_COOLDOWN,
    GOLDEN_APPLE_COOLDOWN,
    HIT_DELAY,
    KNOCKBACK,
    START_COUNTDOWN,
    START_MOVING,
    MULTI_ROUND_START_COUNTDOWN,
    DROP_INVENTORY,
    WEIGHT_CLASS,
    ROUNDS,
    HEARTS,
    RESPAWN_TIME,
    BOXING_HITS,
    FIREBALL_COOLDOWN,
    FIREBALL_BLOCK_DESTROY,
    SKYWARS_LOOT,
    BUILD,
    MAX_DURATION,
    TNT_FUSE_TIME,
    TNT_AUTO_IGNITE,
    HEALTH_BELOW_NAME,
    RESET_BUILD_AFTER_ROUND,
    BREAK_ALL_BLOCKS,
    SPLEEF_SNOWBALL_MODE,
    BLOCK_RETURN_DELAY,
    TEMP_BUILD_RETURN_DELAY,
    ROUND_END_DELAY,
    ROUND_STATUS_TITLES,
    COUNTDOWN_TITLES,
    WIND_CHARGE_COOLDOWN,
    CREEPER_EXPLOSION_DELAY,
    PULL_PLAYERS_WITH_ROD
}
