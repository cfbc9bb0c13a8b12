/*
 * Gives a player a single mode-switching item in hotbar slot 0 and turns that player's clicks with
 * it into calls to the subclass's click method for the target being edited. Two maps keyed by
 * player hold the target and the current mode. give fills both maps and the drop and quit handlers
 * empty both, so they always hold the same players. The item is recognised by comparing it with a
 * freshly built item for the current mode, whose display name carries the mode label.
 */
package dev.obvivan.practice.manager.gui.setup;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.util.Common;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A setup item with two modes (corners first) for what a player sets up, given in the first
 * hotbar slot: a click while sneaking switches the mode, another click on a block goes to click,
 * and dropping the item ends the setup.
 */
public abstract class SetupWand<T> implements Listener {
    /**
     * Holds the players with a setup in progress and what each one edits. A player present here
     * always has an entry in secondMode too.
     */
    private final Map<Player, T> editing = new HashMap<>();
    private final Map<Player, Boolean> secondMode = new HashMap<>();
    private final Material material;
    private final String name;
    private final String secondModeName;

    protected SetupWand(Material material, String name, String secondModeName) {
        this.material = material;
        this.name = name;
        this.secondModeName = secondModeName;
        // Each instance registers its own handlers, so constructing a wand twice would handle
        // every event twice.
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Calling this again for the same player replaces the target and resets the mode to corners.
     */
    public void give(Player player, T target) {
        editing.put(player, target);
        secondMode.put(player, false);
        // Any open screen is closed and the inventory cleared before the wand is placed, so slot 0
        // is free and selected.
        player.closeInventory();
        InventoryManager.getInstance().clearInventory(player);
        player.getInventory().setHeldItemSlot(0);
        player.getInventory().setItem(0, wand(false));
    }

    private ItemStack wand(boolean second) {
        ItemStack wand = new ItemStack(material);
        ItemMeta meta = wand.getItemMeta();
        // The label after the name is "Corners" in the first mode and secondModeName in the
        // second. isWand depends on this exact name.
        meta.displayName(Common.deserializeMiniMessage(name + " <gray>(" + (second ? secondModeName : "Corners") + ")"));
        wand.setItemMeta(meta);
        return wand;
    }

    /**
     * Only the setup item itself, not another item of its kind.
     */
    protected boolean isWand(ItemStack item, boolean second) {
        // isSimilar compares the item's type and meta but not its amount. So an item of the same
        // material named for the other mode does not match.
        return item.isSimilar(wand(second));
    }

    protected abstract void click(Player player, T target, boolean second, Action action, Block block);

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        T target = editing.get(player);
        // Ignores players who are not editing and interactions with an empty hand.
        if (target == null || e.getItem() == null) return;
        // Never null here, because give always puts a mode together with every target.
        boolean second = secondMode.get(player);
        if (!isWand(e.getItem(), second)) return;
        // Cancelled so the wand's click never also acts on the block or item in the normal way.
        e.setCancelled(true);
        // Sneaking switches the mode whether or not a block was clicked. It also swaps the held
        // item for one named for the new mode, so later clicks still match. Without sneaking, only
        // a click on a block reaches click; a click in the air does nothing.
        if (player.isSneaking()) {
            secondMode.put(player, !second);
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), wand(!second));
        } else if (e.getClickedBlock() != null) {
            click(player, target, second, e.getAction(), e.getClickedBlock());
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        // remove returns null for a player who is not editing, so their drops are left alone.
        if (editing.remove(player) == null) return;
        secondMode.remove(player);
        // The drop is cancelled, and the lobby inventory replaces the wand instead.
        e.setCancelled(true);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Clears both maps so a player who leaves mid-setup keeps no entry.
        editing.remove(e.getPlayer());
        secondMode.remove(e.getPlayer());
    }
}
