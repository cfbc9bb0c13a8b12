/*
 * Builds a spectator hotbar item from the "LEAVE" entry of the FFA spectator config. A click finds
 * the FFA the player is watching and removes them from its spectators.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to stop spectating an FFA.
 */
public class LeaveFfaSpecInvItem extends InvItem {

    public LeaveFfaSpecInvItem() {
        super(PracticeConfig.inventories().getSpectator().getFfa().getNormal().get("LEAVE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Ffa ffa = FfaManager.getInstance().getFfaBySpectator(player);
        // If the player watches no FFA, the lookup yields null and the click does nothing.
        if (ffa != null) {
            ffa.removeSpectator(player);
        }
    }
}
