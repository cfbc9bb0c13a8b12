package dev.obvivan.practice.util;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/**
 * A kit: the 36 storage slots, the four armour pieces, the off-hand and potion effects.
 */
@Getter
@Setter
public class KitData {
    private ItemStack[] storage;
    private ItemStack[] armor;
    private ItemStack[] extra;
    private List<PotionEffect> effects = new ArrayList<>();

    /**
     * Takes the player's inventory and armour as the kit, and their active effects too when asked.
     */
    public void setKitData(Player player, boolean withEffects) {
        PlayerInventory inventory = player.getInventory();
        storage = cloneAll(inventory.getStorageContents());
        armor = cloneAll(inventory.getArmorContents());
        extra = cloneAll(inventory.getExtraContents());
        effects = withEffects ? new ArrayList<>(player.getActivePotionEffects()) : new ArrayList<>();
    }

    /**
     * Puts the kit on the player, replacing what they had.
     */
    public void apply(Player player) {
        PlayerInventory inventory = player.getInventory();
        inventory.clear();
        if (storage != null) inventory.setStorageContents(cloneAll(storage));
        if (armor != null) inventory.setArmorContents(cloneAll(armor));
        if (extra != null) inventory.setExtraContents(cloneAll(extra));
        player.getActivePotionEffects().forEach(effect -> player.removePotionEffect(effect.getType()));
        effects.forEach(player::addPotionEffect);
    }

    public boolean isEmpty() {
        return storage == null && armor == null;
    }

    private static ItemStack[] cloneAll(ItemStack[] items) {
        ItemStack[] copy = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) copy[i] = items[i] == null ? null : items[i].clone();
        return copy;
    }
}
