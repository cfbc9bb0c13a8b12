package dev.obvivan.practice.manager.inventory.inventoryitem.staffitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;

import org.bukkit.entity.Player;

/**
 * Staff item: spectates a random match, as the spectators' random item does.
 */
public class RandomGameSpectateInvItem extends InvItem {

    public RandomGameSpectateInvItem() {
        super(PracticeConfig.inventories().getStaffMode().getNormal().get("RANDOM-GAME-SPECTATE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        SpectatorManager.spectateRandomMatchItemUse(player);
    }
}
