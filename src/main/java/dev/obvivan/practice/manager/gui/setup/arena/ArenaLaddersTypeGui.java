/*
 * Lists the ladder types that match the arena's build flag on slots from 10 upward, with back and
 * go-to-ladders buttons. Clicking a type toggles it in the arena's ladder-type list and assigns or
 * unassigns every registered ladder of that type, then saves and redraws. The type list is fixed
 * when the screen is built. A type's slot is its index in that list plus 10, and the click handler
 * reverses that.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupArena;
import dev.obvivan.practice.config.language.LadderTypeMessages;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The ladder types an arena takes (guis.yml SETUP.ARENA.ARENA-LADDERS-TYPE): those that fit its
 * build status. Enabling a type assigns every ladder of it, disabling unassigns them.
 */
public class ArenaLaddersTypeGui extends Gui {
    private static final int FIRST = 10;
    private static final int BACK = 18;
    private static final int LADDERS = 26;

    private final Arena arena;
    /**
     * Type keys in the order of LadderManager.TYPES, fixed at construction.
     */
    private final List<String> types;

    public ArenaLaddersTypeGui(Arena arena) {
        super(GuiType.Arena_Ladders_Type);
        this.arena = arena;
        // Each type factory builds a throwaway ladder from empty LadderData just to read whether
        // the type is a build type. Only types whose flag equals the arena's are kept.
        this.types = LadderManager.TYPES.entrySet().stream()
                .filter(type -> type.getValue().apply(type.getKey(), new LadderData()).isBuild() == arena.isBuild()).map(Map.Entry::getKey).toList();
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getArena().getArenaLaddersType().getTitle()
                .replace("%arenaName%", arena.getName()), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupArena.ArenaLaddersType.Icons icons = PracticeConfig.guis().getGuis().getSetup().getArena().getArenaLaddersType().getIcons();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < types.size(); i++) {
            // A type is enabled when the arena's ladder-type list holds its key.
            boolean enabled = arena.getLadderTypes().contains(types.get(i));
            // The type icons name no material: they show the arena type's.
            inventory.setItem(FIRST + i, new GuiItem(new ItemStack(arena.getType().getIcon()))
                    .setName((enabled ? icons.getLadderTypeIcons().getEnabled() : icons.getLadderTypeIcons().getDisabled()).getName())
                    .setLore((enabled ? icons.getLadderTypeIcons().getEnabled() : icons.getLadderTypeIcons().getDisabled()).getLore())
                    .replace("%ladderTypeName%", typeName(types.get(i))).get());
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        inventory.setItem(LADDERS, BackendUtil.getGuiItem(icons.getGoToLadders()).get());
        updatePlayers();
    }

    /**
     * Maps the known type keys to their language names. An unknown key is shown as the key itself.
     */
    private static String typeName(String type) {
        LanguageConfig.Ladder.LadderTypes names = PracticeConfig.language().getLadder().getLadderTypes();
        LadderTypeMessages messages = switch (type) {
            case "BASIC" -> names.getBasic();
            case "BUILD" -> names.getBuild();
            case "SPLEEF" -> names.getSpleef();
            case "SKYWARS" -> names.getSkywars();
            case "FIREBALL-FIGHT" -> names.getFireballFight();
            default -> null;
        };
        return messages == null ? type : messages.getName();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Besides the two buttons, only slots holding a type icon are handled: from 10 up to, but
        // not including, 10 plus the number of types.
        int slot = e.getRawSlot();
        // Both buttons open fresh screens for this arena.
        if (slot == BACK) {
            new ArenaMainGui(arena).open(player);
        } else if (slot == LADDERS) {
            new ArenaLaddersSingleGui(arena).open(player);
        } else if (slot >= FIRST && slot < FIRST + types.size()) {
            // An enabled arena is not changed.
            if (arena.isEnabled()) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
                return;
            }
            String type = types.get(slot - FIRST);
            // remove returns true if the type was present. So a present type is disabled and a
            // missing one is added. Example: with types [BUILD], a click on BUILD removes it and
            // enable is false.
            boolean enable = !arena.getLadderTypes().remove(type);
            if (enable) arena.getLadderTypes().add(type);
            for (NormalLadder ladder : LadderManager.getInstance().getLadders()) {
                if (!ladder.getType().equals(type)) continue;
                // Every name equal to the ladder's, ignoring case, is removed first. So enabling
                // never duplicates an already assigned ladder, and disabling removes it whatever
                // its case.
                arena.getLadders().removeIf(ladder.getName()::equalsIgnoreCase);
                if (enable) arena.getLadders().add(ladder.getName());
            }
            // Saved, then redrawn so the icon shows the new state.
            arena.save();
            update();
        }
    }
}
