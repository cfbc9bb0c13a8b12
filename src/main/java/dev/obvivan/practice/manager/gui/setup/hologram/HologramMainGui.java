/*
 * The editing screen for one Hologram, a single three-row inventory. update() rebuilds every slot
 * from the hologram. A click first passes the enabled check, then cycles the stat, opens the
 * ladder screen, steps the number of places shown, switches the status, or deletes the hologram.
 * Each edit goes through changed(), which saves through HologramManager, redraws this screen and
 * then updates the hologram summary screen.
 */
package dev.obvivan.practice.manager.gui.setup.hologram;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;
import dev.obvivan.practice.manager.leaderboard.types.LeaderboardType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A hologram's screen (guis.yml SETUP.HOLOGRAM.HOLOGRAM-MAIN): its stat, ladders, number of places
 * and status, and its deletion. Each change is saved; an enabled hologram is disabled before it is
 * edited.
 */
public class HologramMainGui extends Gui {
    private static final int STAT = 10;
    private static final int LADDER = 12;
    private static final int SHOW_STATS = 14;
    private static final int STATUS = 16;
    private static final int BACK = 18;
    private static final int DELETE = 26;

    private final Hologram hologram;

    public HologramMainGui(Hologram hologram) {
        super(GuiType.Hologram_Main);
        this.hologram = hologram;
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle().replace("%hologram%", hologram.getName()), 3));
        build();
    }

    private static Setup.Hologram.HologramMain config() {
        return PracticeConfig.guis().getGuis().getSetup().getHologram().getHologramMain();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Hologram.HologramMain.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        // The %eventTypes% line becomes one line per stat of this hologram's type.
        List<String> lore = new ArrayList<>();
        for (String line : icons.getEventType().getLore()) {
            if (!line.contains("%eventTypes%")) lore.add(line);
            else for (LeaderboardType stat : hologram.getHologramType().getStats()) {
                // The current stat is marked in green with an arrow and the others in grey, each
                // by its enum constant name.
                lore.add(stat == hologram.getLeaderboardType() ? " <green>» " + stat.name() : " <gray>" + stat.name());
            }
        }
        inventory.setItem(STAT, BackendUtil.getGuiItem(icons.getEventType()).setLore(lore).get());
        // Only ladder hologram types get the ladder settings icon; others show the no-ladder icon,
        // and a click on it does nothing.
        ItemConfig ladder = hasLadders() ? icons.getLadder().getHasLadderSettings() : icons.getLadder().getNoLadderSettings();
        inventory.setItem(LADDER, BackendUtil.getGuiItem(ladder).get());
        inventory.setItem(SHOW_STATS, BackendUtil.getGuiItem(icons.getShowStats()).replace("%showStats%", String.valueOf(hologram.getShowStat())).get());
        inventory.setItem(STATUS, BackendUtil.getGuiItem(hologram.isEnabled() ? icons.getStatus().getEnabled() : icons.getStatus().getDisabled()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        inventory.setItem(DELETE, BackendUtil.getGuiItem(icons.getDelete()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Command.Setup.Hologram language = PracticeConfig.language().getCommand().getSetup().getHologram();
        // While the hologram is enabled, the stat and places slots are refused, and the ladder
        // slot is refused only on ladder types. Status, back and delete still work, so an enabled
        // hologram can be switched off or deleted.
        if (hologram.isEnabled() && (e.getRawSlot() == STAT || e.getRawSlot() == SHOW_STATS || (e.getRawSlot() == LADDER && hasLadders()))) {
            Common.sendMmMessage(player, language.getCantEditEnabled());
            return;
        }
        switch (e.getRawSlot()) {
            case STAT -> {
                // With stats [A, B, C] and C set, (2 + 1) % 3 is 0, which picks A. A set stat that
                // is not in the list gives indexOf -1 and therefore index 0.
                List<LeaderboardType> stats = hologram.getHologramType().getStats();
                // The first stat when none is set yet, else the next one.
                int next = hologram.getLeaderboardType() == null ? 0 : (stats.indexOf(hologram.getLeaderboardType()) + 1) % stats.size();
                hologram.setLeaderboardType(stats.get(next));
                changed();
            }
            case LADDER -> {
                if (!hasLadders()) return;
                // This hologram's own ladder screen comes from HologramSetupManager, and it is
                // updated before it opens so it shows current choices.
                Gui ladders = HologramSetupManager.getInstance().getHologramSetupGuis().get(hologram).get(GuiType.Hologram_Ladder);
                ladders.update();
                ladders.open(player);
            }
            case SHOW_STATS -> {
                // A right click raises the count and any other click lowers it, kept from 1 to
                // Hologram.MAX_SHOW_STAT; at 1, a left click leaves it at 1.
                hologram.setShowStat(Math.clamp(hologram.getShowStat() + (e.isRightClick() ? 1 : -1), 1, Hologram.MAX_SHOW_STAT));
                changed();
            }
            case STATUS -> {
                // Enabling needs isReadyToEnable, but disabling always goes through.
                if (!hologram.isEnabled() && !hologram.isReadyToEnable()) {
                    Common.sendMmMessage(player, language.getNoRequirements());
                    return;
                }
                hologram.setEnabled(!hologram.isEnabled());
                changed();
            }
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Hologram_Summary).open(player);
            case DELETE -> {
                // Deleted through HologramManager. This screen is neither redrawn nor closed here,
                // and the message uses the hologram's name.
                HologramManager.getInstance().deleteHologram(hologram);
                Common.sendMmMessage(player, language.getHologramDeleted().replace("%hologram%", hologram.getName()));
            }
            default -> {
            }
        }
    }

    /**
     * Decides both which ladder icon is shown and whether a click on the ladder slot is checked
     * and acted on.
     */
    private boolean hasLadders() {
        return hologram.getHologramType() == HologramType.LADDER_DYNAMIC || hologram.getHologramType() == HologramType.LADDER_STATIC;
    }

    /**
     * Save first, then redraw this screen, then update the summary screen so it also reflects the
     * change.
     */
    private void changed() {
        HologramManager.getInstance().save(hologram);
        update();
        GuiManager.getInstance().searchGui(GuiType.Hologram_Summary).update();
    }
}
