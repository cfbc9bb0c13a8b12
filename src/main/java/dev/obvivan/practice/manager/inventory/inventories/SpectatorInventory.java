/*
 * Builds, for one type, the item list of the lobby, match, event or FFA spectator hotbar or of the
 * staff hotbar. The two match-spectator menu and random-match items are classes of the match
 * package, named in full because classes with the same names come from the lobby package. set()
 * skips items with slot -1, and places a ToggleInvItem only while isShown holds for the player.
 */
package dev.obvivan.practice.manager.inventory.inventories;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.inventory.InventoryConfig;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.ToggleInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.LeaveFfaSpecInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.LeaveSpecInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby.DisableSpectateModeInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match.SpectatorTargetsInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match.SpectatorsVisibilityInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby.RandomMatchInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.lobby.SpecMenuInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.staffitems.HideFromPlayersInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.staffitems.PlayerInventoryInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.staffitems.RandomGameSpectateInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.staffitems.TurnOffStaffModeInvItem;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * The spectator hotbars (inventories.yml SPECTATOR.LOBBY/MATCH/EVENT/FFA) and the staff hotbar
 * (STAFF-MODE), by type.
 */
public class SpectatorInventory extends Inventory {

    public SpectatorInventory(InventoryType type) {
        super(type);
        InventoryConfig.Spectator layouts = PracticeConfig.inventories().getSpectator();
        // A LeaveSpecInvItem takes its config section from the layout: SPECTATOR.MATCH,
        // SPECTATOR.EVENT, or the LEAVE-SPECTATE entry of STAFF-MODE.
        invItems.addAll(switch (type) {
            case SPECTATOR_LOBBY -> List.of(new SpecMenuInvItem(), new RandomMatchInvItem(), new DisableSpectateModeInvItem());
            case SPECTATOR_MATCH -> List.of(new dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match.SpecMenuInvItem(),
                    new dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match.RandomMatchInvItem(), new SpectatorTargetsInvItem(),
                    new LeaveSpecInvItem(layouts.getMatch()), new SpectatorsVisibilityInvItem(true), new SpectatorsVisibilityInvItem(false));
            case SPECTATOR_EVENT -> List.of(new LeaveSpecInvItem(layouts.getEvent()));
            case SPECTATOR_FFA -> List.of(new LeaveFfaSpecInvItem());
            case STAFF_MODE -> List.of(new RandomGameSpectateInvItem(), new TurnOffStaffModeInvItem(), new PlayerInventoryInvItem(),
                    new HideFromPlayersInvItem(true), new HideFromPlayersInvItem(false), new LeaveSpecInvItem(PracticeConfig.inventories().getStaffMode().getNormal().get("LEAVE-SPECTATE")));
            // LOBBY, PARTY and the two queue types get no class items here, and the same holds for
            // any other type not listed.
            default -> List.<InvItem>of();
        });
    }

    @Override
    protected void set(Player player) {
        for (InvItem invItem : invItems) {
            // Items that are not ToggleInvItem are always placed. A toggle is placed only while
            // its state holds for this player.
            if (invItem.getSlot() != -1 && (!(invItem instanceof ToggleInvItem toggle) || toggle.isShown(player))) player.getInventory().setItem(invItem.getSlot(), invItem.getItem());
        }
    }
}
