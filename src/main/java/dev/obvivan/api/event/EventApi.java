/*
 * Maps a player to an Event through a single lookup method.
 */
package dev.obvivan.api.event;

import dev.obvivan.api.interfaces.Event;

import org.bukkit.entity.Player;

public interface EventApi {

    Event getEvent(Player player);

}
