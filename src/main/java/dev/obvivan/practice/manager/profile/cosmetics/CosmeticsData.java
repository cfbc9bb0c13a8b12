/*
 * Holds a player's cosmetic choices in memory and copies them to and from the stored
 * ProfileData.Cosmetics record. getData fills a new object from a loaded record, and setData
 * writes it back. Trims are kept in nested maps keyed first by tier key and then by ArmorSlot
 * name. getTrim reads these maps without changing them, while editTrim creates entries as needed.
 * Shield layouts are held as deserialised objects, and activeLayoutIndex points into that list.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's cosmetic choices. A null preset id means the player's own design.
 */
@Getter
@Setter
public class CosmeticsData {
    private String activeTrimPreset;
    private String activeShieldPreset;
    /**
     * The armour tier (guis.yml ARMOR-TIERS key) shown in the armour trim screen.
     */
    private String activeTier;
    /**
     * Tier key to piece (ArmorSlot name) to the chosen pattern and material keys.
     */
    private Map<String, Map<String, ProfileData.Trim>> tiers = new LinkedHashMap<>();
    private List<ShieldLayout> shieldLayouts = new ArrayList<>();
    /**
     * Index in shieldLayouts of the applied layout; null when none is applied.
     */
    private Integer activeLayoutIndex;
    /**
     * The chosen guis.yml LOBBY-ITEMS and DEATH-EFFECTS entry keys; null for none.
     */
    private String lobbyItem;
    private String deathEffect;

    /**
     * Expects a fresh object: it puts into tiers and adds to shieldLayouts without clearing them
     * first, so a second call would add the layouts again.
     */
    public void getData(ProfileData.Cosmetics data) {
        if (data == null) return;
        activeTrimPreset = data.getTrimPreset();
        activeShieldPreset = data.getShieldPreset();
        activeTier = data.getActiveTier();
        lobbyItem = data.getLobbyItem();
        deathEffect = data.getDeathEffect();
        // Each tier's piece map is copied into a new LinkedHashMap, so adding or removing pieces
        // here leaves the record's map unchanged; the Trim values inside are the same objects.
        if (data.getTiers() != null) data.getTiers().forEach((tier, pieces) -> tiers.put(tier, new LinkedHashMap<>(pieces)));
        if (data.getShield() != null) {
            activeLayoutIndex = data.getShield().getActiveLayoutIndex();
            if (data.getShield().getLayouts() != null) {
                // Layouts that fail to deserialise are dropped, which moves the later ones down an
                // index; getActiveLayout's range check covers an index left past the end.
                data.getShield().getLayouts().stream().map(ShieldLayout::deserialise).filter(Objects::nonNull).forEach(shieldLayouts::add);
            }
        }
    }

    public void setData(ProfileData.Cosmetics data) {
        data.setTrimPreset(activeTrimPreset);
        data.setShieldPreset(activeShieldPreset);
        data.setActiveTier(activeTier);
        data.setLobbyItem(lobbyItem);
        data.setDeathEffect(deathEffect);
        // An empty map is stored as null, so a player with no trims writes no tiers.
        data.setTiers(tiers.isEmpty() ? null : tiers);
        ProfileData.Shield shield = new ProfileData.Shield();
        shield.setActiveLayoutIndex(activeLayoutIndex);
        shield.setLayouts(shieldLayouts.stream().map(ShieldLayout::serialise).toList());
        // The shield section is written only when at least one layout exists, so with no layouts
        // activeLayoutIndex is not saved either.
        data.setShield(shieldLayouts.isEmpty() ? null : shield);
    }

    /**
     * The player's pattern and material for a tier's piece; null when none is chosen.
     */
    public ProfileData.Trim getTrim(String tier, ArmorSlot slot) {
        Map<String, ProfileData.Trim> pieces = tiers.get(tier);
        return pieces == null ? null : pieces.get(slot.name());
    }

    /**
     * As getTrim, but created empty when absent, for a change.
     */
    public ProfileData.Trim editTrim(String tier, ArmorSlot slot) {
        // Both levels are created when absent, so the returned Trim already sits in tiers and
        // changes to it are saved by the next setData.
        return tiers.computeIfAbsent(tier, key -> new LinkedHashMap<>()).computeIfAbsent(slot.name(), key -> new ProfileData.Trim());
    }

    /**
     * Null when unset, negative or past the end, e.g. index 2 with two layouts.
     */
    public ShieldLayout getActiveLayout() {
        return activeLayoutIndex != null && activeLayoutIndex >= 0 && activeLayoutIndex < shieldLayouts.size()
                ? shieldLayouts.get(activeLayoutIndex) : null;
    }
}
