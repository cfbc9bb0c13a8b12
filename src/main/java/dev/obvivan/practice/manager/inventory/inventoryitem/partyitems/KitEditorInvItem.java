package dev.obvivan.practice.manager.inventory.inventoryitem.partyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} in the party inventory to open the kit editor.
 */
public class KitEditorInvItem extends InvItem {

    public KitEditorInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("PARTY-KIT-EDITOR"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // The player runs the editor command, so that command's own checks apply to this click.
        player.performCommand("editor");
    }
}
