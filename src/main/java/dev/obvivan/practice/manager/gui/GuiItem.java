/*
 * Keeps an item together with a name and lore still held as MiniMessage strings, so placeholders
 * can be replaced before get() parses them into a fresh stack. Changes to name and lore stay on
 * this object; setGlowing writes straight to the wrapped stack.
 */
package dev.obvivan.practice.manager.gui;

import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item whose MiniMessage name and lore can still take placeholders. Every change works on this
 * item and returns it; get() builds the stack.
 */
public class GuiItem {
    private final ItemStack item;
    private String name;
    private List<String> lore;

    public GuiItem() {
        this(new ItemStack(Material.STONE));
    }

    public GuiItem(ItemStack item) {
        this.item = item;
    }

    public GuiItem setName(String name) {
        this.name = name;
        return this;
    }

    public GuiItem setLore(List<String> lore) {
        // Copied so replace does not change the caller's list, and so an immutable list can be
        // given.
        this.lore = lore == null ? null : new ArrayList<>(lore);
        return this;
    }

    public GuiItem replace(String placeholder, String value) {
        if (name != null) name = name.replace(placeholder, value);
        if (lore != null) lore.replaceAll(line -> line.replace(placeholder, value));
        return this;
    }

    public GuiItem setGlowing(boolean glowing) {
        ItemMeta meta = item.getItemMeta();
        meta.setEnchantmentGlintOverride(glowing);
        item.setItemMeta(meta);
        return this;
    }

    public GuiItem cloneItem() {
        // The copy has its own stack and lore list, so replacing placeholders in it leaves this
        // item alone.
        return new GuiItem(item.clone()).setName(name).setLore(lore);
    }

    public ItemStack get() {
        ItemStack stack = item.clone();
        // With no name or lore the stack's own meta is kept as is.
        if (name == null && lore == null) return stack;
        ItemMeta meta = stack.getItemMeta();
        // Text without an italic setting is made upright, since Minecraft shows custom item names
        // and lore in italics by default.
        if (name != null) meta.displayName(Common.deserializeMiniMessage(name).decorationIfAbsent(TextDecoration.ITALIC, TextDecoration.State.FALSE));
        if (lore != null) meta.lore(lore.stream().map(line -> Common.deserializeMiniMessage(line)
                .decorationIfAbsent(TextDecoration.ITALIC, TextDecoration.State.FALSE)).toList());
        stack.setItemMeta(meta);
        return stack;
    }
}
