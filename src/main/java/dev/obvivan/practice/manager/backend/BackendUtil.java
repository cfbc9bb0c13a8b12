/*
 * Builds a GuiItem from an ItemConfig. Material, amount, durability, flags and enchantments go
 * onto the ItemStack and its meta; the name and lore go onto the GuiItem.
 */
package dev.obvivan.practice.manager.backend;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.util.Common;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public final class BackendUtil {

    private BackendUtil() {
    }

    /**
     * A new item from the config on every call. An unknown material gives stone; unknown flags and
     * enchantments ("NAME:LEVEL") are skipped.
     */
    public static GuiItem getGuiItem(ItemConfig config) {
        // matchMaterial ignores case and accepts namespaced names; a null or unmatched name falls
        // back to stone.
        Material material = config.getMaterial() == null ? null : Material.matchMaterial(config.getMaterial());
        ItemStack item = new ItemStack(material == null ? Material.STONE : material, config.getAmount() == null ? 1 : config.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            // Durability is applied as damage, and only when the meta is Damageable.
            if (config.getDurability() != null && meta instanceof Damageable damageable) damageable.setDamage(config.getDurability());
            if (config.getFlags() != null) {
                for (String flag : config.getFlags()) {
                    try {
                        // Upper-cased first, so "hide_enchants" works; an unknown flag is dropped
                        // silently.
                        meta.addItemFlags(ItemFlag.valueOf(flag.toUpperCase()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
            if (config.getEnchantments() != null) {
                for (String entry : config.getEnchantments()) {
                    String[] parts = entry.split(":");
                    Enchantment enchantment = Common.resolveEnchantment(parts[0]);
                    // The level after the colon defaults to 1, and true lets it pass the normal
                    // level cap. A level that isn't a number makes parseInt throw out of this
                    // method.
                    if (enchantment != null) meta.addEnchant(enchantment, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1, true);
                }
            }
            // getItemMeta returns a copy, so the changes only stick once it is set back on the
            // item.
            item.setItemMeta(meta);
        }
        return new GuiItem(item).setName(config.getName()).setLore(config.getLore());
    }
}
