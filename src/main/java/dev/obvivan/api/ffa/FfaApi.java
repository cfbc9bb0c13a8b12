/*
 * Declares one lookup that maps a player to their Ffa.
 */
package dev.obvivan.api.ffa;

import dev.obvivan.api.interfaces.Ffa;

import org.bukkit.entity.Player;

public interface FfaApi {
    public Ffa getFfa(Player player);
}
