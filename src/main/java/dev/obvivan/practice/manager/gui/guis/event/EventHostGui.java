/*
 * Lists each enabled event type as an icon and hosts the clicked one through EventManager. update
 * rebuilds the inventory and the slot map together, so the map never points at an icon that is no
 * longer shown. handleClickEvent resolves the raw slot through that map. Brackets is sent to
 * BracketsKitSelectorGui first so its kit source can be picked.
 */
package dev.obvivan.practice.manager.gui.guis.event;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The enabled events with their icons (guis.yml EVENT-HOST); a click hosts one, brackets after
 * its kit source is chosen.
 */
public class EventHostGui extends Gui {
    /**
     * Maps each slot to the event type of its icon; a slot outside the map resolves to null and
     * the click is ignored.
     */
    private final Map<Integer, EventType> slots = new HashMap<>();

    public EventHostGui() {
        super(GuiType.Event_Host);
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getEventHost().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        inventory.clear();
        slots.clear();
        // Icons fill consecutive slots from 10, in the order the event data map yields them.
        int slot = 10;
        for (EventData data : EventManager.getInstance().getEventData().values()) {
            if (!data.isEnabled()) continue;
            // The configured icon is cloned, so naming it leaves the shared event data's icon
            // unchanged.
            ItemStack icon = data.getIcon().clone();
            ItemMeta meta = icon.getItemMeta();
            // An icon without its own display name falls back to the type's name.
            if (!meta.hasDisplayName()) meta.displayName(Component.text(data.getType().getName()));
            icon.setItemMeta(meta);
            inventory.setItem(slot, icon);
            slots.put(slot++, data.getType());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        EventType type = slots.get(e.getRawSlot());
        // A live type is refused by host (CANT-START-EVENT) before any kit is chosen.
        if (type == EventType.BRACKETS && !EventManager.getInstance().isEventLive(type)) new BracketsKitSelectorGui(player).open(player);
        else if (type != null) EventManager.getInstance().host(player, type, null);
    }
}
