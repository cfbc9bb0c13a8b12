/*
 * Lobby item built from the "KIT-EDITOR" layout entry; a click runs the "editor" command as the
 * player, as if typed.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

public class KitEditorInvItem extends InvItem {
    public KitEditorInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("KIT-EDITOR"));
    }

    @Override
    public void handleClickEvent(Player player) {
        player.performCommand("editor");
    }
}
