/*
 * Read-only view of one player's queue entry: duration, ranked flag and ladder name.
 */
package dev.obvivan.api.interfaces;

import org.bukkit.entity.Player;

public interface Queue {
    public Player getPlayer();
    public int getDuration();
    public boolean isRanked();
    public String getLadderName();
}
