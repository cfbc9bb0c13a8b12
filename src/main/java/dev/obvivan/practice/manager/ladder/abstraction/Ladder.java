package dev.obvivan.practice.manager.ladder.abstraction;

import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * A ladder: a kit with the rules it is played by. Identity is the name, so a ladder is a stable
 * map key while its settings change.
 */
@Getter
@Setter
public abstract class Ladder {
    private final String name;
    private boolean enabled;
    private boolean ranked;
    private ItemStack icon = new ItemStack(Material.DIAMOND_SWORD);
    private KitData kitData = new KitData();

    protected Ladder(String name) {
        this.name = name;
    }

    /**
     * The icon's name, or the ladder's name when the icon has none.
     */
    public String getDisplayName() {
        String display = icon.hasItemMeta() ? Common.getItemDisplayName(icon.getItemMeta()) : "";
        return display.isEmpty() ? name : display;
    }

    public abstract boolean isBuild();

    @Override
    public boolean equals(Object o) {
        return o instanceof Ladder ladder && ladder.name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase().hashCode();
    }
}
