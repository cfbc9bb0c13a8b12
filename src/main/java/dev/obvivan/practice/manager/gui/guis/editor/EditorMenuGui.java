/*
 * Builds a three-row menu of filler with two choices. One leads to the ladder selector for premade
 * ladders, the other to the player's own custom ladders. Every click is cancelled. The own-ladder
 * route is refused with the no-custom-kit message when the player's custom ladder limit is zero,
 * so that selector is never opened with no places.
 */
package dev.obvivan.practice.manager.gui.guis.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.KitEditor;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The kit editor's menu (guis.yml KIT-EDITOR.EDITOR-MENU): a premade ladder's layouts or the
 * player's own ladders.
 */
public class EditorMenuGui extends Gui {

    /**
     * Row 2, columns 3 and 7 of the 27-slot screen; update places the icons here and
     * handleClickEvent compares raw slots with the same values.
     */
    private static final int PREMADE = 11;
    private static final int PLAYER = 15;

    public EditorMenuGui() {
        super(GuiType.CustomLadder_EditorMenu);
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle(), 3));
        build();
    }

    private static KitEditor.EditorMenu config() {
        return PracticeConfig.guis().getGuis().getKitEditor().getEditorMenu();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        KitEditor.EditorMenu.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        // Every slot gets filler first, and the two choices then overwrite theirs.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(PREMADE, BackendUtil.getGuiItem(icons.getPremadeLadder()).get());
        inventory.setItem(PLAYER, BackendUtil.getGuiItem(icons.getPlayerLadder()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == PREMADE) {
            new LadderSelectorGui().open(player);
        } else if (e.getRawSlot() == PLAYER) {
            // A limit of zero means the player has no own-ladder places to show.
            if (PlayerKitManager.getCustomLadderLimit(player) == 0) {
                Common.sendMmMessage(player, PracticeConfig.language().getCustomPlayerKit().getNoCustomKit());
                return;
            }
            new PlayerCustomKitSelectorGui(ProfileManager.getInstance().getProfile(player)).open(player);
        }
    }
}
