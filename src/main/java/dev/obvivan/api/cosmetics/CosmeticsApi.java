package dev.obvivan.api.cosmetics;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * API for managing cosmetic categories in the customization menu.
 * Allows other plugins to register custom categories (particles, sounds, kill effects, etc.)
 */
public interface CosmeticsApi {

    void registerCategory(CosmeticCategory category);

    boolean unregisterCategory(String id);

    /**
     * A null category returns false without the id lookup; otherwise removal goes by getId(), not
     * by this instance.
     */
    default boolean unregisterCategory(CosmeticCategory category) {
        return category != null && unregisterCategory(category.getId());
    }

    List<CosmeticCategory> getCategories();

    CosmeticCategory getCategory(String id);

    void openMenu(Player player);

}
