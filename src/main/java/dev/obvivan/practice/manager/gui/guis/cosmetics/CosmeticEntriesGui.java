/*
 * Base for the screens that pick one entry of a cosmetic category. The constructor fixes the
 * layout from the entry list, then builds at once, so the abstract methods run inside the base
 * constructor; they may only use profile and static config. A click maps its slot back to an
 * entry, checks the permission, stores the choice, saves the profile and redraws.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsPermissionManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A screen of one cosmetic's entries (seven a row inside a border, back in the last row): a click
 * chooses an entry the player has the permission of, NONE or the chosen one again takes it off.
 * The choice is saved in the profile.
 */
public abstract class CosmeticEntriesGui extends Gui {
    private static final int MAX_ROWS = 6;

    protected final Profile profile;
    private final String category;
    private final Gui backGui;
    private final List<String> ids;
    private final int backSlot;

    protected CosmeticEntriesGui(GuiType type, String title, String category, Profile profile, Gui backGui, List<String> ids) {
        super(type);
        this.profile = profile;
        this.category = category;
        this.backGui = backGui;
        // The screen has two border rows plus one row per seven entries, capped at six. For
        // example, 10 entries give 3 + 9 / 7 = 4 rows, and 40 entries give 8, which is cut to 6.
        // An empty list still gets 3 rows.
        int rows = Math.min(MAX_ROWS, 3 + (Math.max(ids.size(), 1) - 1) / 7);
        // Entries that don't fit inside the border are dropped; with 6 rows only (6 - 2) * 7 = 28
        // are kept. The ArrayList copy also stops later changes to the caller's list from reaching
        // this screen.
        this.ids = new ArrayList<>(ids.subList(0, Math.min(ids.size(), (rows - 2) * 7)));
        // The back button sits at the first slot of the last row, for example slot 27 with 4 rows.
        this.backSlot = (rows - 1) * 9;
        this.gui.put(1, InventoryUtil.createInventory(title, rows));
        build();
    }

    protected abstract String getChosen();

    protected abstract void setChosen(Player player, String id);

    protected abstract ItemStack icon(String id, boolean chosen, boolean unlocked);

    protected abstract String noPermissionMessage();

    protected String permissionNode(String id) {
        return CosmeticsPermissionManager.getEntryPermissionNode(category, id);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        inventory.clear();
        // When this is null, every entry is drawn as locked.
        Player player = profile.getPlayer().getPlayer();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            // NONE counts as chosen when nothing is chosen, so the "off" entry is marked by
            // default.
            boolean chosen = id.equals(getChosen()) || (id.equals("NONE") && getChosen() == null);
            inventory.setItem(slot(i), icon(id, chosen, player != null && CosmeticsPermissionManager.hasEntryPermission(player, category, id)));
        }
        inventory.setItem(backSlot, BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getCosmetics().getIcons().getBackTo()).get());
        updatePlayers();
    }

    private static int slot(int index) {
        // Turns an index into a slot inside the border, seven per row from slot 10. For example,
        // index 0 gives 10, 6 gives 16 and 7 gives 19.
        return 10 + index / 7 * 9 + index % 7;
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == backSlot) {
            backGui.update(true);
            backGui.open(player);
            return;
        }
        String id = null;
        for (int i = 0; i < ids.size(); i++) {
            if (slot(i) == e.getRawSlot()) id = ids.get(i);
        }
        if (id == null) return;
        // Clicking the entry already chosen skips the permission check, so a choice can always be
        // taken off even after its permission is gone.
        if (!id.equals(getChosen()) && !CosmeticsPermissionManager.hasEntryPermission(player, category, id)) {
            Common.sendMmMessage(player, noPermissionMessage());
            return;
        }
        // Choosing NONE, or the chosen entry again, stores null. The choice is then saved to the
        // profile, and the screen is redrawn from it.
        setChosen(player, id.equals("NONE") || id.equals(getChosen()) ? null : id);
        profile.save();
        update();
    }
}
