/*
 * Declares one lookup that maps a player to their Queue entry.
 */
package dev.obvivan.api.queue;

import dev.obvivan.api.interfaces.Queue;

import org.bukkit.entity.Player;

public interface QueueApi {
    public Queue getQueue(Player player);
}
