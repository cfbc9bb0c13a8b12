/*
 * Shows the player's own custom ladders in a three-row screen: a guide at the top, and per place a
 * kit icon in row 2 and a selected or unselected marker in row 3. The number of places is the
 * player's custom ladder limit. Ladders come from the profile's custom ladders keyed by number;
 * missing ones are shown as fresh ladders that aren't stored. Clicking a kit stores it and opens
 * the custom kit builder with CUSTOM_EDITOR status. Clicking a marker toggles the profile's
 * selected custom ladder, allowing only ladders with items, then saves and redraws.
 */
package dev.obvivan.practice.manager.gui.guis.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.KitEditor;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.playercustom.CustomKitMainGui;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.CustomLadderData;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The player's own ladders (guis.yml KIT-EDITOR.PLAYER-CUSTOM-KIT-SELECTOR), as many as the group's
 * CUSTOM-KIT: a click on a kit opens the custom kit builder, the terracotta below selects it to play.
 */
public class PlayerCustomKitSelectorGui extends Gui {

    /**
     * Top row, middle column.
     */
    private static final int GUIDE = 4;

    private final Profile profile;

    public PlayerCustomKitSelectorGui(Profile profile) {
        super(GuiType.CustomLadder_CustomKitSelector);
        this.profile = profile;
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle(), 3));
        build();
    }

    private static KitEditor.PlayerCustomKitSelector config() {
        return PracticeConfig.guis().getGuis().getKitEditor().getPlayerCustomKitSelector();
    }

    private int places() {
        return PlayerKitManager.getCustomLadderLimit(profile.getPlayer().getPlayer());
    }

    /**
     * The own ladder of that number; a new one, kept only once the builder opens it, when there is none.
     */
    private PlayerCustomLadder ladder(int id) {
        PlayerCustomLadder ladder = profile.getCustomLadders().get(id);
        // Built fresh on every call for an empty place; handleClickEvent puts it into the profile
        // only when the kit icon is clicked.
        return ladder != null ? ladder : new PlayerCustomLadder(profile.getUuid(), id, new CustomLadderData());
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        KitEditor.PlayerCustomKitSelector.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        inventory.clear();
        inventory.setItem(GUIDE, BackendUtil.getGuiItem(icons.getGuide()).get());
        for (int id = 1; id <= places(); id++) {
            int column = PlayerKitManager.column(id, places());
            inventory.setItem(9 + column, BackendUtil.getGuiItem(icons.getKit()).replace("%kit%", ladder(id).getDisplayName()).get());
            // Objects.equals copes with no ladder selected, where the selection is null.
            inventory.setItem(18 + column, BackendUtil.getGuiItem(Objects.equals(profile.getSelectedCustomLadder(), id)
                    ? icons.getSelected() : icons.getUnselected()).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int id = 0;
        for (int k = 1; k <= places(); k++) {
            // A slot matches a place if it is in that place's column in row 2 or row 3; id 0 means
            // the click hit neither.
            if (e.getRawSlot() == 9 + PlayerKitManager.column(k, places()) || e.getRawSlot() == 18 + PlayerKitManager.column(k, places())) id = k;
        }
        if (id == 0) return;
        // With a matching place, a raw slot under 18 can only be row 2, the kit icon.
        if (e.getRawSlot() < 18) {
            PlayerCustomLadder ladder = ladder(id);
            profile.getCustomLadders().put(id, ladder);
            profile.setStatus(ProfileStatus.CUSTOM_EDITOR);
            new CustomKitMainGui(profile, ladder).open(player);
            return;
        }
        // Clicking the selected place's marker clears the selection.
        if (Objects.equals(profile.getSelectedCustomLadder(), id)) {
            profile.setSelectedCustomLadder(null);
        } else if (!ladder(id).hasItems()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCustomPlayerKit().getOnlySelectEnabledCustoms());
            return;
        } else {
            profile.setSelectedCustomLadder(id);
        }
        profile.save();
        update();
    }
}
