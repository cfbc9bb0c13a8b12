/*
 * A three-row inventory of on/off switches for one FFA arena's ArenaData. Each Toggle pairs a
 * getter and setter on ArenaData with a fallback for a value that was never stored, plus its two
 * icons. toggles() rebuilds that list from the current config on every call, and its order fixes
 * both the slot (FIRST plus index) and how a click is read. update() redraws the whole inventory
 * from the data; a click flips one value, saves the arena and redraws.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupFfaArena;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * An FFA arena's settings (guis.yml SETUP.FFA-ARENA.SETTINGS): a click toggles one while the arena
 * is disabled. Unset settings show the settings' FFA defaults; changing build unassigns the
 * ladders.
 */
public class FfaArenaSettingsGui extends Gui {
    /**
     * Toggles fill slots 10 upward in the second row, one per list entry, so the seven toggles end
     * at slot 16.
     */
    private static final int FIRST = 10;
    /**
     * Middle slot of the bottom row of the 27-slot inventory.
     */
    private static final int BACK = 22;

    /**
     * get may return null for a setting that was never stored, and value() then uses fallback.
     * Flipping an unset setting therefore writes the opposite of the fallback: an unset build with
     * fallback false becomes true.
     */
    private record Toggle(Function<ArenaData, Boolean> get, BiConsumer<ArenaData, Boolean> set, boolean fallback, ItemConfig enabled, ItemConfig disabled) {
        boolean value(ArenaData data) {
            return get.apply(data) != null ? get.apply(data) : fallback;
        }
    }

    private final FfaArena arena;

    public FfaArenaSettingsGui(FfaArena arena) {
        super(GuiType.FFA_Arena_Settings);
        this.arena = arena;
        // Page key 1 holds the only inventory of this screen, three rows high.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getFfaArena().getSettings().getTitle()
                .replace("%arenaName%", arena.getName()), 3));
        build();
    }

    /**
     * Build, map blowable, re-kit after kill and lobby after death fall back to false. The other
     * three fall back to the FFA values in the settings config. Build must stay at index 0,
     * because the click handler clears ladders on index 0.
     */
    private static List<Toggle> toggles() {
        SetupFfaArena.Settings.Icons icons = PracticeConfig.guis().getGuis().getSetup().getFfaArena().getSettings().getIcons();
        SettingsConfig.Ffa defaults = PracticeConfig.settings().getFfa();
        return List.of(
                new Toggle(ArenaData::getBuild, ArenaData::setBuild, false, icons.getBuild().getEnabled(), icons.getBuild().getDisabled()),
                new Toggle(ArenaData::getMapBlowable, ArenaData::setMapBlowable, false, icons.getMapBlowable().getEnabled(), icons.getMapBlowable().getDisabled()),
                new Toggle(ArenaData::getReKitAfterKill, ArenaData::setReKitAfterKill, false, icons.getReKitAfterKill().getEnabled(), icons.getReKitAfterKill().getDisabled()),
                new Toggle(ArenaData::getAllowDropItems, ArenaData::setAllowDropItems, defaults.isAllowDropItems(),
                        icons.getAllowDropItems().getEnabled(), icons.getAllowDropItems().getDisabled()),
                new Toggle(ArenaData::getHealthResetOnKill, ArenaData::setHealthResetOnKill, defaults.isHealthResetOnKill(),
                        icons.getHealthResetOnKill().getEnabled(), icons.getHealthResetOnKill().getDisabled()),
                new Toggle(ArenaData::getHealthBelowName, ArenaData::setHealthBelowName, defaults.isHealthBelowName(),
                        icons.getHealthBelowName().getEnabled(), icons.getHealthBelowName().getDisabled()),
                new Toggle(ArenaData::getLobbyAfterDeath, ArenaData::setLobbyAfterDeath, false, icons.getLobbyAfterDeath().getEnabled(), icons.getLobbyAfterDeath().getDisabled()));
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupFfaArena.Settings.Icons icons = PracticeConfig.guis().getGuis().getSetup().getFfaArena().getSettings().getIcons();
        Inventory inventory = gui.get(1);
        List<Toggle> toggles = toggles();
        // Every slot is first reset to the filler, so nothing from an earlier draw is left behind.
        for (int slot = 0; slot < inventory.getSize(); slot++) inventory.setItem(slot, BackendUtil.getGuiItem(icons.getFiller()).get());
        for (int i = 0; i < toggles.size(); i++) {
            Toggle toggle = toggles.get(i);
            // The icon shows the effective value, stored or fallback, which is the same value a
            // click flips.
            inventory.setItem(FIRST + i, BackendUtil.getGuiItem(toggle.value(arena.getData()) ? toggle.enabled() : toggle.disabled()).get());
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Cancelled for every click, including those in the player's own inventory, so no item
        // moves while this screen is open.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        List<Toggle> toggles = toggles();
        // Raw slot 10 gives index 0. The back slot, other slots of this inventory and the player's
        // own inventory (raw slots 27 and up) all fall outside 0 to 6 and are ignored.
        int index = e.getRawSlot() - FIRST;
        if (e.getRawSlot() == BACK) {
            new ArenaMainGui(arena).open(player);
        } else if (index >= 0 && index < toggles.size()) {
            // The enabled check comes before any change, so an enabled arena keeps its settings
            // and only the message is sent.
            if (arena.isEnabled()) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
                return;
            }
            Toggle toggle = toggles.get(index);
            toggle.set().accept(arena.getData(), !toggle.value(arena.getData()));
            // Index 0 is build. Switching it either way empties the arena's ladder and ladder-type
            // lists, so ladders are assigned again under the new build setting.
            if (index == 0) {
                arena.getLadders().clear();
                arena.getLadderTypes().clear();
            }
            // Saved before the redraw, so the screen shows what has been written.
            arena.save();
            update();
        }
    }
}
