/*
 * Lobby item built from the "SETTINGS" layout entry; a click opens the settings GUI stored on the
 * player's profile.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

public class SettingsInvItem extends InvItem {
    public SettingsInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("SETTINGS"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Without the permission the player gets the configured no-permission message instead.
        if (player.hasPermission("ap.settings.open")) {
            ProfileManager.getInstance().getProfile(player).getSettingsGui().open(player);
        } else {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSettings().getNoPermission());
        }
    }
}
