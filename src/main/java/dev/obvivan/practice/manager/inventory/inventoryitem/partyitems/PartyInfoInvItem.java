/*
 * Builds a party hotbar item from the "PARTY-INFO" config entry and hands the click to the party
 * info command.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.partyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to show information about party and its members.
 */
public class PartyInfoInvItem extends InvItem {

    public PartyInfoInvItem() {
        super(PracticeConfig.inventories().getParty().getNormal().get("PARTY-INFO"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Runs as the player, so that command's own checks and output apply.
        player.performCommand("party info");
    }
}
