/*
 * Holds the chat texts for each event type. Jackson binds each field to the upper-case hyphenated
 * key in its @JsonProperty, and Lombok generates a getter for every field but no setters. Seven
 * package-private static factories each build a fresh instance with one event type's default
 * texts. Any field a factory does not assign stays null, so a getter for a message that event type
 * does not define returns null. Texts mix colour and click/hover tags with percent-wrapped
 * placeholders such as %player%, which are stored here unreplaced.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

/**
 * The factories rely on the implicit no-argument constructor, and Jackson can use it too before
 * binding the annotated private fields. Renaming a Java field leaves its config key unchanged, but
 * editing an annotation string changes the key.
 */
public class EventMessages {
    /**
     * Holds one chat line per entry. Every factory sets it with List.of, so a caller that tries to
     * change a default list gets UnsupportedOperationException. The juggernaut help builds its
     * command paths from %label% and %label2%; the others use %label% followed by the literal
     * event name, as in /%label% lms enable.
     */
    @Getter
    @JsonProperty("COMMAND-HELP")
    private List<String> commandHelp;

    /**
     * Every factory sets this with the event type's name in the text. The cantEdit text, by
     * contrast, is the same in each factory that sets it.
     */
    @Getter
    @JsonProperty("EVENT-LIVE")
    private String eventLive;

    @Getter
    @JsonProperty("EVENT-ALREADY-ENABLED")
    private String eventAlreadyEnabled;

    @Getter
    @JsonProperty("EVENT-ALREADY-DISABLED")
    private String eventAlreadyDisabled;

    /**
     * Set only by the brackets, juggernaut, LMS and sumo factories; for OITC, splegg and TntTag it
     * stays null.
     */
    @Getter
    @JsonProperty("CANT-EDIT")
    private String cantEdit;

    /**
     * Set only by brackets, LMS and sumo. Juggernaut has two kits and uses juggernautKitSet and
     * playersKitSet instead.
     */
    @Getter
    @JsonProperty("KIT-SET")
    private String kitSet;

    /**
     * Every factory sets this with a clickable part that runs /event join, so that command string
     * appears seven times and must be changed in each.
     */
    @Getter
    @JsonProperty("BROADCAST")
    private String broadcast;

    /**
     * Only brackets and sumo set this, with identical text, and the same holds for
     * spectatorForwarded, roundDrawn, playerOutOfRound, spectatorTargetNotPlaying, roundEnding and
     * playerOut.
     */
    @Getter
    @JsonProperty("WON-FIGHT")
    private String wonFight;

    @Getter
    @JsonProperty("SPECTATOR-FORWARDED")
    private String spectatorForwarded;

    @Getter
    @JsonProperty("ROUND-DRAWN")
    private String roundDrawn;

    /**
     * The text ties this message to a round that starts with an odd number of players, with
     * %player% naming the one left out.
     */
    @Getter
    @JsonProperty("PLAYER-OUT-OF-ROUND")
    private String playerOutOfRound;

    @Getter
    @JsonProperty("SPECTATOR-TARGET-NOT-PLAYING")
    private String spectatorTargetNotPlaying;

    /**
     * Set by brackets, sumo and TntTag. TntTag reuses the key for the countdown until the IT(s)
     * are picked, so the meaning of this key depends on the factory. Every countdown text pairs
     * %seconds% with a separate %secondName% placeholder for the word that follows the number.
     */
    @Getter
    @JsonProperty("ROUND-STARTING")
    private String roundStarting;

    @Getter
    @JsonProperty("ROUND-ENDING")
    private String roundEnding;

    /**
     * Every factory except juggernaut sets this; juggernaut reports its result through
     * juggernautWon and attackersWon. Only the OITC text adds a %points% placeholder, so code
     * filling it in for OITC needs that value as well.
     */
    @Getter
    @JsonProperty("WON-EVENT")
    private String wonEvent;

    /**
     * All seven factories set this with the same text, and the same is true of startedSpectating.
     */
    @Getter
    @JsonProperty("NO-WINNER")
    private String noWinner;

    @Getter
    @JsonProperty("STARTED-SPECTATING")
    private String startedSpectating;

    @Getter
    @JsonProperty("PLAYER-OUT")
    private String playerOut;

    /**
     * Only the juggernaut factory assigns this, juggernautKitSet, playersKitSet,
     * juggernautAnnounce, gameEnding, juggernautWon, attackersWon and juggernautDied.
     */
    @Getter
    @JsonProperty("KIT-COMMAND-HELP")
    private String kitCommandHelp;

