/*
 * Lists every hologram on pages built by PagedGui from the hooks below: title and buttons come
 * from the hologram-manager config, entries from HologramManager, and each icon is the configured
 * template filled with the hologram's name, state, leaderboard type and shown stat. A left click
 * hands the player to that hologram's own main screen, which HologramSetupManager keeps per
 * hologram. A right click teleports the player to the hologram.
 */
package dev.obvivan.practice.manager.gui.setup.hologram;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.arena.PagedGui;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Every hologram with its status, stat and size (guis.yml SETUP.HOLOGRAM.HOLOGRAM-MANAGER): left
 * click opens its screen, right click teleports to it.
 */
public class HologramSummaryGui extends PagedGui<Hologram> {

    public HologramSummaryGui() {
        super(GuiType.Hologram_Summary);
        // build() runs right after the super constructor, so the pages exist as soon as the screen
        // is made.
        build();
    }

    private static Setup.Hologram.HologramManager config() {
        return PracticeConfig.guis().getGuis().getSetup().getHologram().getHologramManager();
    }

    @Override
    protected String title() {
        return config().getTitle();
    }

    @Override
    protected ItemConfig[] buttons() {
        Setup.Hologram.HologramManager.Icons icons = config().getIcons();
        return new ItemConfig[]{icons.getPageLeft(), icons.getBackTo(), icons.getPageRight()};
    }

    @Override
    protected List<Hologram> entries() {
        return HologramManager.getInstance().getHolograms();
    }

    @Override
    protected ItemStack icon(Hologram hologram) {
        Setup.Hologram.HologramManager.Icons.HologramIcon icon = config().getIcons().getHologramIcon();
        // A hologram with no leaderboard type shows the configured type-null text, so %type% is
        // never filled from a null enum.
        return BackendUtil.getGuiItem(icon)
                .replace("%hologramName%", hologram.getName())
                .replace("%state%", hologram.isEnabled() ? icon.getStatusNames().getEnabled() : icon.getStatusNames().getDisabled())
                .replace("%type%", hologram.getLeaderboardType() != null ? hologram.getLeaderboardType().name() : icon.getStatusNames().getTypeNull())
                .replace("%statsShow%", String.valueOf(hologram.getShowStat()))
                .get();
    }

    @Override
    protected void click(Player player, Hologram hologram, InventoryClickEvent e) {
        // Right clicks teleport, shift-right included since ClickType counts it as a right click.
        // Every other click, shift-left and middle included, opens the hologram's main setup
        // screen.
        if (e.isRightClick()) player.teleport(hologram.getLocation());
        else HologramSetupManager.getInstance().getHologramSetupGuis().get(hologram).get(GuiType.Hologram_Main).open(player);
    }

    @Override
    protected void back(Player player) {
        Gui hub = GuiManager.getInstance().searchGui(GuiType.Setup_Hub);
        // searchGui may give null here, and then the click does nothing.
        if (hub != null) hub.open(player);
    }
}
