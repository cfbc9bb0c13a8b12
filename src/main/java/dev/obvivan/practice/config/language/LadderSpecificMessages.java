/*
 * Holds per-ladder chat texts that Jackson binds to upper-case hyphenated keys and that are read
 * through Lombok getters. Four package-private static factories each return a fresh instance. All
 * four set respawn and playerRespawned with the same texts, only the BedWars ones set
 * bedDestroyed, only the party-versus-party ones set playerDied, and every field a factory skips
 * stays null.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

public class LadderSpecificMessages {
    @Getter
    @JsonProperty("RESPAWN")
    private String respawn;

    @Getter
    @JsonProperty("PLAYER-RESPAWNED")
    private String playerRespawned;

    @Getter
    @JsonProperty("BED-DESTROYED")
    private String bedDestroyed;

    /**
     * Both duel factories leave this null.
     */
    @Getter
    @JsonProperty("PLAYER-DIED")
    private String playerDied;

    /**
     * Sets the same texts as duelBattleRush plus bedDestroyed; partyVsPartyBedWars adds playerDied
     * on top of these.
     */
    static LadderSpecificMessages duelBedWars() {
        final LadderSpecificMessages value = new LadderSpecificMessages();
        value.respawn = "<yellow>You will respawn in <red>%seconds% <yellow>%secondName%.";
        value.playerRespawned = "%teamColor%%player% <yellow>has <green>respawned<yellow>.";
        value.bedDestroyed = "%team% team's <yellow>bed has been destroyed!";
        return value;
    }

    static LadderSpecificMessages duelBattleRush() {
        final LadderSpecificMessages value = new LadderSpecificMessages();
        value.respawn = "<yellow>You will respawn in <red>%seconds% <yellow>%secondName%.";
        value.playerRespawned = "%teamColor%%player% <yellow>has <green>respawned<yellow>.";
        return value;
    }

    static LadderSpecificMessages partyVsPartyBedWars() {
        final LadderSpecificMessages value = new LadderSpecificMessages();
        value.respawn = "<yellow>You will respawn in <red>%seconds% <yellow>%secondName%.";
        value.playerRespawned = "%teamColor%%player% <yellow>has <green>respawned<yellow>.";
        value.bedDestroyed = "%team% team's <yellow>bed has been destroyed!";
        value.playerDied = "%teamColor%%player% <yellow>has <red>died<yellow>.";
        return value;
    }

    static LadderSpecificMessages partyVsPartyBattleRush() {
        final LadderSpecificMessages value = new LadderSpecificMessages();
        value.respawn = "<yellow>You will respawn in <red>%seconds% <yellow>%secondName%.";
        value.playerRespawned = "%teamColor%%player% <yellow>has <green>respawned<yellow>.";
        value.playerDied = "%teamColor%%player% <yellow>has <red>died<yellow>.";
        return value;
    }
}
