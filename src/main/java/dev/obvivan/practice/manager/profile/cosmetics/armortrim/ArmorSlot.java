/*
 * Names the four armour pieces, ordered helmet to boots, and maps each piece to its material in a
 * configured tier, its guis.yml icon, its GUI screen and its display name; of() maps the other
 * way, from an item Material to its piece.
 */
package dev.obvivan.practice.manager.profile.cosmetics.armortrim;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.gui.GuiType;

import java.util.Locale;

import org.bukkit.Material;

/**
 * The four armour pieces, in helmet to boots order.
 */
public enum ArmorSlot {
    HELMET, CHESTPLATE, LEGGINGS, BOOTS;

    /**
     * The piece an armour material is for, by its suffix (DIAMOND_HELMET gives HELMET); null for others.
     */
    public static ArmorSlot of(Material material) {
        for (ArmorSlot slot : values()) {
            // The name must end in an underscore and the piece name, e.g. TURTLE_HELMET gives
            // HELMET and ELYTRA gives null.
            if (material.name().endsWith("_" + slot.name())) return slot;
        }
        return null;
    }

    /**
     * The item material of this piece in a guis.yml ARMOR-TIERS tier.
     */
    public String getMaterial(Cosmetics.ArmorTier tier) {
        return switch (this) {
            case HELMET -> tier.getHelmetMaterial();
            case CHESTPLATE -> tier.getChestplateMaterial();
            case LEGGINGS -> tier.getLeggingsMaterial();
            case BOOTS -> tier.getBootsMaterial();
        };
    }

    public ItemConfig getIcon() {
        // The icons are read from PracticeConfig on every call; nothing is cached.
        Cosmetics.Icons icons = PracticeConfig.guis().getGuis().getCosmetics().getIcons();
        return switch (this) {
            case HELMET -> icons.getHelmetIcon();
            case CHESTPLATE -> icons.getChestplateIcon();
            case LEGGINGS -> icons.getLeggingsIcon();
            case BOOTS -> icons.getBootsIcon();
        };
    }

    public GuiType getGuiType() {
        return switch (this) {
            case HELMET -> GuiType.Cosmetics_Helmet;
            case CHESTPLATE -> GuiType.Cosmetics_Chestplate;
            case LEGGINGS -> GuiType.Cosmetics_Leggings;
            case BOOTS -> GuiType.Cosmetics_Boots;
        };
    }

    public String getDisplayName() {
        // CHESTPLATE gives Chestplate.
        return name().charAt(0) + name().substring(1).toLowerCase(Locale.ROOT);
    }
}
