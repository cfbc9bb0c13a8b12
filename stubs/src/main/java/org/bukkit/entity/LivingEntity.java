// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

import standin.StandInServer;

/** A hit is ignored while noDamageTicks is above half of maximumNoDamageTicks. */
public abstract class LivingEntity extends Entity implements ProjectileSource {
    private double health = 20;
    private double maxHealth = 20;
    private int noDamageTicks;
    private int maximumNoDamageTicks = 20;
    private double lastDamage;
    private Player killer;
    private int killerTicks;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    protected LivingEntity(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", was " + health);
        // Zero health only stores 0 here. On the server, setting it kills the entity; Player
        // overrides this method to do so.
        this.health = health;
    }

    /** Fires EntityRegainHealthEvent; unless cancelled, the health rises by its amount, up to the maximum. */
    public void heal(double amount, EntityRegainHealthEvent.RegainReason reason) {
        EntityRegainHealthEvent event = new EntityRegainHealthEvent(this, amount, reason);
        StandInServer.current().getPluginManager().callEvent(event);
        if (!event.isCancelled()) setHealth(Math.min(maxHealth, health + event.getAmount()));
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** The health is lowered to a smaller maximum. */
    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public int getNoDamageTicks() {
        return noDamageTicks;
    }

    public void setNoDamageTicks(int ticks) {
        noDamageTicks = ticks;
    }

    public int getMaximumNoDamageTicks() {
        return maximumNoDamageTicks;
    }

    public void setMaximumNoDamageTicks(int ticks) {
        maximumNoDamageTicks = ticks;
    }

    public double getLastDamage() {
        return lastDamage;
    }

    public void setLastDamage(double damage) {
        lastDamage = damage;
    }

    public Player getKiller() {
        return killer;
    }

    /** As on the server, the killer is forgotten 100 ticks after their last hit. */
    public void setKiller(Player killer) {
        this.killer = killer;
        killerTicks = 100;
    }

    /** Fires EntityDamageEvent (CUSTOM) and applies it unless cancelled. */
    public void damage(double amount) {
        damage(amount, null);
    }

    /** Fires EntityDamageByEntityEvent (ENTITY_ATTACK) when there is a source. */
    public void damage(double amount, Entity source) {
        StandInServer.current().damage(this, source, amount);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // In this stub an effect of the same type is replaced outright and no event fires. The
        // server merges it with the current effect, keeping the stronger amplifier, and fires
        // EntityPotionEffectEvent; if that event is cancelled, the result is false.
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public boolean clearActivePotionEffects() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    /** Only fireballs and eggs in the stand-in: from the eyes, the way the entity faces. */
    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        if (projectile != Fireball.class && projectile != Egg.class) throw new IllegalArgumentException("The stand-in cannot launch " + projectile.getSimpleName());
        Vector d = location.getDirection();
        Location at = location.clone().add(d.getX(), 1.62 + d.getY(), d.getZ());
        Projectile launched = projectile == Egg.class ? new Egg(at, d.getX(), d.getY(), d.getZ()) : new Fireball(at, d.getX(), d.getY(), d.getZ());
        launched.setShooter(this);
        getWorld().standInAddEntity(launched);
        return projectile.cast(launched);
    }

    /** Stand-in: one server tick (damage cooldown, killer, effect durations). */
    public void standInTick() {
        if (noDamageTicks > 0) noDamageTicks--;
        if (killerTicks > 0 && --killerTicks == 0) killer = null;
        List<PotionEffectType> ended = new ArrayList<>();
        effects.replaceAll((type, e) -> {
            if (e.isInfinite()) return e;
            if (e.getDuration() <= 1) ended.add(type);
            return e.withDuration(e.getDuration() - 1);
        });
        ended.forEach(effects::remove);
    }
}
