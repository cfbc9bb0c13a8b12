/*
 * Lays the ladder's KitData out on a six-row chest screen and edits it in place. update() maps
 * each screen slot to a kit place through position() and draws the stored item or a placeholder.
 * handleClickEvent() sends tool slots to their actions and place slots to clickPlace(). Every edit
 * goes through set() or the RESET branch, which write straight into the kit's arrays and save the
 * profile, and update() then redraws. Sub-screens get this object so they can read and write
 * places with get() and set() and come back with reopen().
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.editor.PlayerCustomKitSelectorGui;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.KitData;

import java.util.Arrays;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The custom kit builder's main screen (playerkit.yml GUI.MAIN): the kit's places (armour and
 * off-hand on the top row, the inventory below, the hotbar on the fifth row) and the tools. A click on
 * a place works as the GUIDE says; every change is saved in the profile.
 */
public class CustomKitMainGui extends Gui {

    /**
     * Tool slots on the bottom row (45-53); position() maps all of them to -1, so update() first
     * draws filler there and then overwrites these slots with the tool icons.
     */
    private static final int BACK = 45;
    private static final int RESET = 47;
    private static final int GUIDE = 48;
    private static final int NAME = 49;
    private static final int SETTINGS = 51;
    private static final int SHARE = 53;

    @Getter
    private final Profile profile;
    @Getter
    private final PlayerCustomLadder ladder;
    /**
     * Item held by a shift-right-click copy; always a clone, so later edits to the copied place do
     * not reach it, and it lives only as long as this screen object.
     */
    private ItemStack clipboard;

    public CustomKitMainGui(Profile profile, PlayerCustomLadder ladder) {
        super(GuiType.PlayerCustom_MainMenu);
        this.profile = profile;
        this.ladder = ladder;
        // Key 1 of the Gui's map holds the single six-row (54-slot) page; %name% in the title
        // becomes the ladder's display name.
        this.gui.put(1, InventoryUtil.createInventory(StaticItems.mainGuiTitle().replace("%name%", ladder.getDisplayName()), 6));
        build();
    }

    /**
     * The kit place (player inventory numbering: 0-35 storage, 36-39 boots to helmet, 40 off-hand) a
     * screen slot shows; -1 for none.
     */
    private static int position(int slot) {
        // Top row: slot 0 shows the helmet place (39) down to slot 3 for the boots (36), e.g. slot
        // 2 -> 37.
        if (slot >= 0 && slot <= 3) return 39 - slot;
        if (slot == 4) return 40;
        if (slot >= 9 && slot <= 35) return slot;
        // The fifth row is the hotbar: slot 36 -> 0, slot 44 -> 8. Rows two to four keep their
        // numbers, so slots 5-8 and the whole bottom row stay -1.
        if (slot >= 36 && slot <= 44) return slot - 36;
        return -1;
    }

    /**
     * Reads the ladder's live kit arrays: 0-35 from storage, 36-39 from armour at position - 36
     * (36, the boots, -> index 0), 40 and up from the first extra slot. The position must be one
     * that position() can return.
     */
    public ItemStack get(int position) {
        KitData kit = ladder.getKitData();
        return position < 36 ? kit.getStorage()[position] : position < 40 ? kit.getArmor()[position - 36] : kit.getExtra()[0];
    }

    /**
     * Puts the item (null empties the place) in the kit and saves the profile.
     */
    public void set(int position, ItemStack item) {
        KitData kit = ladder.getKitData();
        if (position < 36) kit.getStorage()[position] = item;
        else if (position < 40) kit.getArmor()[position - 36] = item;
        else kit.getExtra()[0] = item;
        // Every write saves at once, so there is no separate step to commit the kit.
        profile.save();
    }

