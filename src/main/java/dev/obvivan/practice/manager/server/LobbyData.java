/*
 * Holds the lobby location, read and written by Jackson under the "location" key, with Lombok
 * getter and setter.
 */
package dev.obvivan.practice.manager.server;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
public class LobbyData {
    @JsonProperty("location")
    private Location location;
}
