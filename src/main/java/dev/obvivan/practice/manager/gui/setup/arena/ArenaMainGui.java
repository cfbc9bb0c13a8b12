/*
 * Shows one arena's name, status, locations, ladder button, back button and freeze or open state
 * on a three-row screen. FFA arenas use the FFA icon set and title, other arenas the arena set.
 * update reads both icon sets and picks one per item. It fills a single location item with every
 * placeholder, so whichever template is configured finds its values. Clicks hand off to the arena
 * command helpers for info, status and freeze, to the setup wand, or to other setup screens, and
 * redraw where state changed.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.command.arena.arguments.FreezeArg;
import dev.obvivan.practice.command.arena.arguments.InfoArg;
import dev.obvivan.practice.command.arena.arguments.StatusArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupArena;
import dev.obvivan.practice.config.gui.SetupFfaArena;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaLayoutData;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * An arena's screen (guis.yml SETUP.ARENA.ARENA-MAIN, SETUP.FFA-ARENA.MAIN for FFA arenas): its
 * name and type (right click: the setup item), status, locations, the ladder assignment, the
 * freeze state (an FFA's open state) and an FFA arena's settings.
 */
public class ArenaMainGui extends Gui {
    /**
     * Slots on the three-row screen, used by both update and handleClickEvent.
     */
    private static final int NAME = 4;
    private static final int STATUS = 11;
    private static final int LOCATION = 13;
    private static final int LADDER = 15;
    private static final int BACK = 18;
    private static final int FREEZE = 22;
    private static final int SETTINGS = 26;

    private final Arena arena;