    @Getter
    @JsonProperty("JUGGERNAUT-KIT-SET")
    private String juggernautKitSet;

    @Getter
    @JsonProperty("PLAYERS-KIT-SET")
    private String playersKitSet;

    @Getter
    @JsonProperty("JUGGERNAUT-ANNOUNCE")
    private String juggernautAnnounce;

    /**
     * Set by juggernaut, LMS, OITC and splegg, none of which sets roundStarting. Each event type
     * therefore has exactly one of the two start countdown texts.
     */
    @Getter
    @JsonProperty("GAME-STARTING")
    private String gameStarting;

    @Getter
    @JsonProperty("GAME-ENDING")
    private String gameEnding;

    @Getter
    @JsonProperty("JUGGERNAUT-WON")
    private String juggernautWon;

    @Getter
    @JsonProperty("ATTACKERS-WON")
    private String attackersWon;

    /**
     * Juggernaut, LMS, OITC and splegg set this with the same text. The bracket shows
     * %startPlayerCount% before %playerCount%, so values 12 and 9 would read as 12/9.
     */
    @Getter
    @JsonProperty("PLAYER-DIED")
    private String playerDied;

    @Getter
    @JsonProperty("JUGGERNAUT-DIED")
    private String juggernautDied;

    /**
     * Only OITC sets this and pointsReceived. The placeholder in pointsReceived is %point%,
     * singular, while the OITC wonEvent text uses %points%, so each must be filled under its own
     * name.
     */
    @Getter
    @JsonProperty("LIFE-LEFT")
    private String lifeLeft;

    @Getter
    @JsonProperty("POINTS-RECEIVED")
    private String pointsReceived;

    /**
     * Only the TntTag factory sets this and the three fields below it. playerTagged addresses the
     * tagged player directly and has no placeholder, while playerTaggedPlayer names both sides
     * with %player% and %target%.
     */
    @Getter
    @JsonProperty("BLOWN-UP")
    private String blownUp;

    @Getter
    @JsonProperty("PLAYER-TAGGED-PLAYER")
    private String playerTaggedPlayer;

    @Getter
    @JsonProperty("START-TAGGER")
    private String startTagger;

    @Getter
    @JsonProperty("PLAYER-TAGGED")
    private String playerTagged;

    /**
     * Returns a new instance on each call. It fills the setup help, the edit guards, kitSet and
     * the round-by-round fight texts, and leaves every juggernaut, game countdown, death, life,
     * point and tag field null.
     */
    static EventMessages brackets() {
        final EventMessages value = new EventMessages();
        // List.of rejects null entries with NullPointerException. The empty strings give blank
        // chat lines between sections.
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>Brackets Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% brackets setkit'><hover:show_text:'<gray>Set the kit for the event.'>/%label% brackets setkit",
                "<red> » <click:suggest_command:'/%label% brackets enable'><hover:show_text:'<gray>Enable the event.'>/%label% brackets enable",
                "<red> » <click:suggest_command:'/%label% brackets disable'><hover:show_text:'<gray>Disable the event.'>/%label% brackets disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the Brackets Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>Brackets event is already enabled.";
        value.eventAlreadyDisabled = "<red>Brackets event is already disabled.";
        value.cantEdit = "<red>You cannot edit an enabled Event.";
        value.kitSet = "<green>You successfully set the kit for the brackets event.";

        value.broadcast = "<gold>Brackets <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.wonFight = "<yellow>%player% <green>won <yellow>the fight!";
        value.spectatorForwarded = "<yellow>Since the previous fight ended, you have been forwarded to spectate another one.";
        value.roundDrawn = "<yellow>Round <gold>%round% <yellow>fights have been drawn! <green>Good luck!";
        value.playerOutOfRound = "<red>Unfortunately, the round started with an odd number of players, so %player% is out of this round.";
        value.spectatorTargetNotPlaying = "<red>%target% isn't playing anymore. You are going to spectate a random match.";
        value.roundStarting = "<yellow>The round starts in <red>%seconds% <yellow>%secondName%";
        value.roundEnding = "<yellow>The round ends in <red>%seconds% <yellow>%secondName%";
        value.wonEvent = "<gold>%winner% <yellow>has won the event. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.playerOut = "<yellow>%player% <red>is out of the game.";
        return value;
    }

