/*
 * Builds its item from the STATISTICS entry of the LOBBY-BASIC items. Each click creates a new
 * StatisticsSelectorGui for the clicker's profile and opens it to them, so nothing is kept between
 * clicks.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.guis.statistics.StatisticsSelectorGui;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.profile.ProfileManager;

import org.bukkit.entity.Player;

/**
 * Lobby item: the statistics selector (guis.yml STATISTICS.SELECTOR).
 */
public class StatisticsInvItem extends InvItem {
    public StatisticsInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("STATISTICS"));
    }

    @Override
    public void handleClickEvent(Player player) {
        new StatisticsSelectorGui(ProfileManager.getInstance().getProfile(player)).open(player);
    }
}
