package dev.obvivan.practice.manager.inventory;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.inventories.EventQueueInventory;
import dev.obvivan.practice.manager.inventory.inventories.LobbyInventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Gives players their hotbar layouts and runs the item under a right-click. While a player holds a
 * layout, its items can't be moved or dropped.
 */
public class InventoryManager implements Listener {

    private static InventoryManager instance;
    private final Map<InventoryType, Inventory> inventories = new EnumMap<>(InventoryType.class);
    private final Map<Player, Inventory> current = new HashMap<>();

    public static InventoryManager getInstance() {
        if (instance == null) {
            instance = new InventoryManager();
        }
        return instance;
    }

    private InventoryManager() {
        loadInventories();
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Builds the layouts from inventories.yml; run again after a reload.
     */
    public void loadInventories() {
        for (Inventory inventory : new Inventory[] {new LobbyInventory(), new EventQueueInventory()}) {
            inventories.put(inventory.getType(), inventory);
        }
    }

    /**
     * Clears the player's inventory and armour and places the layout.
     */
    public void setInventory(Player player, InventoryType type) {
        Inventory inventory = inventories.get(type);
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
        inventory.set(player);
        current.put(player, inventory);
    }

    public void setLobbyInventory(Player player) {
        setInventory(player, InventoryType.LOBBY);
    }

    /**
     * The player leaves the layouts, e.g. for a fight: their items are theirs again.
     */
    public void clearInventory(Player player) {
        current.remove(player);
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
    }

    public Inventory getInventory(Player player) {
        return current.get(player);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Inventory inventory = current.get(e.getPlayer());
        if (inventory == null) return;
        int slot = e.getPlayer().getInventory().getHeldItemSlot();
        ItemStack held = e.getItem();
        InvItem clicked = null;
        for (InvItem item : inventory.getInvItems()) {
            if (item.getSlot() != slot) continue;
            // Two items can share a slot; the one of the held item's type is meant.
            if (clicked == null || (held != null && held.getType() == item.getItem().getType())) clicked = item;
        }
        if (clicked == null || held == null) return;
        e.setCancelled(true);
        clicked.handleClickEvent(e.getPlayer());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (current.containsKey((Player) e.getWhoClicked()) && e.getClickedInventory() == e.getWhoClicked().getInventory()) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (current.containsKey(e.getPlayer())) e.setCancelled(true);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        current.remove(e.getPlayer());
    }
}
