/*
 * Shows one page with three buttons on a filler background and sends clicks either back to the
 * given screen, to a new host selector for the clicking player, or to the custom queue search. The
 * page is created once with the configured title and size, and update refills it from the icon and
 * slot config.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The custom kit queue (guis.yml CUSTOM-KIT-QUEUE.CHOOSE-TYPE): host one of the player's own
 * ladders (their group's CUSTOM-KIT allowing any), or join the first player hosting one.
 */
public class CustomKitChooseTypeGui extends Gui {

    private final Gui back;

    public CustomKitChooseTypeGui(Gui back) {
        super(GuiType.Queue_CustomKitChooseType);
        this.back = back;
        // Title and size are read only here, so changing them needs a new instance; later updates
        // change only the items.
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle(), config().getSize()));
        build();
    }

    private static Guis.CustomKitQueue.ChooseType config() {
        return PracticeConfig.guis().getGuis().getCustomKitQueue().getChooseType();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.CustomKitQueue.ChooseType.Icons icons = config().getIcons();
        Guis.CustomKitQueue.ChooseType.Slots slots = config().getSlots();
        Inventory inventory = gui.get(1);
        // Every slot gets the filler first, then the three buttons are placed over it.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(slots.getHostOwn(), BackendUtil.getGuiItem(icons.getQueueOwnKit()).get());
        inventory.setItem(slots.getJoinOthers(), BackendUtil.getGuiItem(icons.getQueueOthersKits()).get());
        inventory.setItem(slots.getBack(), BackendUtil.getGuiItem(icons.getBack()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Every click is cancelled, so nothing can be moved in the page or the player's inventory
        // while it is open.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Guis.CustomKitQueue.ChooseType.Slots slots = config().getSlots();
        if (e.getRawSlot() == slots.getBack()) {
            back.open(player);
        } else if (e.getRawSlot() == slots.getHostOwn()) {
            // A limit of 0 or less means the player may host nothing.
            if (PlayerKitManager.getCustomLadderLimit(player) <= 0) {
                Common.sendMmMessage(player, PracticeConfig.language().getQueues().getCustom().getNoPermission());
            } else {
                // A fresh selector for this player each time, with this screen as its back target.
                new CustomKitHostSelectorGui(player, this).open(player);
            }
        } else if (e.getRawSlot() == slots.getJoinOthers()) {
            player.closeInventory();
            QueueManager.getInstance().searchCustomQueue(player);
        }
    }
}
