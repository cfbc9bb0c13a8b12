/*
 * The lobby layout holds one item of each lobby kind, and set() places the ones that apply to this
 * player. It skips items with slot -1, and the staff item without the ap.staffmode permission.
 * Depending on QUEUE.COMBINED it places either the combined queue item or the unranked and ranked
 * pair. The rematch item appears only while the player has a rematch request. Items keep the list
 * order from the constructor, and InventoryManager.onInteract relies on that order when two items
 * share a slot.
 */
package dev.obvivan.practice.manager.inventory.inventories;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.util.RematchRequest;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.CosmeticsInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.EnableSpectateModeInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.KitEditorInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.PartyCreateInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.PartyJoinInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.QueueInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.RankedInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.RematchInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.SettingsInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.SetupInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.StaffMode;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.StatisticsInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.UnrankedInvItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * The lobby hotbar: the LOBBY-BASIC items of inventories.yml that have a class.
 */
public class LobbyInventory extends Inventory {
    public LobbyInventory() {
        super(InventoryType.LOBBY);
        this.invItems.add(new QueueInvItem());
        this.invItems.add(new UnrankedInvItem());
        this.invItems.add(new RankedInvItem());
        this.invItems.add(new CosmeticsInvItem());
        this.invItems.add(new KitEditorInvItem());
        this.invItems.add(new SettingsInvItem());
        this.invItems.add(new SetupInvItem());
        this.invItems.add(new RematchInvItem());
        this.invItems.add(new PartyCreateInvItem());
        this.invItems.add(new PartyJoinInvItem());
        this.invItems.add(new EnableSpectateModeInvItem());
        this.invItems.add(new StaffMode());
        this.invItems.add(new StatisticsInvItem());
    }

    @Override
    protected void set(Player player) {
        PlayerInventory pi = player.getInventory();
        for (InvItem invItem : invItems) {
            // A slot of -1 keeps the item off the hotbar.
            if (invItem.getSlot() == -1) continue;
            if (invItem instanceof StaffMode && !player.hasPermission("ap.staffmode")) continue;
            boolean combined = PracticeConfig.settings().getQueue().getCombined().isEnabled();
            // With combined on, the QueueInvItem passes while the unranked and ranked items are
            // skipped. With combined off, the QueueInvItem is skipped while the unranked and
            // ranked items pass. All other items pass either way.
            if (invItem instanceof QueueInvItem ? !combined : combined && (invItem instanceof UnrankedInvItem || invItem instanceof RankedInvItem)) continue;
            if (invItem instanceof RematchInvItem) {
                // Only after a duel: the opponent's rematch item.
                RematchRequest request = MatchManager.getInstance().getRematchRequest(player);
                // The configured rematch item is never placed itself. Without a request the slot
                // stays empty, since setInventory cleared the inventory beforehand.
                if (request != null) pi.setItem(invItem.getSlot(), RematchInvItem.createRematchItem(request.getOpponent()));
                continue;
            }
            pi.setItem(invItem.getSlot(), invItem.getItem());
        }
    }
}
