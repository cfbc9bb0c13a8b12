/*
 * Lists the viewing player's own custom ladders so they can host one in the custom kit queue. The
 * constructor creates the single page and calls build, which only calls update. update redraws the
 * page and rebuilds the kits map from inventory slot to ladder. handleClickEvent reads that map by
 * raw slot, so update must run before any click is handled. A click on a ladder that holds items
 * closes the inventory and hosts it; the other buttons are back and a no-kits notice.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The player's own ladders to host in the custom kit queue (guis.yml CUSTOM-KIT-QUEUE.HOST-SELECTOR),
 * as many as their group's CUSTOM-KIT, each with its icon and name; a click hosts one that holds items.
 */
public class CustomKitHostSelectorGui extends Gui {

    private final Player player;
    private final Gui back;
    /**
     * Rebuilt on every update, so it holds only the ladders drawn at that moment; a slot missing
     * from the map is not a ladder button.
     */
    private final Map<Integer, PlayerCustomLadder> kits = new HashMap<>();

    public CustomKitHostSelectorGui(Player player, Gui back) {
        super(GuiType.Queue_CustomKitHostSelector);
        this.player = player;
        this.back = back;
        // Page 1 must exist before build, because update reads gui.get(1) without creating it.
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle(), config().getSize()));
        build();
    }

    private static Guis.CustomKitQueue.HostSelector config() {
        return PracticeConfig.guis().getGuis().getCustomKitQueue().getHostSelector();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.CustomKitQueue.HostSelector.Icons icons = config().getIcons();
        Guis.CustomKitQueue.HostSelector.Slots slots = config().getSlots();
        Inventory inventory = gui.get(1);
        // Every slot is reset to filler first, so icons left from an earlier update (a ladder
        // since removed, or the no-kits icon) are overwritten.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        // Cleared together with the redraw, so a ladder that is no longer shown can't be hosted
        // through a stale slot.
        kits.clear();
        List<Integer> kitSlots = slots.getKitSlots();
        int limit = PlayerKitManager.getCustomLadderLimit(player);
        for (PlayerCustomLadder ladder : ProfileManager.getInstance().getProfile(player).getCustomLadders().values()) {
            // Ladders whose id is above the group's limit are skipped, and so is everything once
            // all kit slots are used. Example: limit 2, kit slots [10, 11, 12], ladders with ids
            // 1, 2, 3 gives ids 1 and 2 in slots 10 and 11, and id 3 is left out.
            if (ladder.getId() > limit || kits.size() >= kitSlots.size()) continue;
            // The map's current size is the index of the next free kit slot, so shown ladders fill
            // the configured slots in order.
            int slot = kitSlots.get(kits.size());
            // The name is set on a clone, so the ladder's stored icon keeps its own name.
            inventory.setItem(slot, new GuiItem(ladder.getIcon().clone()).setName(ladder.getDisplayName()).get());
            kits.put(slot, ladder);
        }
        // The no-kits icon is drawn only when no ladder was placed; the click handler checks the
        // same condition.
        if (kits.isEmpty()) inventory.setItem(slots.getNoKits(), BackendUtil.getGuiItem(icons.getNoKits()).get());
        inventory.setItem(slots.getBack(), BackendUtil.getGuiItem(icons.getBack()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        LanguageConfig.Queues.Custom language = PracticeConfig.language().getQueues().getCustom();
        PlayerCustomLadder ladder = kits.get(e.getRawSlot());
        // Back is checked before the ladder lookup, so if the back slot is also a kit slot, the
        // click goes back.
        if (e.getRawSlot() == config().getSlots().getBack()) {
            back.open(player);
        } else if (ladder != null && !ladder.hasItems()) {
            Common.sendMmMessage(player, language.getKitNotReady());
        } else if (ladder != null) {
            player.closeInventory();
            QueueManager.getInstance().hostCustomQueue(player, ladder);
        } else if (kits.isEmpty() && e.getRawSlot() == config().getSlots().getNoKits()) {
            Common.sendMmMessage(player, language.getNoSavedKits());
        }
    }
}
