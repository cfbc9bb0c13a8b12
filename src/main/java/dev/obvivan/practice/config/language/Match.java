/*
 * Groups the in-match message templates into nested sections. Their JSON keys (START-TITLES,
 * END-TITLES, COOLDOWN, ACTIONBAR, REMATCH-REQUEST and one block per match type) form the
 * configuration tree. Every field has an initializer, so when Jackson fills an instance made by
 * the default constructor, keys missing from the file keep these defaults. Templates use
 * angle-bracket formatting tags and placeholders written as %name%, which this class stores
 * unresolved. Access is only through Lombok getters.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class Match {

    @Getter
    public static class StartTitles {

        @JsonProperty("COUNTDOWN")
        private String countdown = "<red><bold>%remaining%";

        @JsonProperty("FIGHT")
        private String fight = "<gold><bold>Fight!";
    }

    @Getter
    public static class EndTitles {

        /**
         * MATCH and ROUND have separate title sets, so the text shown at the end of a match and at
         * the end of a round can be configured apart, even though the default victory and defeat
         * strings are the same.
         */
        @JsonProperty("MATCH")
        private MatchSection match = new MatchSection();

        @JsonProperty("ROUND")
        private Round round = new Round();

        @Getter
        public static class MatchSection {

            @JsonProperty("VICTORY")
            private String victory = "<green><bold>Victory!";

            @JsonProperty("DEFEAT")
            private String defeat = "<red><bold>Defeat!";

            /**
             * The victory and defeat subtitle defaults are identical and both use %winnerScore%
             * and %loserScore%. They are still separate keys, so each side's wording can be
             * changed on its own.
             */
            @JsonProperty("SUBTITLE-VICTORY")
            private String subtitleVictory = "<gray>Final score: <green>%winnerScore% <dark_gray>- <red>%loserScore%";

            @JsonProperty("SUBTITLE-DEFEAT")
            private String subtitleDefeat = "<gray>Final score: <green>%winnerScore% <dark_gray>- <red>%loserScore%";

        }

        @Getter
        public static class Round {

            @JsonProperty("VICTORY")
            private String victory = "<green><bold>Victory!";

            @JsonProperty("DEFEAT")
            private String defeat = "<red><bold>Defeat!";

            /**
             * SUBTITLE-PLAYER names the individual winner and loser with their scores.
             * SUBTITLE-TEAM below names the team that scored and lists both team scores in a fixed
             * team1 and team2 order.
             */
            @JsonProperty("SUBTITLE-PLAYER")
            private String subtitlePlayer = "<gray><yellow>%winner% <dark_gray>(<green>%winnerScore%<dark_gray>) <gray>- <dark_gray>(<red>%loserScore%<dark_gray>) <yellow>%loser%";

            @JsonProperty("SUBTITLE-TEAM")
            private String subtitleTeam = "<gray><yellow>%scoredTeam% <gray>scored <dark_gray>| <gray>%team1Name% <white>%team1Score% <dark_gray>- <white>%team2Score% <gray>%team2Name%";

        }
    }

    @JsonProperty("START-TITLES")
    private StartTitles startTitles = new StartTitles();

    @JsonProperty("END-TITLES")
    private EndTitles endTitles = new EndTitles();

    @Getter
    public static class Cooldown {

        /**
         * Each cooldown template pairs %seconds% with %secondName%, a separate placeholder for the
         * word that follows the number.
         */
        @JsonProperty("ENDER-PEARL")
        private String enderPearl = "<red>You cannot use this for another <yellow>%seconds% <red>%secondName%.";

        @JsonProperty("GOLDEN-APPLE")
        private String goldenApple = "<red>You cannot eat another <gold>golden apple</gold> for another <yellow>%seconds% <red>%secondName%.";

        @JsonProperty("FIREBALL")
        private String fireball = "<red>You cannot throw another fireball for another <yellow>%seconds% <red>%secondName%.";

        /**
         * This key ends in -COOLDOWN, unlike its siblings. The JSON key must match the config file
         * exactly, whatever the field is called.
         */
        @JsonProperty("FIREWORK-ROCKET-COOLDOWN")
        private String fireworkRocketCooldown = "<red>You cannot use firework rockets for another <yellow>%seconds% <red>%secondName%.";

    }

    @JsonProperty("COOLDOWN")
    private Cooldown cooldown = new Cooldown();

    @Getter
    public static class Actionbar {

        @JsonProperty("TNT-SUMO-TNT-EARN")
        private String tntSumoTntEarn = "<yellow><bold>+1 TNT <gray>(Attack)";

    }

    @JsonProperty("ACTIONBAR")
    private Actionbar actionbar = new Actionbar();

    @JsonProperty("CANT-BUILD-OUTSIDE-ARENA")
    private String cantBuildOutsideArena = "<red>You can't build outside the arena.";

    @JsonProperty("CANT-BUILD-OVER-LIMIT")
    private String cantBuildOverLimit = "<red>You can't build there.";

    @JsonProperty("CANT-CRAFT")
    private String cantCraft = "<red>You can't craft with this ladder.";

    @JsonProperty("CANT-BREAK-OWN-BED")
    private String cantBreakOwnBed = "<red>You can't break your own bed.";

    /**
     * Uses %player% and %health%. The heart symbol is a non-ASCII character, so the config file
     * must be read and written with an encoding that keeps it.
     */
    @JsonProperty("ARROW-HIT-PLAYER")
    private String arrowHitPlayer = "<red>%player% is now at %health% ♥";

    @JsonProperty("EXP-RECEIVED")
    private String expReceived = "<yellow><bold>(EXP) <reset><white>You received <yellow>%exp% <white>experience!";

    @JsonProperty("ONLY-THROW-EXP-BOTTLES")
    private String onlyThrowExpBottles = "<red>You can only throw EXP bottles in build ladders.";

    @JsonProperty("ONLY-CHARGE-WIND")
    private String onlyChargeWind = "<red>You can only use wind charge in build ladders.";

    /**
     * The comment annotation lists both division placeholders available to this template, while
     * the default text uses only %newDivision_fullName%.
     */
    @Comment("%oldDivision_fullName% & %newDivision_fullName%")
    @JsonProperty("REACHED-NEW-DIVISION")
    private String reachedNewDivision = "<green>Congratulations! <yellow>You have reached %newDivision_fullName% <yellow>division.";

    /**
     * The 30 is literal text in the template, not a placeholder.
     */
    @JsonProperty("MATCH-OVER-IN-30")
    private String matchOverIn30 = "<yellow>Match is over in <red>30 <yellow>seconds.";

    @JsonProperty("ARENA-ROLLING-BACK")
    private String arenaRollingBack = "<yellow>Rolling back arena... <gray>Waiting for next round to start.";

    @Getter
    public static class RematchRequest {

        @JsonProperty("TARGET-OFFLINE")
        private String targetOffline = "<red>%target% has left the server.";

        @JsonProperty("ALREADY-SENT")
        private String alreadySent = "<red>The rematch request has already been sent out.";

        @JsonProperty("TARGET-DONT-ACCEPT")
        private String targetDontAccept = "<red>%target% doesn't accept rematch requests.";

        @JsonProperty("CANT-SEND-ANYMORE")
        private String cantSendAnymore = "<red>You can't send rematch request for %target% anymore.";

    }

    @JsonProperty("REMATCH-REQUEST")
    private RematchRequest rematchRequest = new RematchRequest();

    /**
     * The four match-type sections are filled from MatchTypeMessages factory methods, one per key,
     * instead of plain constructors like the other sections.
     */
    @JsonProperty("DUEL")
    private MatchTypeMessages duel = MatchTypeMessages.duel();

    @JsonProperty("PARTY-FFA")
    private MatchTypeMessages partyFfa = MatchTypeMessages.partyFfa();

    @JsonProperty("PARTY-SPLIT")
    private MatchTypeMessages partySplit = MatchTypeMessages.partySplit();

    @JsonProperty("PARTY-VS-PARTY")
    private MatchTypeMessages partyVsParty = MatchTypeMessages.partyVsParty();
}
