/*
 * Spectating operations shared by Event, Ffa and Match: list, add and remove spectators, and send
 * a message that can optionally include them.
 */
package dev.obvivan.api.interfaces;

import java.util.List;

import org.bukkit.entity.Player;

public interface Spectatable {
    public List<Player> getSpectators();
    public void addSpectator(Player spectator, Player target, boolean silent, boolean teleport);
    public void removeSpectator(Player spectator);
    public void sendMessage(String message, boolean toSpectators);
}
