/*
 * Builds its item from the QUEUE entry of the LOBBY-BASIC items. A click performs "ranked" when
 * DEFAULT-GUI equals RANKED in any case, such as "ranked". Any other value performs "unranked".
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * The combined queue item (config QUEUE.COMBINED), in place of the unranked and ranked items: it
 * opens the queue screen of DEFAULT-GUI.
 */
public class QueueInvItem extends InvItem {
    public QueueInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("QUEUE"));
    }

    @Override
    public void handleClickEvent(Player player) {
        player.performCommand(PracticeConfig.settings().getQueue().getCombined().getDefaultGui().equalsIgnoreCase("RANKED") ? "ranked" : "unranked");
    }
}
