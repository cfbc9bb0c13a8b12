/*
 * Holds the event command's language section: a NO-PERMISSION message and a nested ARGUMENTS
 * block, each with a built-in default.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class CommandEvent {
    @JsonProperty("NO-PERMISSION")
    private String noPermission = "<red>You don't have permission!";
    @JsonProperty("ARGUMENTS")
    private CommandEventArguments arguments = new CommandEventArguments();
}
