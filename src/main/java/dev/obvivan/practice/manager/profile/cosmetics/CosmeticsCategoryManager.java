/*
 * Acts as the single shared registry behind CosmeticsApi. It lets other code register, remove and
 * look up cosmetic categories by case-insensitive id, and open the cosmetics hub for a player.
 * Categories are keyed by their id lowercased with the default locale, in a LinkedHashMap, so
 * getCategories returns them in first-registration order. Registering an existing id replaces its
 * category but keeps its original position. Every method that touches the map is synchronized on
 * the instance.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.api.cosmetics.CosmeticCategory;
import dev.obvivan.api.cosmetics.CosmeticsApi;
import dev.obvivan.practice.manager.gui.guis.cosmetics.CosmeticsHubGui;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import org.bukkit.entity.Player;

public class CosmeticsCategoryManager implements CosmeticsApi {

    @Getter
    private static final CosmeticsCategoryManager instance = new CosmeticsCategoryManager();
    private final Map<String, CosmeticCategory> categories = new LinkedHashMap<>();

    private CosmeticsCategoryManager() {}

    @Override
    public synchronized void registerCategory(CosmeticCategory category) {
        Objects.requireNonNull(category, "Category cannot be null");
        Objects.requireNonNull(category.getId(), "Category ID cannot be null");
        categories.put(category.getId().toLowerCase(), category);
    }

    @Override
    public synchronized boolean unregisterCategory(String id) {
        if (id == null) return false;
        // Returns true only if a category was actually removed.
        return categories.remove(id.toLowerCase()) != null;
    }

    @Override
    public boolean unregisterCategory(CosmeticCategory category) {
        // Returns false for a null category. It takes the lock only through the id-based overload.
        return category != null && unregisterCategory(category.getId());
    }

    @Override
    public synchronized CosmeticCategory getCategory(String id) {
        if (id == null) return null;
        return categories.get(id.toLowerCase());
    }

    @Override
    public synchronized List<CosmeticCategory> getCategories() {
        // Returns an unmodifiable snapshot, so later registrations do not show up in it and
        // callers cannot change the registry through it.
        return List.copyOf(categories.values());
    }

    @Override
    public void openMenu(Player player) {
        // An offline player or a missing profile is ignored silently, and no menu opens.
        if (player == null || !player.isOnline()) return;
        Profile profile = ProfileManager.getInstance().getProfile(player);
        if (profile == null) return;
        new CosmeticsHubGui(profile).open(player);
    }

    /**
     * Removes every registered category.
     */
    public synchronized void clear() {
        categories.clear();
    }
}
