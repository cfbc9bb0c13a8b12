/*
 * Holds one kit-builder icon as a fixed pair of item and optional slot, with its getters and
 * all-fields constructor generated by Lombok.
 */
package dev.obvivan.practice.manager.playerkit.items;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.inventory.ItemStack;

/**
 * An icon of the kit builder screens: its item and the slot playerkit.yml gives it (null when the
 * config gives none; the screen places it then).
 */
@Getter
@AllArgsConstructor
public class EditorIcon {
    private final ItemStack item;
    private final Integer slot;
}
