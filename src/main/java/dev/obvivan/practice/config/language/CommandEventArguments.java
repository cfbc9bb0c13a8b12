/*
 * Defines the language text for each event subcommand and event type as nested blocks. Jackson
 * binds each field to the upper-case key named in its annotation. Every field starts with a
 * built-in value, so a key absent from the loaded file keeps that default. The strings carry
 * angle-bracket color tags and %label% or %event% placeholder tokens.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class CommandEventArguments {
    /**
     * Each subcommand block is its own nested class below and is created eagerly, so a section
     * missing from the file still yields a populated object.
     */
    @JsonProperty("HOST")
    private Host host = new Host();
    @JsonProperty("JOIN")
    private Join join = new Join();
    @JsonProperty("STOP")
    private Stop stop = new Stop();
    @JsonProperty("HELP")
    private Help help = new Help();

    @JsonProperty("SPAWN-POSITION")
    private SpawnPosition spawnPosition = new SpawnPosition();

    /**
     * All seven event types share the EventMessages shape, and each type's static factory supplies
     * its own default text.
     */
    @JsonProperty("BRACKETS")
    private EventMessages brackets = EventMessages.brackets();
    @JsonProperty("JUGGERNAUT")
    private EventMessages juggernaut = EventMessages.juggernaut();
    @JsonProperty("LMS")
    private EventMessages lms = EventMessages.lms();
    @JsonProperty("OITC")
    private EventMessages oitc = EventMessages.oitc();
    @JsonProperty("SPLEGG")
    private EventMessages splegg = EventMessages.splegg();
    @JsonProperty("SUMO")
    private EventMessages sumo = EventMessages.sumo();
    @JsonProperty("TNTTAG")
    private EventMessages tnttag = EventMessages.tnttag();

    @Getter
    public static class Host {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% host";

        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";

        /**
         * These are two separate refusals: one while the current event has not yet started, and
         * one when an event is already running.
         */
        @JsonProperty("CANT-HOST-NOW")
        private String cantHostNow = "<red>You can't start an event, until the current one starts.";

        @JsonProperty("CANT-HOST-MULTIPLE")
        private String cantHostMultiple = "<red>There can only be one event happening at a time.";

    }

    @Getter
    public static class Join {
        @JsonProperty("COMMAND-HELP")
        private String commandHelp = "<red>/%label% join";

        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";

        @JsonProperty("CANT-JOIN")
        private String cantJoin = "<red>You can only join events while you are in the lobby and not a member of a party.";

        @JsonProperty("ALREADY-IN-EVENT")
        private String alreadyInEvent = "<red>You are already in an event.";

        @JsonProperty("NO-EVENT")
        private String noEvent = "<red>There are no events that you can currently join.";

    }

    @Getter
    public static class Stop {
        @JsonProperty("NO-PERMISSION")
        private String noPermission = "<red>You don't have permission.";

        @JsonProperty("NO-EVENT")
        private String noEvent = "<red>There is currently no event.";

        /**
         * Sent when stop is given no event name while more than one event is live, so the target
         * is ambiguous. NO-LIVE-EVENT covers a named event that matches none.
         */
        @JsonProperty("MORE-EVENTS")
        private String moreEvents = "<red>There is currently more than one live event. Please use the /event stop <event> command.";

        @JsonProperty("NO-LIVE-EVENT")
        private String noLiveEvent = "<red>There is now live event with the name <yellow>%event%<red>.";

        @JsonProperty("END-SUCCESS")
        private String endSuccess = "<yellow>You <green>successfully <red>ended <yellow>the <gold>%event% <yellow>event.";

    }

    @Getter
    public static class Help {
        /**
         * Help text is a list so each entry can be sent as its own line. The defaults come from
         * List.of and are immutable, so code must copy one before editing it.
         */
        @JsonProperty("USER")
        private List<String> user = List.of("<red><st>---------------------------------------",
                "<red> » /%label% host - Host an event.",
                "<red> » /%label% join - Join an event.",
                "<red><st>---------------------------------------");

        /**
         * Staff help repeats the user lines and adds the per-event settings and stop lines.
         */
        @JsonProperty("STAFF")
        private List<String> staff = List.of("<red><st>---------------------------------------",
                "<red> » /%label% host - Host an event.",
                "<red> » /%label% join - Join an event.",
                "<red> » /%label% <event> - An events settings.",
                "<red> » /%label% stop <event> - Stop an ongoing event.",
                "<red><st>---------------------------------------");


    }

    @Getter
    public static class SpawnPosition {
        /**
         * The single message for this subcommand, shown when the two arena corners have not been
         * set.
         */
        @JsonProperty("NO-REGION")
        private String noRegion = "<red>You must set the two corners of the arena first.";
    }
}
