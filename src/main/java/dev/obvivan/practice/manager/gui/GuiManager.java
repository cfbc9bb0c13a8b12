/*
 * Single listener for all screens: addGui keeps one shared screen per type, openGuis records the
 * screen each player opened through Gui.open, and click, close and quit events are routed by that
 * record. After a handled click that switched screens, a per-player trail decides whether the back
 * or advance sound plays.
 */
package dev.obvivan.practice.manager.gui;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.util.SoundUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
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
    /**
     * The screens each player went through by clicking, the one they look at last.
     */
    private final Map<Player, List<GuiType>> trails = new HashMap<>();

    public static GuiManager getInstance() {
        // Created on first use, which also registers the listener, so the plugin instance must
        // already be available.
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
        // The click counts only when the top inventory is one of the screen's shared pages or the
        // viewer's own page, so clicks in an unrelated inventory are not handed over.
        if (gui != null && (gui.getGui().containsValue(e.getView().getTopInventory())
                || e.getView().getTopInventory() == gui.page(player, gui.getInGuiPlayers().getOrDefault(player, 1)))) {
            gui.handleClickEvent(e);
            // Read again because the handler may have opened another screen.
            Gui opened = openGuis.get(player);
            if (opened != null && opened.getType() != gui.getType()) clickSound(player, gui.getType(), opened.getType());
        }
    }

    /**
     * A click that opened another screen: SOUNDS GUI_CLICK_BACK when it leads back to a screen the
     * player clicked their way through to this one, otherwise GUI_CLICK_ADVANCE.
     */
    private void clickSound(Player player, GuiType from, GuiType to) {
        List<GuiType> trail = trails.computeIfAbsent(player, key -> new ArrayList<>());
        // A trail that does not end at the screen being left is stale and starts over from it.
        if (trail.isEmpty() || trail.getLast() != from) {
            trail.clear();
            trail.add(from);
        }
        int back = trail.indexOf(to);
        // E.g. trail [A, B, C] and a click from C to A cuts it to [A] and plays the back sound; a
        // click from C to D makes [A, B, C, D].
        if (back >= 0) trail.subList(back + 1, trail.size()).clear();
        else trail.add(to);
        SoundUtil.play(player, back >= 0 ? "GUI_CLICK_BACK" : "GUI_CLICK_ADVANCE");
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // Removes the record so a later click with no screen open is not routed here.
        Gui gui = openGuis.remove(e.getPlayer());
        if (gui != null) gui.getInGuiPlayers().remove(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        trails.remove(e.getPlayer());
        Gui gui = openGuis.remove(e.getPlayer());
        if (gui != null) gui.getInGuiPlayers().remove(e.getPlayer());
    }
}
