/*
 * Lets a hologram's ladders be picked from every ladder LadderManager holds, on pages built by
 * PagedGui from the hooks below. ladders() reads the current selection: the single ladder of a
 * static hologram, or the list of a dynamic one. Each ladder's icon is the enabled or disabled
 * template, depending on whether its name is in that selection. A click edits the selection, saves
 * the hologram through HologramManager and rebuilds the pages, but only while the hologram is
 * disabled.
 */
package dev.obvivan.practice.manager.gui.setup.hologram;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.arena.PagedGui;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.LadderDynamicHologram;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.LadderStaticHologram;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The ladders a hologram goes through (guis.yml SETUP.HOLOGRAM.HOLOGRAM-LADDERS); a click switches
 * one on or off, or picks the one ladder of a static hologram.
 */
public class LadderGui extends PagedGui<NormalLadder> {
    /**
     * The hologram being edited; title(), icon(), click() and back() all read it.
     */
    private final Hologram hologram;

    public LadderGui(Hologram hologram) {
        super(GuiType.Hologram_Ladder);
        this.hologram = hologram;
        // Called after the field is set, because the super constructor runs first and title() and
        // icon() would otherwise see a null hologram.
        build();
    }

    private static Setup.Hologram.HologramLadders config() {
        return PracticeConfig.guis().getGuis().getSetup().getHologram().getHologramLadders();
    }

    private List<String> ladders() {
        // A static hologram with no ladder gives an empty list, and so does a hologram of neither
        // kind, so every ladder shows as disabled. For a dynamic hologram, this returns the list
        // getLadders() gives, so click() edits the hologram's selection in place.
        if (hologram instanceof LadderStaticHologram single) return single.getLadderName() != null ? List.of(single.getLadderName()) : List.of();
        return hologram instanceof LadderDynamicHologram dynamic ? dynamic.getLadders() : List.of();
    }

    @Override
    protected String title() {
        return config().getTitle().replace("%hologram%", hologram.getName());
    }

    @Override
    protected ItemConfig[] buttons() {
        Setup.Hologram.HologramLadders.Icons icons = config().getIcons();
        return new ItemConfig[]{icons.getPageLeft(), icons.getGoBack(), icons.getPageRight()};
    }

    @Override
    protected List<NormalLadder> entries() {
        return LadderManager.getInstance().getLadders();
    }

    @Override
    protected ItemStack icon(NormalLadder ladder) {
        Setup.Hologram.HologramLadders.Icons icons = config().getIcons();
        return BackendUtil.getGuiItem(ladders().contains(ladder.getName()) ? icons.getEnabledLadder() : icons.getDisabledLadder())
                .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get();
    }

    @Override
    protected void click(Player player, NormalLadder ladder, InventoryClickEvent e) {
        // Edits are refused while the hologram is enabled, so this screen never changes the
        // ladders of an enabled hologram.
        if (hologram.isEnabled()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getHologram().getCantEditEnabled());
            return;
        }
        // A static hologram has one ladder: the clicked one replaces it.
        if (hologram instanceof LadderStaticHologram single) single.setLadderName(ladder.getName().equals(single.getLadderName()) ? null : ladder.getName());
        else if (!ladders().remove(ladder.getName())) ladders().add(ladder.getName());
        HologramManager.getInstance().save(hologram);
        update();
    }

    @Override
    protected void back(Player player) {
        HologramSetupManager.getInstance().getHologramSetupGuis().get(hologram).get(GuiType.Hologram_Main).open(player);
    }
}