    /**
     * Unlike the other factories it sets neither kitSet nor wonEvent, drawing kit and result texts
     * from the juggernaut-only fields. Its help needs both %label% and %label2% filled in.
     */
    static EventMessages juggernaut() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>Juggernaut Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% %label2% setkit juggernaut'><hover:show_text:'<gray>Set the kit for the juggernaut.'>/%label% %label2% setkit juggernaut",
                "<red> » <click:suggest_command:'/%label% %label2% setkit players'><hover:show_text:'<gray>Set the kit for the players.'>/%label% %label2% setkit players",
                "<red> » <click:suggest_command:'/%label% %label2% enable'><hover:show_text:'<gray>Enable the event.'>/%label% %label2% enable",
                "<red> » <click:suggest_command:'/%label% %label2% disable'><hover:show_text:'<gray>Disable the event.'>/%label% %label2% disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the Juggernaut Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>Juggernaut event is already enabled.";
        value.eventAlreadyDisabled = "<red>Juggernaut event is already disabled.";
        value.cantEdit = "<red>You cannot edit an enabled Event.";

        value.broadcast = "<gold>Juggernaut <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";

        // Lists the two setkit targets, which match the two setkit lines in the help above and the
        // two kit-set texts below.
        value.kitCommandHelp = "<red>/%label% %label2% setkit <juggernaut/players>";
        value.juggernautKitSet = "<green>You successfully set the <yellow>Juggernaut <green>kit for the event.";
        value.playersKitSet = "<green>You successfully set the <yellow>Players <green>kit for the event.";

