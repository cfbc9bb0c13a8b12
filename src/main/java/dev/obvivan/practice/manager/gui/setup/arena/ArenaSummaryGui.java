/*
 * Pages through every arena with the PagedGui hooks, drawing each with the FFA, build or non-build
 * template along with counts of copies and ladders. Left click opens the arena's screen and right
 * click teleports there. One instance is registered in GuiManager, and refresh redraws that
 * instance so other code can update it after an arena changes.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.command.arena.arguments.TeleportArg;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupArena;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.util.StringUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Every arena with its type and status (guis.yml SETUP.ARENA.ARENA-MANAGER): left click opens the
 * arena's screen, right click teleports to it.
 */
public class ArenaSummaryGui extends PagedGui<Arena> {

    public ArenaSummaryGui() {
        super(GuiType.Arena_Summary);
        build();
    }

    /**
     * Redraws the registered summary after an arena changed.
     */
    public static void refresh() {
        // Does nothing when no summary is registered.
        Gui summary = GuiManager.getInstance().searchGui(GuiType.Arena_Summary);
        if (summary != null) summary.update();
    }

    private static SetupArena.ArenaManager config() {
        return PracticeConfig.guis().getGuis().getSetup().getArena().getArenaManager();
    }

    @Override
    protected String title() {
        return config().getTitle();
    }

    @Override
    protected ItemConfig[] buttons() {
        SetupArena.ArenaManager.Icons icons = config().getIcons();
        return new ItemConfig[]{icons.getPageLeft(), icons.getBackTo(), icons.getPageRight()};
    }

    @Override
    protected List<Arena> entries() {
        return ArenaManager.getInstance().getArenas();
    }

    @Override
    protected ItemStack icon(Arena arena) {
        SetupArena.ArenaManager.Icons.ArenaIcon icons = config().getIcons().getArenaIcon();
        // The same enabled and disabled names serve for both the status and the build flag.
        String enabled = icons.getStatusNames().getEnabled();
        String disabled = icons.getStatusNames().getDisabled();
        // FFA is checked first, so an FFA arena never uses the build templates.
        ItemConfig icon = arena.getType() == ArenaType.FFA ? icons.getFfa() : arena.isBuild() ? icons.getBuild() : icons.getNonBuild();
        // A missing copies list counts as 0. The assignable count includes every compatible
        // ladder, whether or not its type is enabled for the arena, so it can exceed what
        // ArenaLaddersSingleGui lets the player assign.
        return BackendUtil.getGuiItem(icon)
                .replace("%arenaName%", arena.getName())
                .replace("%type%", StringUtil.legacyToMiniMessage(arena.getType().getName()))
                .replace("%state%", arena.isEnabled() ? enabled : disabled)
                .replace("%build%", arena.isBuild() ? enabled : disabled)
                .replace("%copies%", String.valueOf(arena.getData().getCopies() == null ? 0 : arena.getData().getCopies().size()))
                .replace("%assigned_ladders%", String.valueOf(arena.getLadders().size()))
                .replace("%assignable_ladders%", String.valueOf(LadderManager.getInstance().getLadders().stream().filter(arena::isCompatible).count()))
                .get();
    }

    @Override
    protected void click(Player player, Arena arena, InventoryClickEvent e) {
        // Any right click teleports; every other click opens the arena's screen.
        if (e.isRightClick()) TeleportArg.teleport(player, arena);
        else new ArenaMainGui(arena).open(player);
    }

    @Override
    protected void back(Player player) {
        Gui hub = GuiManager.getInstance().searchGui(GuiType.Setup_Hub);
        // Back does nothing when no hub is registered.
        if (hub != null) hub.open(player);
    }
}
