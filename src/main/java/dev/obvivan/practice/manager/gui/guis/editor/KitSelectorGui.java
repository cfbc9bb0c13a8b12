/*
 * Shows a player's layouts of one ladder in a five-row screen, one column per kit place, read from
 * the profile's custom kits under the ladder name, keyed by kit number as text. Row 2 holds
 * create, the existing kit, or NO-PERMISSION; rows 3 and 4 hold edit and delete only for existing
 * kits. A click is mapped back to a kit number with the same PlayerKitManager.column used for
 * layout. It then opens the editor (always unranked first) or deletes the entry, rechecking first
 * that the ladder is still available.
 */
package dev.obvivan.practice.manager.gui.guis.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.KitEditor;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A player's layouts of one ladder (guis.yml KIT-EDITOR.KIT-SELECTOR): a column per kit place with
 * create or the kit, edit and delete; the places past the group's MODIFIABLE-KIT-PER-LADDER show
 * NO-PERMISSION.
 */
public class KitSelectorGui extends Gui {

    private static final int BACK = 40;

    private final Profile profile;
    private final NormalLadder ladder;

    public KitSelectorGui(Profile profile, NormalLadder ladder) {
        super(GuiType.CustomLadder_Summary);
        this.profile = profile;
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getKitEditor().getKitSelector().getTitle()
                .replace("%ladder%", ladder.getName()), 5));
        build();
    }

    private int places() {
        // Clamped to 1 to 9 because each place needs its own column in a nine-wide row: a limit of
        // 12 gives 9 and 0 gives 1.
        return Math.max(1, Math.min(9, PlayerKitManager.getMaxKitLimit()));
    }

    private Map<String, ProfileData.CustomKit> kits() {
        // The fallback is only read; deleting goes through getCustomKits directly, and only for
        // kits that exist.
        return profile.getCustomKits().getOrDefault(ladder.getName(), Map.of());
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        KitEditor.KitSelector.Icons icons = PracticeConfig.guis().getGuis().getKitEditor().getKitSelector().getIcons();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) {
            // Rows 1 and 5 take the first filler and rows 2 to 4 the second; the place icons
            // overwrite them next.
            inventory.setItem(i, BackendUtil.getGuiItem(i < 9 || i >= 36 ? icons.getFillerItem1() : icons.getFillerItem2()).get());
        }
        int allowed = PlayerKitManager.getKitLimit(profile.getPlayer().getPlayer());
        for (int k = 1; k <= places(); k++) {
            int column = PlayerKitManager.column(k, places());
            // Places above the player's own limit show NO-PERMISSION even if a kit is stored
            // there.
            if (k > allowed) {
                inventory.setItem(9 + column, BackendUtil.getGuiItem(icons.getNoPermission()).get());
            } else if (kits().containsKey(String.valueOf(k))) {
                inventory.setItem(9 + column, BackendUtil.getGuiItem(icons.getExistingKit()).replace("%kit%", String.valueOf(k)).get());
                inventory.setItem(18 + column, BackendUtil.getGuiItem(icons.getEditKit()).get());
                inventory.setItem(27 + column, BackendUtil.getGuiItem(icons.getDeleteKit()).get());
            } else {
                inventory.setItem(9 + column, BackendUtil.getGuiItem(icons.getCreateKit()).get());
            }
        }
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackToKitSelector()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == BACK) {
            new LadderSelectorGui().open(player);
            return;
        }
        // Row 0 to 4 of the clicked slot; e.g. slot 20 is row 2, column 2.
        int row = e.getRawSlot() / 9;
        int kit = 0;
        for (int k = 1; k <= places(); k++) {
            // If no place lays out in this column, kit stays 0 and the guard below ignores the
            // click.
            if (PlayerKitManager.column(k, places()) == e.getRawSlot() % 9) kit = k;
        }
        boolean exists = kits().containsKey(String.valueOf(kit));
        // Rejects clicks that match no place or a place over the limit, clicks outside rows 1 to
        // 3, and edit or delete rows of empty places.
        if (kit == 0 || kit > PlayerKitManager.getKitLimit(player) || row < 1 || row > 3 || (row > 1 && !exists)) return;
        if (!LadderSelectorGui.available(ladder)) {
            Common.sendMmMessage(player, PracticeConfig.language().getLadder().getKitEditor().getKitSelector().getNotAvailable()
                    .replace("%ladder%", ladder.getName()));
            new LadderSelectorGui().open(player);
        } else if (row == 3) {
            // Row 3 only gets here with exists true, so the ladder's inner map is present.
            profile.getCustomKits().get(ladder.getName()).remove(String.valueOf(kit));
            // The ladder's entry is dropped once it is empty, so the map keeps no empty inner
            // maps.
            if (kits().isEmpty()) profile.getCustomKits().remove(ladder.getName());
            profile.save();
            update();
        } else {
            // Create in row 1 and edit in row 2 both open the editor, which loads the saved layout
            // or the ladder's kit.
            new KitEditorGui(profile, ladder, kit, false).open(player);
        }
    }
}