        value.juggernautAnnounce = "<gold>%player% <yellow>is the juggernaut!";
        value.gameStarting = "<yellow>The game starts in <red>%seconds% <yellow>%secondName%";
        value.gameEnding = "<yellow>The game ends in <red>%seconds% <yellow>%secondName%";
        value.juggernautWon = "<yellow>%player% <gray>as <red>Juggernaut <gray>won the event. <green>Congratulations!";
        value.attackersWon = "<gray>The <green>attackers <gray>won the event. <green>Congratulations!";
        value.playerDied = "<gray>%player% <red>has died (<yellow>%startPlayerCount%<red>/<yellow>%playerCount%<red>)!";
        value.juggernautDied = "<yellow>%player% the <gold>Juggernaut <yellow>has died.";
        return value;
    }

    /**
     * Sets kitSet and wonEvent but not gameEnding, so LMS has a start countdown text and no end
     * countdown text.
     */
    static EventMessages lms() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>LMS Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% lms setkit'><hover:show_text:'<gray>Set the kit for the event.'>/%label% lms setkit",
                "<red> » <click:suggest_command:'/%label% lms enable'><hover:show_text:'<gray>Enable the event.'>/%label% lms enable",
                "<red> » <click:suggest_command:'/%label% lms disable'><hover:show_text:'<gray>Disable the event.'>/%label% lms disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the LMS Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>LMS event is already enabled.";
        value.eventAlreadyDisabled = "<red>LMS event is already disabled.";
        value.cantEdit = "<red>You cannot edit an enabled Event.";
        value.kitSet = "<green>You successfully set the kit for the LMS event.";


        value.broadcast = "<gold>LMS <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.wonEvent = "<gold>%winner% <yellow>has won the event. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.gameStarting = "<yellow>The game starts in <red>%seconds% <yellow>%secondName%";
        value.playerDied = "<gray>%player% <red>has died (<yellow>%startPlayerCount%<red>/<yellow>%playerCount%<red>)!";
        return value;
    }

    /**
     * The help lists only enable and disable, and the factory sets neither cantEdit nor kitSet. It
     * is the only factory that sets lifeLeft and pointsReceived.
     */
    static EventMessages oitc() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>OITC Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% oitc enable'><hover:show_text:'<gray>Enable the event.'>/%label% oitc enable",
                "<red> » <click:suggest_command:'/%label% oitc disable'><hover:show_text:'<gray>Disable the event.'>/%label% oitc disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the OITC Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>OITC event is already enabled.";
        value.eventAlreadyDisabled = "<red>OITC event is already disabled.";

        value.broadcast = "<gold>OITC <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.wonEvent = "<gold>%winner% <yellow>has won the event with <red>%points% <yellow>points. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.gameStarting = "<yellow>The game starts in <red>%seconds% <yellow>%secondName%";
        value.playerDied = "<gray>%player% <red>has died (<yellow>%startPlayerCount%<red>/<yellow>%playerCount%<red>)!";
        value.lifeLeft = "<red>You have <yellow>%life% <red>life left.";
        value.pointsReceived = "<yellow>You received <gold>%point% <yellow>points.";
        return value;
    }

    /**
     * Assigns the same fields as oitc except lifeLeft and pointsReceived, and its wonEvent text
     * has no %points% placeholder.
     */
    static EventMessages splegg() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>Splegg Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% splegg enable'><hover:show_text:'<gray>Enable the event.'>/%label% splegg enable",
                "<red> » <click:suggest_command:'/%label% splegg disable'><hover:show_text:'<gray>Disable the event.'>/%label% splegg disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the Splegg Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>Splegg event is already enabled.";
        value.eventAlreadyDisabled = "<red>Splegg event is already disabled.";

        value.broadcast = "<gold>Splegg <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.wonEvent = "<gold>%winner% <yellow>has won the event. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.gameStarting = "<yellow>The game starts in <red>%seconds% <yellow>%secondName%";
        value.playerDied = "<gray>%player% <red>has died (<yellow>%startPlayerCount%<red>/<yellow>%playerCount%<red>)!";
        return value;
    }


    /**
     * Assigns the same fields as brackets with the same texts apart from the event name. Its help
     * lists setkit after enable and disable rather than first.
     */
    static EventMessages sumo() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>Sumo Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% sumo enable'><hover:show_text:'<gray>Enable the event.'>/%label% sumo enable",
                "<red> » <click:suggest_command:'/%label% sumo disable'><hover:show_text:'<gray>Disable the event.'>/%label% sumo disable",
                "<red> » <click:suggest_command:'/%label% sumo setkit'><hover:show_text:'<gray>Set the kit for the event.'>/%label% sumo setkit",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the Sumo Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>Sumo event is already enabled.";
        value.eventAlreadyDisabled = "<red>Sumo event is already disabled.";
        value.cantEdit = "<red>You cannot edit an enabled Event.";
        value.kitSet = "<green>You successfully set the kit for the sumo event.";

        value.broadcast = "<gold>Sumo <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.wonFight = "<yellow>%player% <green>won <yellow>the fight!";
        value.spectatorForwarded = "<yellow>Since the previous fight ended, you have been forwarded to spectate another one.";
        value.roundDrawn = "<yellow>Round <gold>%round% <yellow>fights have been drawn! <green>Good luck!";
        value.playerOutOfRound = "<red>Unfortunately, the round started with an odd number of players, so %player% is out of this round.";
        value.spectatorTargetNotPlaying = "<red>%target% isn't playing anymore. You are going to spectate a random match.";
        value.roundStarting = "<yellow>The round starts in <red>%seconds% <yellow>%secondName%";
        value.roundEnding = "<yellow>The round ends in <red>%seconds% <yellow>%secondName%";
        value.wonEvent = "<gold>%winner% <yellow>has won the event. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.playerOut = "<yellow>%player% <red>is out of the game.";
        return value;
    }

    /**
     * Sets no kit, cantEdit, death or game countdown text, and its start countdown uses
     * roundStarting. The broadcast writes the event name as Tnt Tag, while the other texts use
     * TntTag.
     */
    static EventMessages tnttag() {
        final EventMessages value = new EventMessages();
        value.commandHelp = List.of(
                "<red><st>---------------------------------------",
                " <red>TntTag Event Setup",
                "",
                "<gray>Setup Commands:",
                "<red> » <click:suggest_command:'/%label% tnttag enable'><hover:show_text:'<gray>Enable the event.'>/%label% tnttag enable",
                "<red> » <click:suggest_command:'/%label% tnttag disable'><hover:show_text:'<gray>Disable the event.'>/%label% tnttag disable",
                "",
                "<yellow>Note: <gray>Use <white>/setup event <gray>GUI to get the",
                "<gray>Event Wand for corner & spawn position setup.",
                "<red><st>---------------------------------------"
        );
        value.eventLive = "<red>You cannot edit the TntTag Event while it is ongoing.";
        value.eventAlreadyEnabled = "<red>TntTag event is already enabled.";
        value.eventAlreadyDisabled = "<red>TntTag event is already disabled.";

        value.broadcast = "<gold>Tnt Tag <white>event is now <green>open<white>! <click:run_command:/event join><hover:show_text:'<green>Click here <yellow>to join the event.'><green>Join Event</hover></click>";
        value.roundStarting = "<yellow>The IT(s) will be picked in <red>%seconds% <yellow>%secondName%";
        value.wonEvent = "<gold>%winner% <yellow>has won the event. <green>Congratulations!";
        value.noWinner = "<red>No one won the event in time.";
        value.startedSpectating = "<gray>%spectator% <yellow>started spectating the event.";
        value.blownUp = "<yellow>%player% <red>blown up!";
        value.playerTaggedPlayer = "<gold>%player% <yellow>tagged <red>%target%<yellow>!";
        value.startTagger = "<gold>%player% <yellow>has the tnt.";
        value.playerTagged = "<red>You're IT, tag someone!";

        return value;
    }
}
