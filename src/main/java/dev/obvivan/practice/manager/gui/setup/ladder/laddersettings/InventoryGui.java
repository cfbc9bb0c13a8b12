/*
 * Displays a ladder's kit from its KitData (storage, armour, off-hand and potion effects), laid
 * out like a player inventory in a six-row screen. The screen only shows the kit. Clicks go back
 * to the ladder's main screen or, for editable ladders, on to the unranked custom-kit extras.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadder;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.KitData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Shows a ladder's kit (guis.yml SETUP.LADDER.INVENTORY): the storage in the first four rows
 * (hotbar last), then the armour and the off-hand; editable ladders lead on to the custom kit extras.
 */
public class InventoryGui extends Gui {
    /**
     * Armour fills slots 36 to 39 and the off-hand slot 40; the bottom row holds the buttons.
     */
    private static final int ARMOR = 36, OFFHAND = 40, BACK = 45, CUSTOM_KIT = 49, EFFECTS = 53;

    private final NormalLadder ladder;

    public InventoryGui(NormalLadder ladder) {
        super(GuiType.Ladder_Inventory);
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getInventory().getTitle()
                .replace("%ladder%", ladder.getName()), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadder.Inventory.Icons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getInventory().getIcons();
        Inventory inventory = gui.get(1);
        inventory.clear();
        KitData kit = ladder.getKitData();
        ItemStack[] storage = kit.getStorage();
        // Storage indexes 0 to 8 are the hotbar and go to the fourth row; 9 to 35 fill rows one to
        // three. Example: storage[0] goes to slot 27, storage[9] to slot 0, storage[35] to slot
        // 26.
        for (int i = 0; storage != null && i < Math.min(36, storage.length); i++) inventory.setItem(i < 9 ? 27 + i : i - 9, storage[i]);
        // The armour array runs boots to helmet; shown helmet first.
        ItemStack[] armor = kit.getArmor();
        // Example: armor[0] lands in slot 39 and armor[3] in slot 36.
        for (int i = 0; armor != null && i < Math.min(4, armor.length); i++) inventory.setItem(ARMOR + 3 - i, armor[i]);
        // Only the first entry of the extra array is shown, in the off-hand slot.
        if (kit.getExtra() != null && kit.getExtra().length > 0) inventory.setItem(OFFHAND, kit.getExtra()[0]);
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        inventory.setItem(CUSTOM_KIT, BackendUtil.getGuiItem(ladder.isEditable() ? icons.getCustomKitEditor().getEditable()
                : icons.getCustomKitEditor().getNotEditable()).get());
        inventory.setItem(EFFECTS, effectsItem(icons.getEffects()));
        updatePlayers();
    }

    private ItemStack effectsItem(SetupLadder.Inventory.Icons.Effects icons) {
        // With no effects, the no-effect icon is used with only %ladder% filled in.
        if (ladder.getKitData().getEffects().isEmpty()) return BackendUtil.getGuiItem(icons.getNoEffect()).replace("%ladder%", ladder.getName()).get();
        List<String> lore = new ArrayList<>();
        for (String line : icons.getHasEffect().getLore()) {
            // Each lore line except one that is exactly %effects% is copied with %ladder%
            // replaced. That line becomes one line per effect, so the template can place the list
            // anywhere.
            if (!line.equals("%effects%")) {
                lore.add(line.replace("%ladder%", ladder.getName()));
                continue;
            }
            for (PotionEffect effect : ladder.getKitData().getEffects()) {
                lore.add(icons.getHasEffect().getEffectFormat().replace("%name%", effect.getType().getKey().getKey())
                        .replace("%amplifier%", String.valueOf(effect.getAmplifier() + 1))
                        .replace("%time%", effect.isInfinite() ? "∞" : effect.getDuration() / 20 + "s"));
            }
        }
        // The built lore replaces the configured lore of the has-effect icon.
        return BackendUtil.getGuiItem(icons.getHasEffect()).setLore(lore).get();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == BACK) LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Main);
        else if (e.getRawSlot() == CUSTOM_KIT && ladder.isEditable()) LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_CustomKitExtra_unRanked);
    }
}
