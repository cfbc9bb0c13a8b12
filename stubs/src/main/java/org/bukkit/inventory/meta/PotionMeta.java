// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public interface PotionMeta extends ItemMeta {
    boolean hasBasePotionType();

    PotionType getBasePotionType();

    void setBasePotionType(PotionType type);

    boolean hasCustomEffects();

    List<PotionEffect> getCustomEffects();

    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    boolean removeCustomEffect(PotionEffectType type);

    boolean clearCustomEffects();
}
