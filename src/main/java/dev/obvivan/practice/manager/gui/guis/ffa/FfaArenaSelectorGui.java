/*
 * Shows every enabled FFA arena with its rules, ladders and player count, and opens
 * FfaLadderSelectorGui for the clicked arena. Placement comes from layout, which honours slots
 * configured per arena name and packs the rest into the lowest free slots. FfaLadderSelectorGui
 * reuses the same helper. update rebuilds arenaSlots and redraws every slot, with filler in the
 * gaps, so clicks always match what is shown.
 */
package dev.obvivan.practice.manager.gui.guis.ffa;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml FFA.ARENA-SELECTOR: the enabled FFA arenas; a click opens that arena's ladder selector.
 */
public class FfaArenaSelectorGui extends Gui {

    /**
     * Maps each slot to its arena as last laid out by update; handleClickEvent reads it.
     */
    private final Map<Integer, FfaArena> arenaSlots = new HashMap<>();

    public FfaArenaSelectorGui() {
        super(GuiType.FFA_Arena_Selector);
        Guis.Ffa.ArenaSelector config = PracticeConfig.guis().getGuis().getFfa().getArenaSelector();
        gui.put(1, InventoryUtil.createInventory(config.getTitle(), config.getRows()));
        build();
    }

    /**
     * Entries at their configured slots (by name, any case), the rest in the first free slots.
     */
    static <T> Map<Integer, T> layout(List<T> entries, Function<T, String> name, Map<String, Integer> slots, int size) {
        // First pass: a key that matches an entry's name, ignoring case, places that entry if the
        // slot lies in 0 to size - 1. putIfAbsent keeps the first entry that claims a slot, so a
        // later entry naming the same slot is left to the second pass.
        Map<Integer, T> layout = new HashMap<>();
        for (T entry : entries) {
            slots.forEach((key, slot) -> {
                if (key.equalsIgnoreCase(name.apply(entry)) && slot >= 0 && slot < size) layout.putIfAbsent(slot, entry);
            });
        }
        // Second pass: unplaced entries take the lowest free slots in list order. Example: entries
        // A, B and C with slots {"b": 4} and size 9 give B at 4, A at 0 and C at 1. Entries beyond
        // the free slots are left out.
        int free = 0;
        for (T entry : entries) {
            if (layout.containsValue(entry)) continue;
            while (free < size && layout.containsKey(free)) free++;
            if (free < size) layout.put(free, entry);
        }
        return layout;
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.Ffa.ArenaSelector config = PracticeConfig.guis().getGuis().getFfa().getArenaSelector();
        Guis.Ffa.ArenaSelector.Icons.Arena icon = config.getIcons().getArena();
        Inventory inventory = gui.get(1);
        // Only enabled arenas that are FfaArena instances are listed, in the order ArenaManager
        // returns them.
        List<FfaArena> arenas = ArenaManager.getInstance().getArenas().stream().filter(arena -> arena instanceof FfaArena && arena.isEnabled())
                .map(FfaArena.class::cast).toList();
        arenaSlots.clear();
        arenaSlots.putAll(layout(arenas, FfaArena::getName, config.getArenaSlots(), inventory.getSize()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            FfaArena arena = arenaSlots.get(slot);
            if (arena == null) {
                inventory.setItem(slot, BackendUtil.getGuiItem(config.getIcons().getFiller()).get());
                continue;
            }
            Ffa ffa = FfaManager.getInstance().getFfa(arena);
            // An arena without its own icon uses the FFA arena type's icon material.
            ItemStack item = arena.getData().getIcon() != null ? arena.getData().getIcon().clone() : new ItemStack(ArenaType.FFA.getIcon());
            // Ladder names the arena holds that LadderManager does not resolve are dropped from
            // %ladders%.
            List<String> ladders = arena.getLadders().stream().map(LadderManager.getInstance()::getLadder).filter(Objects::nonNull).map(Ladder::getName).toList();
            inventory.setItem(slot, new GuiItem(item).setName(icon.getName()).setLore(icon.getLore()).replace("%arena%", arena.getName())
                    .replace("%build_status%", status(arena.isBuild())).replace("%rekit_after_kill%", status(ffa.isReKitAfterKill()))
                    .replace("%health_reset_on_kill%", status(ffa.isHealthResetOnKill())).replace("%lobby_after_death%", status(ffa.isLobbyAfterDeath()))
                    .replace("%ladders%", String.join(", ", ladders)).replace("%players%", String.valueOf(ffa.getPlayers().size())).get());
        }
        updatePlayers();
    }

    /**
     * Maps a flag to the configured enabled or disabled text; the build-status texts serve all
     * four flags in the lore.
     */
    private static String status(boolean enabled) {
        Guis.Ffa.ArenaSelector.Icons.Arena.BuildStatus texts = PracticeConfig.guis().getGuis().getFfa().getArenaSelector().getIcons().getArena().getBuildStatus();
        return enabled ? texts.getEnabled() : texts.getDisabled();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        FfaArena arena = arenaSlots.get(e.getRawSlot());
        if (arena != null) new FfaLadderSelectorGui(arena).open((Player) e.getWhoClicked());
    }
}