    /**
     * Back to this screen, redrawn.
     */
    public void reopen(Player player) {
        // Redraws before opening, because a sub-screen may have changed places through set().
        update();
        open(player);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            int position = position(slot);
            // Slots without a place get the general filler; an empty place falls through to a
            // placeholder below.
            ItemStack item = position < 0 ? BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get() : get(position);
            if (item == null) {
                // Armour and off-hand places have their own placeholder; the rest get the hotbar
                // one for 0-8 and the inventory one for 9-35.
                item = switch (position) {
                    case 39 -> StaticItems.mainGuiHeadPlaceholderIcon();
                    case 38 -> StaticItems.mainGuiChestPlaceholderIcon();
                    case 37 -> StaticItems.mainGuiLegsPlaceholderIcon();
                    case 36 -> StaticItems.mainGuiBootsPlaceholderIcon();
                    case 40 -> StaticItems.mainGuiOffHandPlaceholderIcon();
                    default -> position < 9 ? StaticItems.mainGuiHotbarPlaceholderIcon() : StaticItems.mainGuiInventoryPlaceholderIcon();
                };
            }
            inventory.setItem(slot, item);
        }
        inventory.setItem(BACK, StaticItems.mainGuiBack());
        inventory.setItem(RESET, StaticItems.mainGuiResetKitIcon());
        inventory.setItem(GUIDE, StaticItems.mainGuiGuideIcon());
        inventory.setItem(NAME, StaticItems.mainGuiChangeName());
        inventory.setItem(SETTINGS, StaticItems.mainGuiSettingsIcon());
        inventory.setItem(SHARE, StaticItems.mainGuiShareKit());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Always cancelled, so no item ever moves between the screen and the player's inventory;
        // every change goes through set() or RESET.
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Raw slots past the 54 screen slots belong to the player's own inventory and count as no
        // place.
        int position = e.getRawSlot() < gui.get(1).getSize() ? position(e.getRawSlot()) : -1;
        switch (e.getRawSlot()) {
            case BACK -> new PlayerCustomKitSelectorGui(profile).open(player);
            case RESET -> {
                KitData kit = ladder.getKitData();
                // RESET empties every storage, armour and extra place at once, then saves and
                // redraws.
                Arrays.fill(kit.getStorage(), null);
                Arrays.fill(kit.getArmor(), null);
                Arrays.fill(kit.getExtra(), null);
                profile.save();
                update();
            }
            // The typed answer renames the ladder's settings, is saved, and opens a fresh screen,
            // which starts with an empty clipboard.
            case NAME -> PlayerKitManager.getInstance().askInput(player, PracticeConfig.playerKit().getGui().getMain().getIcons().getChangeName().getName(), name -> {
                ladder.getSettings().setName(name);
                profile.save();
                new CustomKitMainGui(profile, ladder).open(player);
            });
            case SETTINGS -> new CustomKitSettingsGui(this).open(player);
            case SHARE -> {
                // shareKit returns a code; the screen then closes and each configured share line
                // is sent with %code% set to that code.
                String code = PlayerKitManager.getInstance().shareKit(ladder);
                player.closeInventory();
                PracticeConfig.language().getCustomPlayerKit().getCustomKitShare().forEach(line -> Common.sendMmMessage(player, line.replace("%code%", code)));
            }
            default -> {
                // Any other slot that maps to a place is a kit edit; clicks on filler do nothing.
                if (position >= 0) clickPlace(player, e, position);
            }
        }
    }

    /**
     * Picks the action from the click. Shift-left clears the place and shift-right copies or
     * pastes. A right click opens the amount screen for stackable items (max stack above 1) and
     * the enchant screen otherwise. Any other click opens the armour picker on places 36-39 and
     * the category picker elsewhere.
     */
    private void clickPlace(Player player, InventoryClickEvent e, int position) {
        ItemStack item = get(position);
        if (e.isShiftClick() && e.isLeftClick()) {
            set(position, null);
            update();
        } else if (e.isShiftClick()) {
            // Copies a filled place, pastes into an empty one.
            if (item != null) clipboard = item.clone();
            else if (clipboard != null) set(position, clipboard.clone());
            // Redraws even when nothing changed, e.g. a shift-right click on an empty place with
            // an empty clipboard; pasting a clone lets the same clipboard fill further places.
            update();
        } else if (e.isRightClick()) {
            // A right click on an empty place does nothing, as there is no item to size or
            // enchant.
            if (item == null) return;
            if (item.getMaxStackSize() > 1) new CustomKitAmountGui(this, position).open(player);
            else new CustomKitEnchantGui(this, position).open(player);
        } else if (position >= 36 && position <= 39) {
            new CustomKitArmorGui(this, position).open(player);
        } else {
            new CustomKitCategoryGui(this, position).open(player);
        }
    }
}
