/*
 * Offers the host of a brackets event a choice of kit. The fixed slot 10 hosts with no kit data,
 * and slots 12 to 16 each hold one of the player's own custom ladders that has items. update draws
 * the icons and records each slot's ladder in kits. handleClickEvent reads that map to pass the
 * ladder's kit data to EventManager.host. The constructor creates the three-row inventory before
 * build, because update reads it from gui.
 */
package dev.obvivan.practice.manager.gui.guis.event;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Where the brackets kit comes from (guis.yml BRACKETS-KIT-SELECTOR): the event's own kit or one
 * of the host's custom kits that hold items.
 */
public class BracketsKitSelectorGui extends Gui {
    /**
     * Slot of the event's own kit; a click here hosts with null kit data.
     */
    private static final int DEFAULT_KIT = 10;
    /**
     * Filled only by update; click lookups depend on it.
     */
    private final Map<Integer, PlayerCustomLadder> kits = new HashMap<>();
    /**
     * Owner whose profile supplies the custom ladders; handleClickEvent uses the clicking player
     * instead.
     */
    private final Player player;

    public BracketsKitSelectorGui(Player player) {
        super(GuiType.Event_BracketsKitSelector);
        this.player = player;
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getBracketsKitSelector().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.BracketsKitSelector.Icons icons = PracticeConfig.guis().getGuis().getBracketsKitSelector().getIcons();
        Inventory inventory = gui.get(1);
        inventory.setItem(DEFAULT_KIT, BackendUtil.getGuiItem(icons.getDefaultKit()).get());
        // Custom kits take consecutive slots from 12. A ladder without items is skipped without
        // using a slot, and once slot passes 16 the rest are skipped, so at most five appear.
        int slot = 12;
        for (PlayerCustomLadder ladder : ProfileManager.getInstance().getProfile(player).getCustomLadders().values()) {
            if (!ladder.hasItems() || slot > 16) continue;
            inventory.setItem(slot, BackendUtil.getGuiItem(icons.getCustomKit()).replace("%kitName%", ladder.getDisplayName()).get());
            kits.put(slot++, ladder);
        }
        // Slot 13 shows the no-custom-kit icon only when no ladder was placed.
        if (kits.isEmpty()) inventory.setItem(13, BackendUtil.getGuiItem(icons.getNoCustomKit()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == DEFAULT_KIT) EventManager.getInstance().host(player, EventType.BRACKETS, null);
        else if (kits.containsKey(e.getRawSlot())) EventManager.getInstance().host(player, EventType.BRACKETS, kits.get(e.getRawSlot()).getKitData());
    }
}
