package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.command.arena.arguments.InfoArg;
import dev.obvivan.practice.command.arena.arguments.StatusArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupArena;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaLayoutData;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * An arena's screen (guis.yml SETUP.ARENA.ARENA-MAIN): its name and type, status, locations and
 * the ladder assignment.
 */
public class ArenaMainGui extends Gui {
    private static final int NAME = 4;
    private static final int STATUS = 11;
    private static final int LOCATION = 13;
    private static final int LADDER = 15;
    private static final int BACK = 18;

    private final Arena arena;

    public ArenaMainGui(Arena arena) {
        super(GuiType.Arena_Main);
        this.arena = arena;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getArena().getArenaMain().getTitle()
                .replace("%arenaName%", arena.getName()), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupArena.ArenaMain.Icons icons = PracticeConfig.guis().getGuis().getSetup().getArena().getArenaMain().getIcons();
        String notRequired = PracticeConfig.language().getArena().getLocationConversion().getLocationNotRequired();
        ArenaData data = arena.getData();
        Inventory inventory = gui.get(1);
        inventory.setItem(NAME, BackendUtil.getGuiItem(icons.getArenaName())
                .replace("%arenaDisplayName%", StringUtil.legacyToMiniMessage(arena.getDisplayName()))
                .replace("%arenaName%", arena.getName())
                .replace("%arenaType%", StringUtil.legacyToMiniMessage(arena.getType().getName())).get());
        inventory.setItem(STATUS, BackendUtil.getGuiItem(arena.isEnabled() ? icons.getStatus().getEnabled() : icons.getStatus().getDisabled()).get());
        GuiItem location = BackendUtil.getGuiItem(arena.isBuild() ? icons.getLocation().getBuild() : icons.getLocation().getNotBuild())
                .replace("%corner1%", Arena.format(first(data.getCorner())))
                .replace("%corner2%", Arena.format(second(data.getCorner())))
                .replace("%position1%", Arena.format(first(data.getPosition())))
                .replace("%position2%", Arena.format(second(data.getPosition())))
                .replace("%sideBuildLimit%", number(data.getSideBuildLimit()))
                .replace("%buildMaxY%", number(data.getBuildMax()))
                .replace("%deathZoneY%", number(data.getDeadZone()))
                .replace("%portal1%", data.getPortalLocation() == null ? notRequired : Arena.format(first(data.getPortalLocation())))
                .replace("%portal2%", data.getPortalLocation() == null ? notRequired : Arena.format(second(data.getPortalLocation())));
        for (int i = 1; i <= 2; i++) {
            ArenaLayoutData.Bed bed = data.getBedLocation() == null ? null : i == 1 ? data.getBedLocation().getFirst() : data.getBedLocation().getSecond();
            location.replace("%bed" + i + "%", bed == null ? notRequired : Arena.format(new Location(null, bed.getBlockX(), bed.getBlockY(), bed.getBlockZ())));
        }
        inventory.setItem(LOCATION, location.get());
        inventory.setItem(LADDER, BackendUtil.getGuiItem(icons.getLadder()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        updatePlayers();
    }

    private static <T> T first(ArenaLayoutData.Pair<T> pair) {
        return pair == null ? null : pair.getFirst();
    }

    private static <T> T second(ArenaLayoutData.Pair<T> pair) {
        return pair == null ? null : pair.getSecond();
    }

    private static String number(Integer value) {
        return value == null ? PracticeConfig.language().getArena().getLocationConversion().getLocationNull() : String.valueOf(value);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        switch (e.getRawSlot()) {
            case NAME -> {
                if (e.isLeftClick()) InfoArg.sendInfo(player, arena);
            }
            case STATUS -> {
                StatusArg.setStatus(player, arena, !arena.isEnabled());
                update();
            }
            case LADDER -> new ArenaLaddersTypeGui(arena).open(player);
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Arena_Summary).open(player);
            default -> {
            }
        }
    }
}
