/*
 * Static helpers that paint a ShieldLayout onto items. applyLayoutToItem writes one item's banner
 * meta. applyShieldToPlayer picks the player's preset or active layout and repaints every shield
 * in their inventory with it.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldPreset;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ShieldMeta;

public final class ShieldCosmeticsUtil {

    private ShieldCosmeticsUtil() {
    }

    /**
     * Paints the layout on a shield (base colour and layers); a banner keeps its own base colour.
     */
    public static void applyLayoutToItem(ItemStack item, ShieldLayout layout) {
        // Items whose meta is not BannerMeta are left as they are. ShieldMeta is a BannerMeta, so
        // both shields and banners pass.
        if (!(item.getItemMeta() instanceof BannerMeta meta)) return;
        if (meta instanceof ShieldMeta shield) shield.setBaseColor(layout.getBaseColor());
        meta.setPatterns(layout.getLayers());
        // The changed meta takes effect only once it is written back to the item.
        item.setItemMeta(meta);
    }

    /**
     * Paints every shield in the player's inventory with their permitted shield preset, else their
     * applied layout; with neither, the shields stay as they are.
     */
    public static void applyShieldToPlayer(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        ShieldPreset preset = CosmeticPresets.getShieldPreset(player, profile.getCosmeticsData());
        // A permitted shield preset wins over the player's own active layout.
        ShieldLayout layout = preset != null ? preset.layout() : profile.getCosmeticsData().getActiveLayout();
        if (layout == null) return;
        PlayerInventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item == null || item.getType() != Material.SHIELD) continue;
            applyLayoutToItem(item, layout);
            // The repainted stack is set back into the slot it came from.
            inventory.setItem(i, item);
        }
    }
}
