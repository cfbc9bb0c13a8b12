/*
 * Shows a list of items over one or more pages and puts the clicked one into the kit place. Each
 * page is its own inventory in gui, keyed from 1; the top rows hold items and the last row holds
 * back, previous, next and, for potions, the drinkable/splash switch. The page a player is on
 * comes from inGuiPlayers, so the clicked slot maps to an index across pages. Whether splash is
 * null decides both the back icon and whether the switch exists.
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One category's items (playerkit.yml ITEMS.ITEMS-GUI), paged above a row of navigation; a click puts
 * the item in the kit place. The potion category shows the drinkable or the splash potions with a
 * switch between them.
 */
public class CustomKitItemsGui extends Gui {

    private final CustomKitMainGui main;
    private final int position;
    private final List<ItemStack> items;
    /**
     * Null outside the potion category.
     */
    private final Boolean splash;

    public CustomKitItemsGui(CustomKitMainGui main, int position, GuiType type, String title, List<ItemStack> items) {
        this(main, position, type, title, items, null);
    }

    public CustomKitItemsGui(CustomKitMainGui main, int position, boolean splash) {
        this(main, position, GuiType.PlayerCustom_Potions, StaticItems.potionsGuiTitle(),
                splash ? StaticItems.potionsGuiSplashPotions() : StaticItems.potionsGuiDrinkablePotions(), splash);
    }

    private CustomKitItemsGui(CustomKitMainGui main, int position, GuiType type, String title, List<ItemStack> items, Boolean splash) {
        super(type);
        this.main = main;
        this.position = position;
        this.items = items;
        this.splash = splash;
        // One inventory per page, each with categoryGuiPageSize rows, and the last row kept for
        // navigation.
        for (int page = 1; page <= PageUtil.getMaxPage(items.size(), spaces()); page++) {
            gui.put(page, InventoryUtil.createInventory(title, StaticItems.categoryGuiPageSize()));
        }
        build();
    }

    private int spaces() {
        // Item slots per page, meaning every row but the last; 6 rows give 45, which puts back at
        // 45, previous at 48, the switch at 49 and next at 50.
        return (StaticItems.categoryGuiPageSize() - 1) * 9;
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        int spaces = spaces();
        gui.forEach((page, inventory) -> {
            inventory.clear();
            // With 45 spaces, page 2 shows items 45 to 89; null entries leave their slot empty.
            for (int i = 0; i < spaces && (page - 1) * spaces + i < items.size(); i++) inventory.setItem(i, items.get((page - 1) * spaces + i));
            inventory.setItem(spaces, splash != null ? StaticItems.potionsGuiBackIcon() : StaticItems.categoryGuiPageBackIcon().getItem());
            if (page > 1) inventory.setItem(spaces + 3, StaticItems.categoryGuiPagePreviousIcon().getItem());
            if (splash != null) inventory.setItem(spaces + 4, splash ? StaticItems.potionsGuiSwitchDrinkableIcon() : StaticItems.potionsGuiSwitchSplashIcon());
            // Next appears only when a further page inventory exists.
            if (gui.containsKey(page + 1)) inventory.setItem(spaces + 5, StaticItems.categoryGuiPageNextIcon().getItem());
        });
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // A player with no recorded page counts as being on page 1.
        int page = inGuiPlayers.getOrDefault(player, 1);
        int slot = e.getRawSlot();
        int spaces = spaces();
        // With 45 spaces, slot 3 on page 2 is index 48.
        int index = (page - 1) * spaces + slot;
        // Null entries ignore clicks; a clone is stored so main never shares the list's stack.
        if (slot < spaces && index < items.size() && items.get(index) != null) {
            main.set(position, items.get(index).clone());
            main.reopen(player);
        } else if (slot == spaces) {
            // Both back icons lead to a fresh category GUI for the same place.
            new CustomKitCategoryGui(main, position).open(player);
        } else if (slot == spaces + 3 && page > 1) {
            open(player, page - 1);
        } else if (slot == spaces + 5 && gui.containsKey(page + 1)) {
            open(player, page + 1);
        } else if (slot == spaces + 4 && splash != null) {
            // Switching builds a new GUI for the other potion kind.
            new CustomKitItemsGui(main, position, !splash).open(player);
        }
    }
}
