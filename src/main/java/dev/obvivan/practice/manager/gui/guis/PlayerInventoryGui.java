/*
 * Shows a read-only six-row copy of a target player's inventory along with their health, hunger
 * and active potion effects. The constructor creates the one page and calls build, which only
 * calls update. update copies the items through place, fills the bottom info row, and draws the
 * health, hunger and effects icons. Every click is cancelled. place is public and static, so any
 * inventory can get the same layout from raw item arrays.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * guis.yml PLAYER-INVENTORY: a copy of a player's inventory (storage, hotbar, armour and off-hand)
 * with their health, hunger and potion effects, for staff to look at.
 */
public class PlayerInventoryGui extends Gui {

    private final Player target;

    public PlayerInventoryGui(Player target) {
        super(GuiType.Player_Inventory);
        this.target = target;
        // Six rows give 54 slots: 0 to 35 for storage and hotbar, 36 to 39 for armour, 40 for
        // off-hand, and 41 to 53 for filler and info icons.
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getPlayerInventory().getTitle().replace("%player%", target.getName()), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.PlayerInventory.Icons icons = PracticeConfig.guis().getGuis().getPlayerInventory().getIcons();
        Inventory inventory = gui.get(1);
        place(inventory, target.getInventory().getStorageContents(), target.getInventory().getArmorContents(), target.getInventory().getItemInOffHand());
        // Slots 41 to 53 are filled first; slots 48 to 50 are then overwritten by the info icons.
        for (int slot = 41; slot < 54; slot++) inventory.setItem(slot, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        inventory.setItem(48, BackendUtil.getGuiItem(icons.getHealth()).replace("%health%", String.valueOf(NumberUtil.roundDouble(target.getHealth()))).get());
        inventory.setItem(49, BackendUtil.getGuiItem(icons.getHunger()).replace("%hunger%", String.valueOf(target.getFoodLevel())).get());
        Guis.PlayerInventory.Icons.Effect effect = icons.getEffect();
        List<String> lore = new ArrayList<>();
        // Each configured lore line is kept as it is, except a line containing %effects%, which is
        // replaced by one line per active effect. With no effects, that line disappears.
        for (String line : effect.getIcon().getLore()) {
            if (!line.contains("%effects%")) {
                lore.add(line);
                continue;
            }
            for (PotionEffect active : target.getActivePotionEffects()) {
                // The amplifier is zero-based, so amplifier 0 shows as level 1. Duration is in
                // ticks, so 600 ticks shows as "30s"; an infinite effect shows as ∞.
                lore.add(effect.getFormat().replace("%name%", active.getType().getKey().getKey()).replace("%amplifier%", String.valueOf(active.getAmplifier() + 1))
                        .replace("%time%", active.isInfinite() ? "∞" : active.getDuration() / 20 + "s"));
            }
        }
        inventory.setItem(50, BackendUtil.getGuiItem(effect.getIcon()).setLore(lore).get());
        updatePlayers();
    }

    /**
     * Storage rows first, the hotbar below them, then armour and off-hand as the player wears them.
     */
    public static void place(Inventory inventory, ItemStack[] storage, ItemStack[] armour, ItemStack offHand) {
        // Bukkit storage slots 0 to 8 are the hotbar and 9 to 35 are the main rows. (slot + 9) %
        // 36 maps view slot 0 to 9 and view slot 26 to 35, then view slot 27 to 0. The main rows
        // come first and the hotbar sits in the fourth row.
        for (int slot = 0; slot < 36; slot++) inventory.setItem(slot, storage[(slot + 9) % 36]);
        // Armour contents run boots, leggings, chestplate, helmet, so 3 - i puts the helmet at 36
        // and the boots at 39.
        for (int i = 0; i < 4; i++) inventory.setItem(36 + i, armour[3 - i]);
        inventory.setItem(40, offHand);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        // Every click is cancelled, so nothing can be taken out of or put into the copy.
        e.setCancelled(true);
    }
}
