/*
 * Answers the Party API by delegating each call to the PartyManager singleton; no state is kept
 * here.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.interfaces.Party;
import dev.obvivan.api.party.PartyApi;
import dev.obvivan.practice.manager.party.PartyManager;

import org.bukkit.entity.Player;

public class PartyApiImpl implements PartyApi {
    @Override
    public Party getParty(Player player) {
        return PartyManager.getInstance().getParty(player);
    }
}
