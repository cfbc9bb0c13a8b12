/*
 * Lists the running events one per slot and maps each slot to its event so a click can spectate or
 * end it. update clears the inventory and the slot map together and refills both from
 * EventManager, so the map only holds what is drawn. A click on an event that has ended since the
 * draw just redraws the list.
 */
package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.cooldown.CooldownObject;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The hosted events (guis.yml SETUP.SERVER.EVENTS): a left click spectates a live event, a right
 * click ends it.
 */
public class ServerEventsGui extends Gui {
    /**
     * A three-row screen: events fill slots from 0, BACK opens the bottom row and REFRESH sits in
     * its middle.
     */
    private static final int BACK = 18, REFRESH = 22;
    /**
     * Slot number to the event drawn there; rebuilt by every update.
     */
    private final Map<Integer, BaseEvent> slots = new HashMap<>();

    public ServerEventsGui() {
        super(GuiType.Server_Events);
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getServer().getEvents().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Server.Events.Icons icons = PracticeConfig.guis().getGuis().getSetup().getServer().getEvents().getIcons();
        Inventory inventory = gui.get(1);
        inventory.clear();
        slots.clear();
        for (BaseEvent event : EventManager.getInstance().getEvents()) {
            // Each event takes the slot equal to the map's size, so slots run 0, 1, 2 and so on,
            // and listing stops at 18 events to leave the bottom row free.
            if (slots.size() == BACK) break;
            // The event's icon is cloned so the name and lore set here land on a copy.
            inventory.setItem(slots.size(), new GuiItem(event.getData().getIcon().clone()).setName(icons.getEventItem().getName())
                    .setLore(icons.getEventItem().getLore()).replace("%eventName%", event.getType().getName()).replace("%type%", event.getType().name())
                    .replace("%players%", String.valueOf(event.getPlayers().size())).replace("%spectators%", String.valueOf(event.getSpectators().size())).get());
            slots.put(slots.size(), event);
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        inventory.setItem(REFRESH, BackendUtil.getGuiItem(icons.getRefreshPage()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        BaseEvent event = slots.get(e.getRawSlot());
        if (e.getRawSlot() == BACK) {
            GuiManager.getInstance().searchGui(GuiType.Server_Hub).open(player);
        } else if (e.getRawSlot() == REFRESH) {
            // A refresh happens at most once per REFRESH_COOLDOWN seconds per admin; waitBefore
            // starts that cooldown when it lets the refresh through.
            if (!ServerHubGui.waitBefore(player, CooldownObject.SERVER_SETUP_EVENT_REFRESH, ServerHubGui.REFRESH_COOLDOWN)) update();
        } else if (event != null && !EventManager.getInstance().getEvents().contains(event)) {
            update();
        } else if (event != null && e.isRightClick()) {
            event.stop();
            Common.sendMmMessage(player, ServerHubGui.language().getEndedEvent().replace("%event%", event.getType().getName()));
            update();
        } else if (event != null && event.canDisplay()) {
            // The last argument is true only when the admin's profile is not in staff mode.
            event.addSpectator(player, null, true, !ProfileManager.getInstance().getProfile(player).isStaffMode());
        }
    }
}