    public ArenaMainGui(Arena arena) {
        super(GuiType.Arena_Main);
        this.arena = arena;
        this.gui.put(1, InventoryUtil.createInventory((arena.getType() == ArenaType.FFA ? PracticeConfig.guis().getGuis().getSetup().getFfaArena().getMain().getTitle()
                : PracticeConfig.guis().getGuis().getSetup().getArena().getArenaMain().getTitle()).replace("%arenaName%", arena.getName()), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupArena.ArenaMain.Icons icons = PracticeConfig.guis().getGuis().getSetup().getArena().getArenaMain().getIcons();
        SetupFfaArena.Main.Icons ffaIcons = PracticeConfig.guis().getGuis().getSetup().getFfaArena().getMain().getIcons();
        boolean ffa = arena.getType() == ArenaType.FFA;
        // Shown for an optional location the arena lacks: a missing portal pair, or a missing bed
        // pair or bed.
        String notRequired = PracticeConfig.language().getArena().getLocationConversion().getLocationNotRequired();
        ArenaData data = arena.getData();
        Inventory inventory = gui.get(1);
        inventory.setItem(NAME, BackendUtil.getGuiItem(ffa ? ffaIcons.getArenaName() : icons.getArenaName())
                .replace("%arenaDisplayName%", StringUtil.legacyToMiniMessage(arena.getDisplayName()))
                .replace("%arenaName%", arena.getName())
                .replace("%arenaType%", StringUtil.legacyToMiniMessage(arena.getType().getName())).get());
        inventory.setItem(STATUS, BackendUtil.getGuiItem(ffa ? (arena.isEnabled() ? ffaIcons.getStatus().getEnabled() : ffaIcons.getStatus().getDisabled())
                : arena.isEnabled() ? icons.getStatus().getEnabled() : icons.getStatus().getDisabled()).get());
        // Uses the FFA template, or for other arenas the build or non-build template; all
        // placeholders are replaced on this one item. Corners and positions go through first and
        // second, so a missing pair reaches Arena.format as null instead of failing here.
        GuiItem location = BackendUtil.getGuiItem(ffa ? ffaIcons.getLocation() : arena.isBuild() ? icons.getLocation().getBuild() : icons.getLocation().getNotBuild())
                .replace("%corner1%", Arena.format(first(data.getCorner())))
                .replace("%corner2%", Arena.format(second(data.getCorner())))
                .replace("%ffa_pos_num%", String.valueOf(arena.getFfaPositions().size()))
                .replace("%position1%", Arena.format(first(data.getPosition())))
                .replace("%position2%", Arena.format(second(data.getPosition())))
                .replace("%sideBuildLimit%", number(data.getSideBuildLimit()))
                .replace("%buildMaxY%", number(data.getBuildMax()))
                .replace("%deathZoneY%", number(data.getDeadZone()))
                .replace("%portal1%", data.getPortalLocation() == null ? notRequired : Arena.format(first(data.getPortalLocation())))
                .replace("%portal2%", data.getPortalLocation() == null ? notRequired : Arena.format(second(data.getPortalLocation())));
        // Fills %bed1% and %bed2%. A missing bed pair, or a missing bed in it, shows the
        // not-required text.
        for (int i = 1; i <= 2; i++) {
            ArenaLayoutData.Bed bed = data.getBedLocation() == null ? null : i == 1 ? data.getBedLocation().getFirst() : data.getBedLocation().getSecond();
            // The bed's block coordinates are wrapped in a world-less Location only so that
            // Arena.format can be reused.
            location.replace("%bed" + i + "%", bed == null ? notRequired : Arena.format(new Location(null, bed.getBlockX(), bed.getBlockY(), bed.getBlockZ())));
        }
        inventory.setItem(LOCATION, location.get());
        inventory.setItem(LADDER, BackendUtil.getGuiItem(ffa ? ffaIcons.getLadder() : icons.getLadder()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(ffa ? ffaIcons.getGoBack() : icons.getGoBack()).get());
        // An FFA arena is open or closed, another frozen or not; only an FFA arena has settings.
        inventory.setItem(FREEZE, BackendUtil.getGuiItem(ffa ? (arena.isFrozen() ? ffaIcons.getOpenStatus().getClose() : ffaIcons.getOpenStatus().getOpen())
                : arena.isFrozen() ? icons.getFreeze().getFrozen() : icons.getFreeze().getNotFrozen()).get());
        // SETTINGS stays empty for non-FFA arenas, and the click handler ignores it for them.
        if (ffa) inventory.setItem(SETTINGS, BackendUtil.getGuiItem(ffaIcons.getSettings()).get());
        updatePlayers();
    }

    /**
     * Null-safe pair access, used for corners, positions and portals.
     */
    private static <T> T first(ArenaLayoutData.Pair<T> pair) {
        return pair == null ? null : pair.getFirst();
    }

    private static <T> T second(ArenaLayoutData.Pair<T> pair) {
        return pair == null ? null : pair.getSecond();
    }

    /**
     * A missing height value shows the location-null text instead of a number.
     */
    private static String number(Integer value) {
        return value == null ? PracticeConfig.language().getArena().getLocationConversion().getLocationNull() : String.valueOf(value);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        switch (e.getRawSlot()) {
            case NAME -> {
                // Left click sends the arena info. Right click gives the setup wand, except for an
                // enabled arena, which gets the can't-edit message. Other click kinds do nothing.
                if (e.isLeftClick()) InfoArg.sendInfo(player, arena);
                else if (e.isRightClick() && arena.isEnabled()) Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
                else if (e.isRightClick()) ArenaWand.getInstance().give(player, arena);
            }
            case STATUS -> {
                // Requests the opposite of the current status; the redraw then shows whatever
                // state StatusArg left.
                StatusArg.setStatus(player, arena, !arena.isEnabled());
                update();
            }
            case FREEZE -> {
                // isFrozen is read after this toggle, so only a switch into the frozen state
                // closes the FFA below.
                FreezeArg.toggle(player, arena);
                // Closing an FFA removes its players.
                if (arena.isFrozen() && arena instanceof FfaArena ffaArena) FfaManager.getInstance().close(ffaArena);
                update();
            }
            case SETTINGS -> {
                // Ignored for arenas that are not FfaArena instances.
                if (arena instanceof FfaArena ffaArena) new FfaArenaSettingsGui(ffaArena).open(player);
            }
            case LADDER -> new ArenaLaddersTypeGui(arena).open(player);
            // Returns to the registered arena summary screen.
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Arena_Summary).open(player);
            default -> {
            }
        }
    }
}
