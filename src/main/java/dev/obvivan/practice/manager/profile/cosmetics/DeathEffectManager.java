/*
 * Plays a death effect for the killer on each player death, at the place where the victim died.
 * The effect plays only when the victim was in a match or FFA and the killer still holds the
 * permission for the chosen effect. A singleton registers itself as a listener on the first
 * getInstance call. Each Effect constant pairs a sound with a list of particle Bursts and plays
 * them at the body.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Plays the killer's death effect (guis.yml COSMETICS.DEATH-EFFECTS) where a player killed in a
 * match or FFA dies.
 */
public class DeathEffectManager implements Listener {
    public static final String PERMISSION_CATEGORY = "deatheffect";

    /**
     * Created lazily; since the constructor registers the listener, no effects play until
     * getInstance has been called once.
     */
    private static DeathEffectManager instance;

    public static DeathEffectManager getInstance() {
        if (instance == null) {
            instance = new DeathEffectManager();
        }
        return instance;
    }

    private DeathEffectManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Before the match or FFA handles the death, while the victim is still a fighter.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(PlayerDeathEvent e) {
        Player victim = e.getPlayer();
        Player killer = victim.getKiller();
        Profile victimProfile = ProfileManager.getInstance().getProfile(victim);
        // Deaths with no killer, and self-kills, leave killerProfile null, so no effect plays.
        Profile killerProfile = killer != null && killer != victim ? ProfileManager.getInstance().getProfile(killer) : null;
        // LOWEST priority runs before other handlers, so the victim's status is still MATCH or FFA
        // when it is checked here.
        if (killerProfile == null || victimProfile == null
                || (victimProfile.getStatus() != ProfileStatus.MATCH && victimProfile.getStatus() != ProfileStatus.FFA)) return;
        String id = killerProfile.getCosmeticsData().getDeathEffect();
        // The permission is checked again at death time, so a killer who lost the node after
        // choosing the effect gets nothing.
        if (id == null || !CosmeticsPermissionManager.hasEntryPermission(killer, PERMISSION_CATEGORY, id)) return;
        // The id must equal a constant name exactly; ids that match no Effect play nothing.
        for (Effect effect : Effect.values()) {
            if (effect.name().equals(id)) effect.play(victim.getLocation());
        }
    }

    /**
     * The count of particles is spawned with the same offset, spread, on all three axes; speed is
     * the particle's extra value.
     */
    private record Burst(Particle particle, int count, double spread, double speed) {
    }

    /**
     * The effects of the default entries: particle bursts around the body and a sound.
     */
    private enum Effect {
        FLAME("entity.blaze.shoot", new Burst(Particle.FLAME, 40, 0.4, 0.05)),
        LIGHTNING("entity.lightning_bolt.thunder", new Burst(Particle.ELECTRIC_SPARK, 60, 0.3, 0.5), new Burst(Particle.CLOUD, 20, 0.5, 0.02)),
        FIREWORK("entity.firework_rocket.blast", new Burst(Particle.FIREWORK, 60, 0.3, 0.2)),
        EXPLOSION("entity.generic.explode", new Burst(Particle.EXPLOSION, 3, 0.5, 0), new Burst(Particle.LARGE_SMOKE, 30, 0.6, 0.05),
                new Burst(Particle.FLAME, 20, 0.5, 0.05)),
        BLOOD("entity.player.hurt", new Burst(Particle.DUST, 50, 0.4, 0)),
        ENCHANT("block.enchantment_table.use", new Burst(Particle.ENCHANT, 80, 0.5, 1)),
        ENDER("entity.enderman.teleport", new Burst(Particle.PORTAL, 80, 0.5, 0.5)),
        HEARTS("entity.player.levelup", new Burst(Particle.HEART, 15, 0.6, 0)),
        ICE("block.glass.break", new Burst(Particle.SNOWFLAKE, 50, 0.5, 0.05), new Burst(Particle.ITEM_SNOWBALL, 20, 0.4, 0.1)),
        SUPERNOVA("entity.firework_rocket.large_blast", new Burst(Particle.EXPLOSION_EMITTER, 1, 0, 0), new Burst(Particle.END_ROD, 100, 0.2, 0.3),
                new Burst(Particle.FIREWORK, 60, 0.3, 0.25)),
        VOIDSTORM("entity.ender_dragon.growl", new Burst(Particle.PORTAL, 100, 0.6, 1), new Burst(Particle.REVERSE_PORTAL, 60, 0.4, 0.05),
                new Burst(Particle.WITCH, 40, 0.5, 0.1)),
        PHOENIX("item.totem.use", new Burst(Particle.TOTEM_OF_UNDYING, 80, 0.4, 0.4), new Burst(Particle.FLAME, 60, 0.4, 0.1),
                new Burst(Particle.LAVA, 10, 0.3, 0)),
        COMET("entity.firework_rocket.twinkle", new Burst(Particle.FLAME, 40, 0.2, 0.2), new Burst(Particle.FIREWORK, 40, 0.6, 0.15),
                new Burst(Particle.ELECTRIC_SPARK, 40, 0.8, 0.3));

        /**
         * DUST particles need DustOptions data, and every DUST burst uses this red, size 1.5
         * setting.
         */
        private static final Particle.DustOptions BLOOD_DUST = new Particle.DustOptions(Color.RED, 1.5f);

        private final String sound;
        private final List<Burst> bursts;

        Effect(String sound, Burst... bursts) {
            this.sound = sound;
            // List.of copies the varargs array into an unmodifiable list.
            this.bursts = List.of(bursts);
        }

        void play(Location location) {
            // The location is cloned so the victim's location is not moved; the copy is lifted one
            // block to the body's middle.
            Location body = location.clone().add(0, 1, 0);
            for (Burst burst : bursts) {
                // Extra data is passed only for DUST; every other particle gets null.
                body.getWorld().spawnParticle(burst.particle(), body, burst.count(), burst.spread(), burst.spread(), burst.spread(), burst.speed(),
                        burst.particle() == Particle.DUST ? BLOOD_DUST : null);
            }
            // The sound is played as a key string at volume 1 and pitch 1, from the body location.
            body.getWorld().playSound(body, sound, 1, 1);
        }
    }
}
