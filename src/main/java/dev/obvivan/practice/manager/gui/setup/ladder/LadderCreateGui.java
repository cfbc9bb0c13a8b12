/*
 * Shows one icon per ladder type in a three-row inventory. A click passes the chosen type and the
 * pending ladder name to CreateArg.create. The type list is fixed when the screen is made, and its
 * order ties each slot to a type: type i sits at slot FIRST + i.
 */
package dev.obvivan.practice.manager.gui.setup.ladder;

import dev.obvivan.practice.command.ladder.arguments.CreateArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LadderTypeMessages;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Asks the type of a ladder being created (guis.yml LADDER-CREATE): one icon per ladder type.
 */
public class LadderCreateGui extends Gui {
    /**
     * Slot of the first type icon; with five types the icons fill slots 11 to 15, the middle of
     * the second row.
     */
    private static final int FIRST = 11;
    /**
     * Types missing from this map fall back to a diamond sword in update().
     */
    private static final Map<String, Material> ICONS = Map.of("BASIC", Material.DIAMOND_SWORD, "BUILD", Material.IRON_PICKAXE,
            "SPLEEF", Material.DIAMOND_SHOVEL, "SKYWARS", Material.ENDER_EYE, "FIREBALL-FIGHT", Material.FIRE_CHARGE);

    private final String name;
    /**
     * Copied into a list so the same index means the same type in update() and handleClickEvent().
     */
    private final List<String> types = new ArrayList<>(LadderManager.TYPES.keySet());

    public LadderCreateGui(String name) {
        super(GuiType.Ladder_Create);
        this.name = name;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getLadderCreate().getTitle().replace("%ladder%", name), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        for (int i = 0; i < types.size(); i++) {
            LadderTypeMessages type = LadderUtil.getTypeMessages(types.get(i));
            gui.get(1).setItem(FIRST + i, new GuiItem(new ItemStack(ICONS.getOrDefault(types.get(i), Material.DIAMOND_SWORD)))
                    .setName(type.getName()).setLore(type.getDescription()).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        // Example: raw slot 13 gives index 2, the third type. Slots before 11 give a negative
        // index and are ignored, as are slots past the last icon.
        int index = e.getRawSlot() - FIRST;
        if (index >= 0 && index < types.size()) CreateArg.create((Player) e.getWhoClicked(), name, types.get(index));
    }
}
