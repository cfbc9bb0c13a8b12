/*
 * The top of event setup: one icon per EventType, placed at slot 10 plus the type's ordinal, with
 * the event's state in the lore. A click maps the slot back to a type the same way, so the order
 * of EventType decides the layout. A left click opens that event's EventMainGui and a right click
 * teleports to it.
 */
package dev.obvivan.practice.manager.gui.setup.event;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Every event with its state (guis.yml SETUP.EVENT.EVENT-MANAGER): left click opens its screen,
 * right click teleports to it.
 */
public class EventSummaryGui extends Gui {
    /**
     * EventType ordinals count up from this slot. Slots 10 to 17 leave room for eight types before
     * the back button at 18.
     */
    private static final int FIRST = 10;
    private static final int BACK = 18;

    public EventSummaryGui() {
        super(GuiType.Event_Summary);
        gui.put(1, InventoryUtil.createInventory(config().getTitle(), 3));
        build();
    }

    private static Setup.Event.EventManager config() {
        return PracticeConfig.guis().getGuis().getSetup().getEvent().getEventManager();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Event.EventManager.Icons.EventIcon icon = config().getIcons().getEventIcon();
        Inventory inventory = gui.get(1);
        for (EventType type : EventType.values()) {
            // Every EventType is looked up here, so each type needs an entry in the event data
            // map.
            EventData data = EventManager.getInstance().getEventData().get(type);
            // Cloned so the name and lore set here leave the event's stored icon as it was.
            inventory.setItem(FIRST + type.ordinal(), new GuiItem(data.getIcon().clone()).setName(icon.getName()).setLore(icon.getLore())
                    .replace("%eventName%", type.getName())
                    .replace("%state%", data.isEnabled() ? icon.getStatusNames().getEnabled() : icon.getStatusNames().getDisabled()).get());
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(config().getIcons().getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int slot = e.getRawSlot();
        if (slot == BACK) {
            // The hub screen may not be registered, so it is checked for null before opening.
            Gui hub = GuiManager.getInstance().searchGui(GuiType.Setup_Hub);
            if (hub != null) hub.open(player);
        } else if (slot >= FIRST && slot < FIRST + EventType.values().length) {
            EventData data = EventManager.getInstance().getEventData().get(EventType.values()[slot - FIRST]);
            if (e.isRightClick()) teleport(player, data);
            else new EventMainGui(data).open(player);
        }
    }

    /**
     * To the first spawn, else the first corner.
     */
    static void teleport(Player player, EventData data) {
        // The non-empty check comes before getFirst. With no spawn and no first corner, the player
        // only gets a message. EventMainGui's right click on the name icon uses this method too.
        Location location = !data.getSpawns().isEmpty() ? data.getSpawns().getFirst() : data.getCorner(1);
        if (location == null) Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getEvent().getNoLocation());
        else player.teleport(location);
    }
}
