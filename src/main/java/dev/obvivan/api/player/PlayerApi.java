/*
 * Player-level queries and updates: state by Player or UUID, nametag, division name in a chosen
 * form, and the ranked and unranked "left" counters.
 */
package dev.obvivan.api.player;

import dev.obvivan.api.enums.DivisionName;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.utilities.PlayerNametag;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface PlayerApi {
    public PlayerState getState(Player player);
    public PlayerState getState(UUID uuid);
    public PlayerNametag getNametag(Player player);
    public String getDivision(Player player, DivisionName divisionName);
    /**
     * The ranked and unranked counters can be read, reset or increased, and each kind is handled
     * by its own method.
     */
    public int getUnRankedLeft(Player player);
    public int getRankedLeft(Player player);
    public void resetUnRanked(Player player);
    public void resetRanked(Player player);
    public void addUnRanked(Player player, int amount);
    public void addRanked(Player player, int amount);
}
