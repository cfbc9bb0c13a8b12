/*
 * Declares one lookup that maps a player to their Party.
 */
package dev.obvivan.api.party;

import dev.obvivan.api.interfaces.Party;

import org.bukkit.entity.Player;

public interface PartyApi {
    public Party getParty(Player player);
}
