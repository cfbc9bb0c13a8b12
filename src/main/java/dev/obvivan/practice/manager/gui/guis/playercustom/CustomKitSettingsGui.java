/*
 * Shows the ladder settings of CustomKitMainGui's ladder on a four-row screen and changes them one
 * click at a time. handleClickEvent() edits the Settings object directly, saves the owning profile
 * and calls update(), which redraws every icon from the current values. Toggle icons come in
 * enabled/disabled pairs picked by toggle(); number icons get their value through a placeholder.
 * BACK hands control to the main screen's reopen().
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.CustomLadderData;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.Pair;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The own ladder's settings (playerkit.yml GUI.CUSTOM-SETTINGS): toggles flip on a click; rounds,
 * hit delay and cooldowns go down on a left click and up on a right one; knockback cycles through
 * the config's knockback types. Each change is saved.
 */
public class CustomKitSettingsGui extends Gui {

    /**
     * This order is both the cycle order on a click and the display order on the icon.
     */
    private static final List<String> KNOCKBACK_TYPES = List.of("NORMAL", "COMBO");
    /**
     * Toggles and numbers sit on the second row (10-16), cooldowns on the third (21-23), and BACK
     * in the bottom-left corner of the 36 slots.
     */
    private static final int REGENERATION = 10;
    private static final int HUNGER = 11;
    private static final int BUILD = 12;
    private static final int HEALTH_BELOW_NAME = 13;
    private static final int ROUNDS = 14;
    private static final int KNOCKBACK = 15;
    private static final int HIT_DELAY = 16;
    private static final int ENDER_PEARL = 21;
    private static final int GOLDEN_APPLE = 22;
    private static final int WIND_CHARGE = 23;
    private static final int BACK = 27;

    private final CustomKitMainGui main;

    public CustomKitSettingsGui(CustomKitMainGui main) {
        super(GuiType.PlayerCustom_Setting);
        this.main = main;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.playerKit().getGui().getCustomSettings().getTitle(), 4));
        build();
    }

    /**
     * The pair's first item stands for enabled, the second for disabled.
     */
    private static ItemStack toggle(Pair<ItemStack, ItemStack> icons, boolean enabled) {
        return enabled ? icons.getFirst() : icons.getSecond();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        CustomLadderData.Settings settings = main.getLadder().getSettings();
        Inventory inventory = gui.get(1);
        // Every slot gets filler first; the icons then overwrite their own slots.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        inventory.setItem(REGENERATION, toggle(StaticItems.regenItem(), settings.isRegeneration()));
        inventory.setItem(HUNGER, toggle(StaticItems.hungerItem(), settings.isHunger()));
        inventory.setItem(BUILD, toggle(StaticItems.buildItem(), settings.isBuild()));
        inventory.setItem(HEALTH_BELOW_NAME, toggle(StaticItems.healthBelowNameItem(), settings.isHealthBelowName()));
        inventory.setItem(ROUNDS, StaticItems.roundsItem().replace("%rounds%", String.valueOf(settings.getRounds())).get());
        // Lists every type, the current one green behind a marker and the rest grey, e.g. with
        // COMBO set: "<gray>NORMAL <green>» COMBO".
        inventory.setItem(KNOCKBACK, StaticItems.knockbackItem().replace("%knockbackTypes%", KNOCKBACK_TYPES.stream()
                .map(type -> (type.equals(settings.getKnockback()) ? "<green>» " : "<gray>") + type).collect(Collectors.joining(" "))).get());
        // Stored in ticks and shown in seconds: 10 ticks -> 0.5.
        inventory.setItem(HIT_DELAY, StaticItems.hitdelayItem().replace("%hitdelay%", String.valueOf(settings.getHitDelay() / 20.0)).get());
        inventory.setItem(ENDER_PEARL, value(StaticItems.enderpearlItem(), "%epCooldown%", settings.getEnderPearlCooldown()));
        inventory.setItem(GOLDEN_APPLE, value(StaticItems.gappleItem(), "%gaCooldown%", settings.getGoldenAppleCooldown()));
        inventory.setItem(WIND_CHARGE, value(StaticItems.windChargeItem(), "%windChargeCooldown%", settings.getWindChargeCooldown()));
        inventory.setItem(BACK, StaticItems.backToItem());
        updatePlayers();
    }

    private static ItemStack value(GuiItem icon, String placeholder, int value) {
        return icon.replace(placeholder, String.valueOf(value)).get();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        CustomLadderData.Settings settings = main.getLadder().getSettings();
        // A right click raises a number by one step; any other click lowers it.
        int step = e.isRightClick() ? 1 : -1;
        switch (e.getRawSlot()) {
            case REGENERATION -> settings.setRegeneration(!settings.isRegeneration());
            case HUNGER -> settings.setHunger(!settings.isHunger());
            case BUILD -> settings.setBuild(!settings.isBuild());
            case HEALTH_BELOW_NAME -> settings.setHealthBelowName(!settings.isHealthBelowName());
            // Rounds stop at 1, e.g. a left click on 1 keeps 1.
            case ROUNDS -> settings.setRounds(Math.max(1, settings.getRounds() + step));
            // Next type in the list, wrapping around: COMBO (index 1) -> (1 + 1) % 2 = 0 ->
            // NORMAL. A value not in the list (index -1) becomes NORMAL.
            case KNOCKBACK -> settings.setKnockback(KNOCKBACK_TYPES.get((KNOCKBACK_TYPES.indexOf(settings.getKnockback()) + 1) % KNOCKBACK_TYPES.size()));
            // A tenth of the normal 20-tick delay a click.
            case HIT_DELAY -> settings.setHitDelay(Math.max(0, settings.getHitDelay() + 2 * step));
            // Cooldowns move by 1 a click and stop at 0.
            case ENDER_PEARL -> settings.setEnderPearlCooldown(Math.max(0, settings.getEnderPearlCooldown() + step));
            case GOLDEN_APPLE -> settings.setGoldenAppleCooldown(Math.max(0, settings.getGoldenAppleCooldown() + step));
            case WIND_CHARGE -> settings.setWindChargeCooldown(Math.max(0, settings.getWindChargeCooldown() + step));
            // Returns before the save and redraw, as no setting changed.
            case BACK -> {
                main.reopen((Player) e.getWhoClicked());
                return;
            }
            // Clicks on filler leave the settings alone and skip the save and redraw.
            default -> {
                return;
            }
        }
        // Saves the whole profile the ladder belongs to, then redraws so the clicked icon shows
        // its new value.
        main.getProfile().save();
        update();
    }
}
