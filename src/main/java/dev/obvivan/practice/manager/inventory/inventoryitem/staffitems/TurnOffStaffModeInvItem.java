package dev.obvivan.practice.manager.inventory.inventoryitem.staffitems;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.entityhider.PlayerHider;
import dev.obvivan.practice.util.interfaces.Spectatable;

import org.bukkit.entity.Player;

/**
 * Staff item: leaves staff mode (and what they watch), visible again, with the lobby hotbar.
 */
public class TurnOffStaffModeInvItem extends InvItem {

    public TurnOffStaffModeInvItem() {
        super(PracticeConfig.inventories().getStaffMode().getNormal().get("TURN-OFF"));
    }

    @Override
    public void handleClickEvent(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        profile.setStaffMode(false);
        profile.setStatus(ProfileStatus.LOBBY);
        PlayerHider.getInstance().toggleStaffVisibility(player);
        Spectatable spectatable = SpectatorManager.getInstance().getSpectatable(player);
        if (spectatable != null) spectatable.removeSpectator(player);
        InventoryManager.getInstance().setLobbyInventory(player);
    }
}
