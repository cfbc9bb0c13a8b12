// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;

import standin.StandInServer;

/**
 * A splash potion thrown straight down: on the next tick it splashes where it was thrown, touching
 * the players within 4 blocks with intensity 1 - distance / 4 (PotionSplashEvent); unless the event
 * is cancelled, a healing potion heals each by 4 (strong: 8) times its intensity (EntityRegainHealthEvent MAGIC).
 */
public class ThrownPotion extends Projectile {
    private final ItemStack item;

    public ThrownPotion(Location location, ItemStack item) {
        // Motion is always zero, so the stub splashes on its first tick instead of flying.
        super(EntityType.POTION, location, 0, 0, 0);
        this.item = item.clone();
        this.item.setAmount(1);
    }

    public ItemStack getItem() {
        return item.clone();
    }

    @Override
    public void standInTick() {
        Map<LivingEntity, Double> affected = new LinkedHashMap<>();
        // Only players are splashed here, while the game also reaches other living entities.
        for (Player player : location.getWorld().getPlayers()) {
            double distance = player.getLocation().distance(location);
            if (distance < 4) affected.put(player, 1 - distance / 4);
        }
        PotionSplashEvent event = new PotionSplashEvent(this, affected);
        StandInServer.current().getPluginManager().callEvent(event);
        remove();
        StandInServer.current().emit("[splash] " + StandInServer.describe(location));
        if (event.isCancelled()) return;
        PotionType type = item.getItemMeta() instanceof PotionMeta meta ? meta.getBasePotionType() : null;
        // Potion types other than healing have no effect here.
        double heal = type == PotionType.HEALING ? 4 : type == PotionType.STRONG_HEALING ? 8 : 0;
        for (LivingEntity entity : event.getAffectedEntities()) {
            if (!entity.isDead() && heal > 0) entity.heal(heal * event.getIntensity(entity), EntityRegainHealthEvent.RegainReason.MAGIC);
        }
    }
}
