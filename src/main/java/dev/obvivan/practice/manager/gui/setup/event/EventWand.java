package dev.obvivan.practice.manager.gui.setup.event;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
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
 * The event location wand. In corner mode a left click on a block sets the first corner and a
 * right click the second; in spawn mode a right click adds a spawn on top of the block. A click
 * while sneaking switches the mode; dropping the wand ends the setup.
 */
public class EventWand implements Listener {

    private static EventWand instance;
    private final Map<Player, EventData> editing = new HashMap<>();
    private final Map<Player, Boolean> spawnMode = new HashMap<>();

    public static EventWand getInstance() {
        if (instance == null) {
            instance = new EventWand();
        }
        return instance;
    }

    private EventWand() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    public void give(Player player, EventData data) {
        editing.put(player, data);
        spawnMode.put(player, false);
        player.closeInventory();
        InventoryManager.getInstance().clearInventory(player);
        player.getInventory().setHeldItemSlot(0);
        player.getInventory().setItem(0, wand(false));
    }

    private static ItemStack wand(boolean spawns) {
        ItemStack wand = new ItemStack(Material.BLAZE_ROD);
        ItemMeta meta = wand.getItemMeta();
        meta.displayName(Common.deserializeMiniMessage("<light_purple>Event Wand <gray>(" + (spawns ? "Spawns" : "Corners") + ")"));
        wand.setItemMeta(meta);
        return wand;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        EventData data = editing.get(player);
        if (data == null || e.getItem() == null || e.getItem().getType() != Material.BLAZE_ROD) return;
        e.setCancelled(true);
        boolean spawns = spawnMode.get(player);
        if (player.isSneaking()) {
            spawnMode.put(player, !spawns);
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), wand(!spawns));
            return;
        }
        Block block = e.getClickedBlock();
        if (block == null) return;
        Command.Setup.Event language = PracticeConfig.language().getCommand().getSetup().getEvent();
        String name = data.getType().getName();
        if (spawns) {
            if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
            if (data.getCorner(1) == null || data.getCorner(2) == null) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSpawnPosition().getNoRegion());
                return;
            }
            Location spawn = block.getLocation().add(0.5, 1, 0.5);
            spawn.setYaw(player.getLocation().getYaw());
            data.getSpawns().add(spawn);
        } else {
            int corner = e.getAction() == Action.LEFT_CLICK_BLOCK ? 1 : 2;
            data.setCorner(corner, block.getLocation());
            Common.sendMmMessage(player, (corner == 1 ? language.getSetFirstCorner() : language.getSetSecondCorner()).replace("%event%", name));
            if (data.getCorner(1) != null && data.getCorner(2) != null) Common.sendMmMessage(player, language.getMapSet().replace("%event%", name));
        }
        data.save();
        EventManager.refreshGuis();
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        if (editing.remove(player) == null) return;
        spawnMode.remove(player);
        e.setCancelled(true);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        editing.remove(e.getPlayer());
        spawnMode.remove(e.getPlayer());
    }
}
