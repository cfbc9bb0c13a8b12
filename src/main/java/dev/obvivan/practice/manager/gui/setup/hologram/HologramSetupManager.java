/*
 * Keeps, for each hologram, the setup screens used to configure it, creating them through
 * GuiManager and dropping them when the hologram is removed. loadGuis adds the summary screen and
 * then builds a main screen and a ladder screen for every hologram that HologramManager reports.
 * reloadGuis empties the map first and then runs the same load. On removal, viewers of that
 * hologram's screens are moved to the setup hub, the entry is dropped and the summary screen is
 * refreshed.
 */
package dev.obvivan.practice.manager.gui.setup.hologram;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

@Getter
public class HologramSetupManager implements Listener {

    private static HologramSetupManager instance;
    private final Map<Hologram, Map<GuiType, Gui>> hologramSetupGuis;

    public static HologramSetupManager getInstance() {
        if(instance == null) {
            instance = new HologramSetupManager();
        }
        return instance;
    }

    public HologramSetupManager() {
        this.hologramSetupGuis = new HashMap<>();
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    public void buildHologramSetupGuis(Hologram hologram) {
        // A fresh inner map for this hologram only; it shadows the field of the same name until
        // the final put.
        Map<GuiType, Gui> hologramSetupGuis = new HashMap<>();

        hologramSetupGuis.put(GuiType.Hologram_Main, GuiManager.getInstance().addGui(new HologramMainGui(hologram)));
        hologramSetupGuis.put(GuiType.Hologram_Ladder, GuiManager.getInstance().addGui(new LadderGui(hologram)));

        // A second call for the same hologram replaces its earlier screen set, because HashMap.put
        // overwrites the key.
        this.hologramSetupGuis.put(hologram, hologramSetupGuis);
    }

    public void loadGuis() {
        GuiManager.getInstance().addGui(new HologramSummaryGui());
        for(Hologram hologram : HologramManager.getInstance().getHolograms()) {
            buildHologramSetupGuis(hologram);
        }
    }

    public void reloadGuis() {
        hologramSetupGuis.clear();
        loadGuis();
    }

    public void removeHologramGuis(Hologram hologram) {
        // The hologram must already have an entry; otherwise get returns null and this loop throws
        // NullPointerException.
        for(Gui gui : hologramSetupGuis.get(hologram).values()) {
            // Viewers are sent to the setup hub before the entry is dropped.
            // A copy: opening the hub takes the viewer out of this map.
            for(Player player : new ArrayList<>(gui.getInGuiPlayers().keySet())) {
                GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
            }
        }
        hologramSetupGuis.remove(hologram);
        // The summary screen is looked up by type, so loadGuis must have registered it before any
        // removal.
        GuiManager.getInstance().searchGui(GuiType.Hologram_Summary).update();
    }

}
