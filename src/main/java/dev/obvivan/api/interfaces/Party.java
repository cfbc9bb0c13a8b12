/*
 * Read-only view of a party as one leader plus a list of members.
 */
package dev.obvivan.api.interfaces;

import java.util.List;

import org.bukkit.entity.Player;

public interface Party {
    public Player getLeader();
    public List<Player> getMembers();
}
