/*
 * Pages through every registered ladder for one arena through the PagedGui hooks: title, the three
 * buttons, the entries, each entry's icon, the click on an entry and the back button. Each ladder
 * is drawn in one of four states. A click toggles the ladder's name in the arena's ladder list,
 * saves the arena and redraws.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupArena;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Every ladder for one arena (guis.yml SETUP.ARENA.ARENA-LADDERS-SINGLE): a click assigns or
 * unassigns a ladder that fits the arena and whose type is enabled for it.
 */
public class ArenaLaddersSingleGui extends PagedGui<NormalLadder> {

    private final Arena arena;

    public ArenaLaddersSingleGui(Arena arena) {
        super(GuiType.Arena_Ladders_Single);
        this.arena = arena;
        // build runs after arena is set, because every hook reads it.
        build();
    }

    private static SetupArena.ArenaLaddersSingle config() {
        return PracticeConfig.guis().getGuis().getSetup().getArena().getArenaLaddersSingle();
    }

    @Override
    protected String title() {
        return config().getTitle().replace("%arenaName%", arena.getName());
    }

    @Override
    protected ItemConfig[] buttons() {
        SetupArena.ArenaLaddersSingle.Icons icons = config().getIcons();
        // Passed in the order left page, back, right page.
        return new ItemConfig[]{icons.getPageLeft(), icons.getBackTo(), icons.getPageRight()};
    }

    @Override
    protected List<NormalLadder> entries() {
        return LadderManager.getInstance().getLadders();
    }

    /**
     * A ladder is assignable only when it fits the arena and its type is among the arena's enabled
     * ladder types.
     */
    private boolean isAssignable(NormalLadder ladder) {
        return arena.isCompatible(ladder) && arena.getLadderTypes().contains(ladder.getType());
    }

    @Override
    protected ItemStack icon(NormalLadder ladder) {
        SetupArena.ArenaLaddersSingle.Icons.LadderIcons icons = config().getIcons().getLadderIcons();
        // The checks run in order. Not compatible wins over disabled, and only an assignable
        // ladder shows as assigned or not assigned.
        ItemConfig icon = !arena.isCompatible(ladder) ? icons.getNotCompatible() : !isAssignable(ladder) ? icons.getDisabled()
                : arena.isAssigned(ladder) ? icons.getAssigned() : icons.getNotAssigned();
        return BackendUtil.getGuiItem(icon).replace("%ladderDisplayName%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get();
    }

    @Override
    protected void click(Player player, NormalLadder ladder, InventoryClickEvent e) {
        // Clicks on not-compatible or disabled ladders change nothing.
        if (!isAssignable(ladder)) return;
        // An enabled arena cannot be edited; the player gets the can't-edit message instead.
        if (arena.isEnabled()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
            return;
        }
        // removeIf drops every name equal to the ladder's, ignoring case, and reports whether it
        // found one. If it found none, the name is added, so each click toggles. Example: with
        // ladders [nodebuff], a click on NoDebuff removes it and a second click adds NoDebuff.
        if (!arena.getLadders().removeIf(ladder.getName()::equalsIgnoreCase)) arena.getLadders().add(ladder.getName());
        // Saved before the redraw, so the stored arena matches what the screen shows.
        arena.save();
        update();
    }

    @Override
    protected void back(Player player) {
        // Returns to the ladder-type screen of the same arena.
        new ArenaLaddersTypeGui(arena).open(player);
    }
}
