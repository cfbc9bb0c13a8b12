/*
 * Where a player is, with a one-to-one mapping onto the API's PlayerState by constant name.
 */
package dev.obvivan.practice.manager.profile.enums;

import dev.obvivan.api.enums.PlayerState;

/**
 * Where a player is. Each status has the API state of the same name.
 */
public enum ProfileStatus {
    LOBBY, EDITOR, CUSTOM_EDITOR, QUEUE, MATCH, FFA, EVENT, SPECTATE, STAFF_MODE;

    public PlayerState toPlayerState() {
        // Enum.valueOf throws IllegalArgumentException when PlayerState has no constant with the
        // same name.
        return PlayerState.valueOf(name());
    }
}
