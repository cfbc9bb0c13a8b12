package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.command.arena.arguments.SetArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.util.Common;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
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
 * The arena setup item, given from the arena's screen. In corner mode a left click on a block
 * sets the first corner and a right click the second; in position mode a left (right) click sets
 * position 1 (2) on top of the block, or adds an FFA position in an FFA arena. A click while
 * sneaking switches the mode; dropping the item ends the setup.
 */
public class ArenaWand implements Listener {

    private static ArenaWand instance;
    private final Map<Player, Arena> editing = new HashMap<>();
    private final Map<Player, Boolean> positionMode = new HashMap<>();

    public static ArenaWand getInstance() {
        if (instance == null) {
            instance = new ArenaWand();
        }
        return instance;
    }

    private ArenaWand() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    public void give(Player player, Arena arena) {
        editing.put(player, arena);
        positionMode.put(player, false);
        player.closeInventory();
        InventoryManager.getInstance().clearInventory(player);
        player.getInventory().setHeldItemSlot(0);
        player.getInventory().setItem(0, wand(false));
    }

    private static ItemStack wand(boolean positions) {
        ItemStack wand = new ItemStack(Material.GOLDEN_AXE);
        ItemMeta meta = wand.getItemMeta();
        meta.displayName(Common.deserializeMiniMessage("<gold>Arena Setup Item <gray>(" + (positions ? "Positions" : "Corners") + ")"));
        wand.setItemMeta(meta);
        return wand;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        Arena arena = editing.get(player);
        if (arena == null || e.getItem() == null) return;
        boolean positions = positionMode.get(player);
        // Only the setup item itself, not another item of its kind.
        if (!e.getItem().isSimilar(wand(positions))) return;
        e.setCancelled(true);
        if (player.isSneaking()) {
            positionMode.put(player, !positions);
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), wand(!positions));
            return;
        }
        Block block = e.getClickedBlock();
        if (block == null) return;
        if (arena.isEnabled()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
            return;
        }
        int number = e.getAction() == Action.LEFT_CLICK_BLOCK ? 1 : 2;
        if (!positions) {
            SetArg.corner(player, arena, number, block.getLocation());
            return;
        }
        Location at = block.getLocation().add(0.5, 1, 0.5);
        at.setYaw(player.getLocation().getYaw());
        if (arena instanceof FfaArena) SetArg.addFfaPosition(player, arena, at);
        else SetArg.position(player, arena, number, at);
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        if (editing.remove(player) == null) return;
        positionMode.remove(player);
        e.setCancelled(true);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        editing.remove(e.getPlayer());
        positionMode.remove(e.getPlayer());
    }
}
