/*
 * Draws a six-row grid with one column per InventoryType, its name on top and its stored armour in
 * the four rows below, and stores the clicking admin's worn armour for the column clicked. update
 * redraws the whole grid from InventoryManager, and the click handler calls it after each store so
 * the column shows the copy just saved.
 */
package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvArmor;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The armour worn with each hotbar layout, a column each (guis.yml SETUP.SERVER.LOBBY-ARMORS):
 * clicking a column gives that layout the armour the admin wears.
 */
public class LobbyArmorGui extends Gui {
    /**
     * Slot 49 is the middle of the bottom row, below the 45 slots that clicks can assign.
     */
    private static final int BACK = 49;

    public LobbyArmorGui() {
        super(GuiType.Server_LobbyArmor);
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getServer().getLobbyArmors().getTitle(), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Setup.Server.LobbyArmors.Icons icons = PracticeConfig.guis().getGuis().getSetup().getServer().getLobbyArmors().getIcons();
        Inventory inventory = gui.get(1);
        // Every slot first gets the filler, so slots without a column or a piece never keep an old
        // item.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        InventoryType[] types = InventoryType.values();
        for (int column = 0; column < Math.min(9, types.length); column++) {
            inventory.setItem(column, BackendUtil.getGuiItem(icons.getNameItem()).replace("%inventoryName%", types[column].name()).get());
            InvArmor armor = InventoryManager.getInstance().getInvArmors().get(types[column]);
            // A type with no stored armour is drawn as four empty pieces, each shown as the second
            // filler.
            ItemStack[] pieces = armor == null ? new ItemStack[4] : armor.getArmorContent();
            // Helmet on top, boots at the bottom.
            for (int row = 1; row <= 4; row++) {
                // getArmorContents lists boots first and helmet last, so row 1 reads index 3; for
                // column 2, row 1 is slot 11 and row 4 is slot 38, holding index 0.
                ItemStack piece = pieces[4 - row];
                // Shown pieces are clones, so the screen's items are separate objects from the
                // stored armour.
                inventory.setItem(row * 9 + column, piece != null ? piece.clone() : BackendUtil.getGuiItem(icons.getFillerItem2()).get());
            }
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Any slot in rows 0 to 4 of a column selects that type, name row included; slot 38 gives
        // column 2. Raw slots of 45 and above, the bottom row and the admin's own inventory,
        // assign nothing.
        int column = e.getRawSlot() % 9;
        if (e.getRawSlot() == BACK) {
            GuiManager.getInstance().searchGui(GuiType.Server_Hub).open(player);
        } else if (e.getRawSlot() < 45 && column < InventoryType.values().length) {
            // The worn armour is copied piece by piece, empty slots kept as null, so later changes
            // to what the admin wears do not reach the stored armour.
            InventoryManager.getInstance().setInvArmor(InventoryType.values()[column], Arrays.stream(player.getInventory().getArmorContents())
                    .map(item -> item == null ? null : item.clone()).toArray(ItemStack[]::new));
            update();
        }
    }
}
