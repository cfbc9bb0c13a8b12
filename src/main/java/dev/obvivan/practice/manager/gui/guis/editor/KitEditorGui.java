/*
 * Lets a player rearrange one numbered layout of a ladder's kit in their own inventory, while a
 * six-row screen offers extras and controls. open clears the player's inventory, sets EDITOR
 * status and loads the saved layout for the current weight class, or else the ladder's kit. update
 * puts the ladder's custom extra items for that class in the top four rows and the controls in the
 * bottom row. On SAVE the player's inventory is read back into KitData, converted through
 * KitFileData, stored in the profile's custom kits under the ladder name and kit number, and
 * saved. The weight-class button opens a fresh editor for the other class.
 */
package dev.obvivan.practice.manager.gui.guis.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.KitEditor;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemSerializationUtil;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.KitFileData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Editing one layout of a ladder (guis.yml KIT-EDITOR.KIT-EDITOR): the player holds the kit in their
 * own inventory to rearrange; the screen offers the ladder's custom kit extra items of the weight
 * class being edited (a click gives a copy), SAVE, LOAD-DEFAULT and CANCEL.
 */
public class KitEditorGui extends Gui {

    /**
     * Slots 0 to 35 hold extras; extras beyond 36 are not shown, and only clicks below this index
     * give an item.
     */
    private static final int EXTRA_SLOTS = 36;
    /**
     * The controls all sit in the bottom row, slots 45 to 53.
     */
    private static final int INFO = 45;
    private static final int EFFECTS = 46;
    private static final int WEIGHT_CLASS = 47;
    private static final int SAVE = 49;
    private static final int LOAD_DEFAULT = 51;
    private static final int CANCEL = 53;

    private final Profile profile;
    private final NormalLadder ladder;
    /**
     * The layout's place number; as text it is the key of this layout in the profile's custom
     * kits.
     */
    private final int kit;
    /**
     * Chooses which extras are shown and whether SAVE writes the ranked or the unranked contents.
     */
    private final boolean ranked;

    public KitEditorGui(Profile profile, NormalLadder ladder, int kit, boolean ranked) {
        super(GuiType.CustomLadder_Editor);
        this.profile = profile;
        this.ladder = ladder;
        this.kit = kit;
        this.ranked = ranked;
        this.gui.put(1, InventoryUtil.createInventory(config().getTitle().replace("%kit%", String.valueOf(kit))
                .replace("%weightClass%", weightClass(ranked)), 6));
        build();
    }

    private static KitEditor.KitEditorSection config() {
        return PracticeConfig.guis().getGuis().getKitEditor().getKitEditor();
    }

    private static String weightClass(boolean ranked) {
        return ranked ? "Ranked" : "Unranked";
    }

    /**
     * Opens the screen and puts the saved layout (else the ladder's) in the player's inventory.
     */
    @Override
    public void open(Player player) {
        super.open(player);
        InventoryManager.getInstance().clearInventory(player);
        profile.setStatus(ProfileStatus.EDITOR);
        // A null result means nothing is saved for this place and weight class, so the ladder's
        // default kit is loaded.
        KitData saved = PlayerKitManager.getInstance().getLayouts(profile, ladder, ranked).get(kit);
        load(player, saved != null ? saved : ladder.getKitData());
    }

