/*
 * Answers the Ffa API by delegating each call to the FfaManager singleton; no state is kept here.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.ffa.FfaApi;
import dev.obvivan.api.interfaces.Ffa;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;

import org.bukkit.entity.Player;

public class FfaApiImpl implements FfaApi {
    @Override
    public Ffa getFfa(Player player) {
        return FfaManager.getInstance().getFfaByPlayer(player);
    }
}
