/*
 * Answers the Queue API by delegating each call to the QueueManager singleton; no state is kept
 * here.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.interfaces.Queue;
import dev.obvivan.api.queue.QueueApi;
import dev.obvivan.practice.manager.queue.QueueManager;

import org.bukkit.entity.Player;

public class QueueApiImpl implements QueueApi {
    @Override
    public Queue getQueue(Player player) {
        return QueueManager.getInstance().getQueue(player);
    }
}