    private static void load(Player player, KitData kit) {
        // Only storage, armor and extra are copied into a fresh KitData, so effects carried by the
        // source kit are not applied to the editing player.
        KitData layout = new KitData();
        layout.setStorage(kit.getStorage());
        layout.setArmor(kit.getArmor());
        layout.setExtra(kit.getExtra());
        layout.apply(player);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        KitEditor.KitEditorSection.Icons icons = config().getIcons();
        Inventory inventory = gui.get(1);
        inventory.clear();
        LadderData.CustomKitExtraItems extras = ladder.getData().getCustomKitExtraItems();
        // Either a missing extras section or a null string for this weight class leaves the top
        // rows empty.
        String extra = extras == null ? null : ranked ? extras.getRanked() : extras.getUnranked();
        if (extra != null) {
            int slot = 0;
            // Null entries in the decoded array are skipped without using a slot, so extras pack
            // from slot 0: [sword, null, bow] fills slots 0 and 1.
            for (ItemStack item : ItemSerializationUtil.itemStackArrayFromBase64(extra)) {
                if (item != null && slot < EXTRA_SLOTS) inventory.setItem(slot++, item);
            }
        }
        // Filler covers rows 5 and 6; the controls set afterwards overwrite their slots.
        for (int i = EXTRA_SLOTS; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        String weightClass = weightClass(ranked);
        inventory.setItem(INFO, BackendUtil.getGuiItem(icons.getInfo()).replace("%ladder%", ladder.getName())
                .replace("%kit%", String.valueOf(kit)).replace("%weightClass%", weightClass).get());
        inventory.setItem(EFFECTS, effectsIcon(icons));
        // A ladder that isn't ranked always shows the only-unranked icon. Otherwise %weightClass%
        // names the class the button switches to: "Ranked" while editing unranked on a ranked
        // ladder, else "Unranked".
        inventory.setItem(WEIGHT_CLASS, BackendUtil.getGuiItem(!ladder.isRanked() ? icons.getOnlyUnranked()
                : ranked ? icons.getSwitchToUnranked() : icons.getSwitchToRanked()).replace("%weightClass%", weightClass(ladder.isRanked() && !ranked)).get());
        inventory.setItem(SAVE, BackendUtil.getGuiItem(icons.getSave()).get());
        inventory.setItem(LOAD_DEFAULT, BackendUtil.getGuiItem(icons.getLoadDefault()).get());
        inventory.setItem(CANCEL, BackendUtil.getGuiItem(icons.getCancel()).get());
        updatePlayers();
    }

    private ItemStack effectsIcon(KitEditor.KitEditorSection.Icons icons) {
        List<PotionEffect> effects = ladder.getKitData().getEffects();
        // With no effects the plain no-effect icon is used and its lore is untouched.
        if (effects.isEmpty()) return BackendUtil.getGuiItem(icons.getNoEffect()).get();
        KitEditor.KitEditorSection.Icons.HasEffect hasEffect = icons.getHasEffect();
        List<String> lore = new ArrayList<>();
        // A lore line containing %effects% is replaced as a whole by one line per effect, so other
        // text on it is dropped.
        for (String line : hasEffect.getIcon().getLore()) {
            if (!line.contains("%effects%")) {
                lore.add(line);
                continue;
            }
            for (PotionEffect effect : effects) {
                // Amplifier is shown one-based and duration in seconds: amplifier 0 with 600 ticks
                // gives "1" and "30s".
                lore.add(hasEffect.getFormat().replace("%name%", effect.getType().getKey().getKey())
                        .replace("%amplifier%", String.valueOf(effect.getAmplifier() + 1)).replace("%time%", effect.getDuration() / 20 + "s"));
            }
        }
        return BackendUtil.getGuiItem(hasEffect.getIcon()).setLore(lore).get();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        // The player's own inventory is theirs to rearrange; nothing goes into the screen.
        if (e.getRawSlot() >= gui.get(1).getSize() && !e.isShiftClick()) return;
        e.setCancelled(true);
        // Only the extra slots yield an item; filler and control slots give null, so the default
        // branch does nothing for them.
        ItemStack clicked = e.getRawSlot() < EXTRA_SLOTS ? gui.get(1).getItem(e.getRawSlot()) : null;
        switch (e.getRawSlot()) {
            case WEIGHT_CLASS -> {
                // On a ladder that isn't ranked the button does nothing.
                if (ladder.isRanked()) new KitEditorGui(profile, ladder, kit, !ranked).open(player);
            }
            case SAVE -> {
                // Saving happens before the selector opens, so it already shows the place as
                // existing.
                save(player);
                new KitSelectorGui(profile, ladder).open(player);
            }
            // Only the player's inventory changes; nothing is stored until SAVE.
            case LOAD_DEFAULT -> load(player, ladder.getKitData());
            case CANCEL -> new KitSelectorGui(profile, ladder).open(player);
            default -> {
                // A clone is given, so the displayed extra stays in its slot for more clicks;
                // whatever doesn't fit is dropped from addItem's leftovers and never given.
                if (clicked != null) player.getInventory().addItem(clicked.clone());
            }
        }
    }

    private void save(Player player) {
        KitData layout = new KitData();
        layout.setKitData(player, false);
        KitFileData file = new KitFileData();
        file.update(layout);
        ProfileData.KitContents contents = new ProfileData.KitContents();
        contents.setInventory(file.getInventory());
        contents.setArmor(file.getArmor());
        contents.setExtra(file.getExtra());
        // Both map levels are created on demand (ladder name, then kit number as text). Saving one
        // weight class keeps the other class's contents of the same place.
        ProfileData.CustomKit custom = profile.getCustomKits().computeIfAbsent(ladder.getName(), name -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(kit), number -> new ProfileData.CustomKit());
        if (ranked) custom.setRanked(contents);
        else custom.setUnranked(contents);
        profile.save();
    }
}
