/*
 * Counts one player's combat during a round through hit, hitReceived, click and potionThrown, then
 * freezes their end state with snapshot for later display. The name is copied at construction, so
 * the record does not hold the Player itself.
 */
package dev.obvivan.practice.manager.fight.match.util;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * A player's round of a match: hits, combos, clicks and thrown potions as it goes, and at its end
 * the inventory, armour, health, hunger and effects the /matchinv screen shows.
 */
@Getter
public class MatchStat {
    private final String name;
    private int hits;
    private int hitsReceived;
    private int combo;
    private int longestCombo;
    private int clicks;
    private int potionsThrown;
    private int potionsMissed;
    /**
     * Null until the round ends.
     */
    private ItemStack[] contents;
    private ItemStack[] armour;
    private ItemStack offHand;
    private double health;
    private int food;
    private List<PotionEffect> effects;
    private int seconds;

    public MatchStat(Player player) {
        this.name = player.getName();
    }

    /**
     * The player hit the opponent: a click and one more in the combo.
     */
    public void hit() {
        hits++;
        clicks++;
        // The combo is raised before the comparison, so this hit counts: combo 2 becomes 3 and
        // lifts a longestCombo of 2 to 3.
        longestCombo = Math.max(longestCombo, ++combo);
    }

    /**
     * The player was hit: the combo ends.
     */
    public void hitReceived() {
        hitsReceived++;
        // Only the running combo resets; longestCombo keeps the best run.
        combo = 0;
    }

    public void click() {
        clicks++;
    }

    public void potionThrown(boolean missed) {
        potionsThrown++;
        if (missed) potionsMissed++;
    }

    /**
     * Keeps the player's state at the end of the round (once), the round lasting so many seconds.
     */
    public void snapshot(Player player, int seconds) {
        // contents is the taken flag, so a second call keeps the first snapshot.
        if (contents != null) return;
        contents = cloneAll(player.getInventory().getStorageContents());
        armour = cloneAll(player.getInventory().getArmorContents());
        offHand = player.getInventory().getItemInOffHand().clone();
        // Negative health shows as 0.
        health = Math.max(0, player.getHealth());
        food = player.getFoodLevel();
        effects = new ArrayList<>(player.getActivePotionEffects());
        this.seconds = seconds;
    }

    private static ItemStack[] cloneAll(ItemStack[] items) {
        ItemStack[] copy = new ItemStack[items.length];
        // Each stack is cloned so later changes to the player's inventory leave the snapshot
        // alone; empty slots stay null.
        for (int i = 0; i < items.length; i++) copy[i] = items[i] != null ? items[i].clone() : null;
        return copy;
    }
}
