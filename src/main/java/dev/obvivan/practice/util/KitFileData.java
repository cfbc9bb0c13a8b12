/*
 * Converts a kit between its in-memory KitData form and a Jackson-mapped form in which each item
 * array is a base64 string. of and update encode; applyTo decodes. Only the parts that are present
 * travel in either direction, so a missing part leaves the target's existing value untouched.
 */
package dev.obvivan.practice.util;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Serializable file mirror of {@link KitData}: item arrays are stored as base64 strings
 * alongside the kit's potion effects.
 */
public class KitFileData {

    @JsonProperty("inventory")
    @Getter
    @Setter
    private String inventory;

    @JsonProperty("armor")
    @Getter
    @Setter
    private String armor;

    @JsonProperty("extra")
    @Getter
    @Setter
    private String extra;

    @JsonProperty("effects")
    @Getter
    @Setter
    private List<PotionEffect> effects;

    /**
     * Returns null instead of an object whose four fields are all null. For example, a kit with no
     * storage, armor or extra items and no effects produces no file entry.
     */
    public static KitFileData of(KitData kitData) {
        KitFileData fileData = new KitFileData();
        fileData.update(kitData);
        if (fileData.inventory == null && fileData.armor == null && fileData.extra == null && fileData.effects == null) {
            return null;
        }
        return fileData;
    }

    /**
     * Only overwrites fields. A part that is null in kitData keeps whatever encoded value this
     * object already held.
     */
    public void update(KitData kitData) {
        if (kitData.getStorage() != null) {
            this.inventory = ItemSerializationUtil.itemStackArrayToBase64(kitData.getStorage());
        }
        if (kitData.getArmor() != null) {
            this.armor = ItemSerializationUtil.itemStackArrayToBase64(kitData.getArmor());
        }
        if (kitData.getExtra() != null) {
            this.extra = ItemSerializationUtil.itemStackArrayToBase64(kitData.getExtra());
        }
        // An empty effect list leaves effects as it was (null for a new object). getEffects() is
        // dereferenced directly, so it is expected to be non-null.
        if (!kitData.getEffects().isEmpty()) {
            this.effects = new ArrayList<>(kitData.getEffects());
        }
    }

    /**
     * A part is written to kitData only when it decodes to a non-null array, so absent parts keep
     * kitData's current values.
     */
    public void applyTo(KitData kitData) {
        ItemStack[] storage = fromBase64(this.inventory);
        if (storage != null) {
            kitData.setStorage(storage);
        }

        ItemStack[] armor = fromBase64(this.armor);
        if (armor != null) {
            kitData.setArmor(armor);
        }

        ItemStack[] extra = fromBase64(this.extra);
        if (extra != null) {
            kitData.setExtra(extra);
        }

        // Null entries in the stored list are dropped. The new list means kitData does not share
        // this object's list.
        if (this.effects != null) {
            List<PotionEffect> effects = new ArrayList<>();
            for (PotionEffect effect : this.effects) {
                if (effect != null) {
                    effects.add(effect);
                }
            }
            kitData.setEffects(effects);
        }
    }

    /**
     * Null input maps to null instead of reaching the decoder.
     */
    private static ItemStack[] fromBase64(String data) {
        return data != null ? ItemSerializationUtil.itemStackArrayFromBase64(data) : null;
    }

}
