/*
 * The editing screen for one event's EventData, drawn into a single three-row inventory. update()
 * rebuilds every icon from the data and the config. A click sets the icon from the cursor, opens
 * the settings screen, changes the status through EventUtil, hands out the location wand, or goes
 * back to the summary. Edits that change what the event screens show are followed by a save and
 * EventManager.refreshGuis.
 */
package dev.obvivan.practice.manager.gui.setup.event;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.util.EventUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An event's screen (guis.yml SETUP.EVENT.EVENT-MAIN): its icon, settings, status and the location
 * wand. Only the status changes while the event is enabled.
 */
public class EventMainGui extends Gui {
    /**
     * Top middle slot; the other buttons sit in the middle row, and back is at the start of the
     * bottom row.
     */
    private static final int NAME = 4;
    private static final int SETTINGS = 11;
    private static final int STATUS = 13;
    private static final int LOCATION = 15;
    private static final int BACK = 18;

    private final EventData data;

    public EventMainGui(EventData data) {
        super(GuiType.Event_Main);
        this.data = data;
        gui.put(1, InventoryUtil.createInventory(config().getTitle().replace("%eventName%", data.getType().getName()), 3));
        build();
    }

    private static Setup.Event.EventMain config() {
        return PracticeConfig.guis().getGuis().getSetup().getEvent().getEventMain();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Event.EventMain.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        // The event's icon is cloned, so setting the name and lore here leaves the stored item as
        // it was.
        inventory.setItem(NAME, new GuiItem(data.getIcon().clone()).setName(icons.getEventName().getName()).setLore(icons.getEventName().getLore())
                .replace("%eventName%", data.getType().getName()).get());
        inventory.setItem(SETTINGS, BackendUtil.getGuiItem(icons.getSettings()).get());
        inventory.setItem(STATUS, BackendUtil.getGuiItem(data.isEnabled() ? icons.getStatus().getEnabled() : icons.getStatus().getDisabled()).get());
        // The corners are shown through Arena.format, while spawns are shown only as a count.
        inventory.setItem(LOCATION, BackendUtil.getGuiItem(icons.getLocation())
                .replace("%corner1%", Arena.format(data.getCorner(1)))
                .replace("%corner2%", Arena.format(data.getCorner(2)))
                .replace("%spawnPositions%", String.valueOf(data.getSpawns().size())).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Clicks in the player's own inventory (raw slot 27 or more) are not cancelled. This lets
        // the player pick up an item there and then click the name slot with it.
        if (e.getRawSlot() >= gui.get(1).getSize()) return;
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        switch (e.getRawSlot()) {
            case NAME -> {
                // A right click teleports even while the event is enabled. A left click uses the
                // item on the cursor as the new icon, but only when the event is disabled.
                if (e.isRightClick()) EventSummaryGui.teleport(player, data);
                else if (!refused(player, data)) setIcon(player, e.getCursor());
            }
            case SETTINGS -> new EventSettingsGui(data).open(player);
            case STATUS -> {
                // Status is the one control that still works while enabled, so an event can always
                // be switched off. The redraw shows the new state.
                EventUtil.changeStatus(data, player);
                update();
            }
            case LOCATION -> {
                if (!refused(player, data)) EventWand.getInstance().give(player, data);
            }
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Event_Summary).open(player);
            default -> {
            }
        }
    }

    /**
     * An empty cursor or air is refused with a message. Otherwise the cursor item is cloned and
     * set to one item, so the player keeps their stack and the icon is a single item. The icon is
     * saved, this screen is redrawn, and EventManager.refreshGuis updates the other event screens.
     */
    private void setIcon(Player player, ItemStack cursor) {
        if (cursor == null || cursor.getType().isAir()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getEvent().getNoItemOnCursor());
            return;
        }
        ItemStack icon = cursor.clone();
        icon.setAmount(1);
        data.getFileData().setIcon(icon);
        data.save();
        update();
        EventManager.refreshGuis();
    }

    /**
     * An enabled event can't be edited; the player is told so.
     */
    static boolean refused(Player player, EventData data) {
        // Returns true when the edit is refused, and callers stop on true.
        if (data.isEnabled()) Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getEvent().getCantEditEnabled());
        return data.isEnabled();
    }
}
