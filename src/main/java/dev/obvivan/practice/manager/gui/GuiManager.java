package dev.obvivan.practice.manager.gui;

import dev.obvivan.practice.AstralPractice;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Holds the shared screens by type and routes clicks to the screen each player has open.
 */
@Getter
public class GuiManager implements Listener {

    private static GuiManager instance;
    private final Map<GuiType, Gui> guis = new EnumMap<>(GuiType.class);
    private final Map<Player, Gui> openGuis = new HashMap<>();

    public static GuiManager getInstance() {
        if (instance == null) {
            instance = new GuiManager();
        }
        return instance;
    }

    private GuiManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Registers the screen under its type, replacing an earlier one of that type.
     */
    public Gui addGui(Gui gui) {
        guis.put(gui.getType(), gui);
        return gui;
    }

    public Gui searchGui(GuiType type) {
        return guis.get(type);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        Gui gui = openGuis.get(player);
        if (gui != null && (gui.getGui().containsValue(e.getView().getTopInventory())
                || e.getView().getTopInventory() == gui.page(player, gui.getInGuiPlayers().getOrDefault(player, 1)))) {
            gui.handleClickEvent(e);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        Gui gui = openGuis.remove((Player) e.getPlayer());
        if (gui != null) gui.getInGuiPlayers().remove((Player) e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Gui gui = openGuis.remove(e.getPlayer());
        if (gui != null) gui.getInGuiPlayers().remove(e.getPlayer());
    }
}
