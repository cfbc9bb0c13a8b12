/*
 * Keeps, for each ladder, the setup screens used to edit it, and opens one of them by ladder and
 * screen type. loadGuis registers the ladder summary screen with GuiManager and builds a screen
 * set for every ladder that LadderManager lists. reloadGuis empties the map before loading again.
 * The per-ladder screens are stored here and are not passed to GuiManager.addGui by this code.
 * Removing a ladder sends its viewers to the setup hub, drops its entry and refreshes the summary.
 */
package dev.obvivan.practice.manager.gui.setup.ladder;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.CustomKitGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.DestroyableBlocksGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.InventoryGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.LadderMainGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.MatchTypeGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.SkyWarsLootGui;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.SettingsGui;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.SkyWars;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

@Getter
public class LadderSetupManager implements Listener {

    private static LadderSetupManager instance;
    private final Map<Ladder, Map<GuiType, Gui>> ladderSetupGuis;

    public static LadderSetupManager getInstance() {
        if(instance == null) {
            instance = new LadderSetupManager();
        }
        return instance;
    }

    public LadderSetupManager() {
        this.ladderSetupGuis = new HashMap<>();
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    public void buildLadderSetupGuis(NormalLadder ladder) {
        // An EnumMap keyed by GuiType: six screens are always added, plus up to two that depend on
        // the kind of ladder.
        Map<GuiType, Gui> ladderSetupGuis = new EnumMap<>(GuiType.class);

        ladderSetupGuis.put(GuiType.Ladder_Main, new LadderMainGui(ladder));
        ladderSetupGuis.put(GuiType.Ladder_Inventory, new InventoryGui(ladder));
        // The same CustomKitGui class is built twice, with false for the unranked screen and true
        // for the ranked one.
        ladderSetupGuis.put(GuiType.Ladder_CustomKitExtra_unRanked, new CustomKitGui(ladder, false));
        ladderSetupGuis.put(GuiType.Ladder_CustomKitExtra_Ranked, new CustomKitGui(ladder, true));
        ladderSetupGuis.put(GuiType.Ladder_Settings, new SettingsGui(ladder));
        ladderSetupGuis.put(GuiType.Ladder_MatchType, new MatchTypeGui(ladder));
        // The block screen is added only for build ladders, and the loot screen only for SkyWars
        // ladders, so these two types can be absent from a ladder's map.
        if(ladder.isBuild()) ladderSetupGuis.put(GuiType.Ladder_DestroyableBlock, new DestroyableBlocksGui(ladder));
        if(ladder instanceof SkyWars) ladderSetupGuis.put(GuiType.Ladder_SkyWarsLoot, new SkyWarsLootGui((SkyWars) ladder));

        // Building again for the same ladder replaces its earlier screen set.
        this.ladderSetupGuis.put(ladder, ladderSetupGuis);
    }

    public void loadGuis() {
        GuiManager.getInstance().addGui(new LadderSummaryGui());
        for(NormalLadder ladder : LadderManager.getInstance().getLadders()) {
            buildLadderSetupGuis(ladder);
        }
    }

    public void reloadGuis() {
        ladderSetupGuis.clear();
        loadGuis();
    }

    public void removeLadderGuis(Ladder ladder) {
        // The ladder must already have an entry; otherwise get returns null and this loop throws
        // NullPointerException.
        for(Gui gui : ladderSetupGuis.get(ladder).values()) {
            // Viewers are sent to the setup hub before the entry is dropped, and the summary is
            // refreshed last.
            // A copy: opening the hub takes the viewer out of this map.
            for(Player player : new ArrayList<>(gui.getInGuiPlayers().keySet())) {
                GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
            }
        }
        ladderSetupGuis.remove(ladder);
        GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).update();
    }

    /**
     * Opens one of the ladder's setup screens.
     */
    public void open(Player player, Ladder ladder, GuiType type) {
        // Both lookups can miss, and either miss throws NullPointerException here: a ladder with
        // no entry, or a type never built for it, such as Ladder_SkyWarsLoot on a ladder that is
        // not SkyWars.
        ladderSetupGuis.get(ladder).get(type).open(player);
    }

}
