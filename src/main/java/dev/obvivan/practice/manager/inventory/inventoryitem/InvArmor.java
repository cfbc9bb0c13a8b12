/*
 * Holds four armor pieces and converts them to and from a four-element array ordered boots,
 * leggings, chestplate, helmet, treating air the same as null.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
@Setter
public class InvArmor {
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;

    /**
     * Index 0 is boots and index 3 is helmet; air pieces come back as null.
     */
    public ItemStack[] getArmorContent() {
        return new ItemStack[] {
                clean(boots),
                clean(leggings),
                clean(chestplate),
                clean(helmet)
        };
    }

    /**
     * A null array clears all four pieces. A short array fills only the leading pieces: length 2
     * sets boots and leggings and nulls the rest. Entries past index 3 are ignored.
     */
    public void setArmorContent(ItemStack[] armor) {
        if (armor == null) {
            boots = null;
            leggings = null;
            chestplate = null;
            helmet = null;
            return;
        }
        boots = armor.length > 0 ? clean(armor[0]) : null;
        leggings = armor.length > 1 ? clean(armor[1]) : null;
        chestplate = armor.length > 2 ? clean(armor[2]) : null;
        helmet = armor.length > 3 ? clean(armor[3]) : null;
    }

    /**
     * True when every piece is null or air.
     */
    public boolean isNull() {
        return (helmet == null || helmet.getType().isAir()) &&
                (chestplate == null || chestplate.getType().isAir()) &&
                (leggings == null || leggings.getType().isAir()) &&
                (boots == null || boots.getType().isAir());
    }

    /**
     * Maps both null and air to null so callers need only one check.
     */
    private static ItemStack clean(ItemStack it) {
        return it == null || it.getType().isAir() ? null : it;
    }
}
