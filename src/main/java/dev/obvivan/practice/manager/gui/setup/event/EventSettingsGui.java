/*
 * Seven numeric settings of one event, shown in slots 10 to 16 and changed by one step per click.
 * update() picks the duration icon by event type, then runs every icon through the same chain of
 * placeholder replacements, so each icon shows whichever values it contains. A click works out the
 * setting from its slot, applies the step within fixed bounds, saves and redraws.
 */
package dev.obvivan.practice.manager.gui.setup.event;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * An event's timings and player counts (guis.yml SETUP.EVENT.EVENT-SETTINGS): left click lowers,
 * right click raises the value by one, and it is saved.
 */
public class EventSettingsGui extends Gui {
    private static final int FIRST = 10;
    private static final int BACK = 18;

    private final EventData data;

    public EventSettingsGui(EventData data) {
        super(GuiType.Event_Settings);
        this.data = data;
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getEvent().getEventSettings().getTitle()
                .replace("%eventName%", data.getType().getName()), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Event.EventSettings.Icons icons = PracticeConfig.guis().getGuis().getSetup().getEvent().getEventSettings().getIcons();
        EventFileData.Settings settings = data.getSettings();
        // TNT tag, and sumo or brackets, have their own duration icons, and every other type uses
        // a shared one. All three are filled from the same duration value, through %explodeTime%,
        // %roundDuration% or %duration%.
        ItemConfig duration = switch (data.getType()) {
            case TNTTAG -> icons.getDuration().getTnttag();
            case BRACKETS, SUMO -> icons.getDuration().getSumoAndBrackets();
            default -> icons.getDuration().getOther();
        };
        // This order must match the switch in handleClickEvent: index 0, broadcast interval, sits
        // at slot 10, and index 6, max players, at slot 16.
        ItemConfig[] items = {icons.getBroadcastInterval(), icons.getWaitBeforeStart(), icons.getMaxQueueTime(), duration,
                icons.getStartTime(), icons.getMinPlayer(), icons.getMaxPlayer()};
        Inventory inventory = gui.get(1);
        for (int i = 0; i < items.length; i++) {
            inventory.setItem(FIRST + i, BackendUtil.getGuiItem(items[i])
                    .replace("%broadcastInterval%", String.valueOf(settings.getBroadcastInterval()))
                    .replace("%waitBeforeStart%", String.valueOf(settings.getWaitBeforeStart()))
                    .replace("%queueTime%", String.valueOf(settings.getMaxQueueTime()))
                    .replace("%explodeTime%", String.valueOf(settings.getDuration()))
                    .replace("%roundDuration%", String.valueOf(settings.getDuration()))
                    .replace("%duration%", String.valueOf(settings.getDuration()))
                    .replace("%startTime%", String.valueOf(settings.getStartTime()))
                    .replace("%minPlayer%", String.valueOf(settings.getMinPlayer()))
                    .replace("%maxPlayer%", String.valueOf(settings.getMaxPlayer())).get());
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int slot = e.getRawSlot();
        if (slot == BACK) {
            new EventMainGui(data).open(player);
            return;
        }
        // Only slots 10 to 16 edit anything, and never while the event is enabled; refused sends
        // the message itself. Other slots, including the player's own inventory, do nothing.
        if (slot < FIRST || slot > FIRST + 6 || EventMainGui.refused(player, data)) return;
        EventFileData.Settings settings = data.getSettings();
        // Any click other than a left click raises the value by one.
        int step = e.isLeftClick() ? -1 : 1;
        // Times stay at one or more; at least two players, and the minimum never above the maximum.
        switch (slot - FIRST) {
            case 0 -> settings.setBroadcastInterval(Math.max(1, settings.getBroadcastInterval() + step));
            case 1 -> settings.setWaitBeforeStart(Math.max(1, settings.getWaitBeforeStart() + step));
            case 2 -> settings.setMaxQueueTime(Math.max(1, settings.getMaxQueueTime() + step));
            case 3 -> settings.setDuration(Math.max(1, settings.getDuration() + step));
            case 4 -> settings.setStartTime(Math.max(1, settings.getStartTime() + step));
            // With a minimum of 2 and a maximum of 8, a left click keeps the minimum at 2. With
            // both at 8, a right click keeps it at 8.
            case 5 -> settings.setMinPlayer(Math.clamp(settings.getMinPlayer() + step, 2, settings.getMaxPlayer()));
            // The maximum never drops below the minimum: with both at 4, a left click gives max(4,
            // 3), which is 4.
            default -> settings.setMaxPlayer(Math.max(settings.getMinPlayer(), settings.getMaxPlayer() + step));
        }
        // Saved before the redraw, so the icons show the stored values.
        data.save();
        update();
    }
}
