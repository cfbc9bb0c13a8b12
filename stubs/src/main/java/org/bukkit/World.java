// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.TextDisplay;

import standin.StandInServer;

/** Blocks live in a map (everything else is AIR); entities in a list. */
public class World {
    private final String name;
    private final UUID uid;
    private final Map<Long, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn;

    public World(String name) {
        this.name = name;
        this.uid = UUID.nameUUIDFromBytes(("World:" + name).getBytes(StandardCharsets.UTF_8));
        this.spawn = new Location(this, 0.5, 64, 0.5);
    }

    public String getName() {
        return name;
    }

    public UUID getUID() {
        return uid;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(Location location) {
        spawn = location.clone();
        spawn.setWorld(this);
        return true;
    }

    /** Printed as [particle] world x y z PARTICLE count. */
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        // The offsets, the extra value and any data beyond this DUST check are ignored here, and a
        // line is printed instead; Paper uses them to shape the particles it sends to players.
        if (particle == Particle.DUST && !(data instanceof Particle.DustOptions)) throw new IllegalArgumentException("DUST needs DustOptions");
        StandInServer.current().emit("[particle] " + StandInServer.describe(location) + " " + particle + " " + count);
    }

    /** Printed as [sound] world x y z key. */
    public void playSound(Location location, String sound, float volume, float pitch) {
        // Volume and pitch are ignored, and only a line is printed, where Paper plays the sound to
        // nearby players.
        StandInServer.current().emit("[sound] " + StandInServer.describe(location) + " " + sound);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    private static long pos(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    /** Used by Block. */
    public Material typeAt(int x, int y, int z) {
        return blocks.getOrDefault(pos(x, y, z), Material.AIR);
    }

    /** Used by Block. */
    public void setTypeAt(int x, int y, int z, Material type) {
        if (type == null || type.isAir()) blocks.remove(pos(x, y, z));
        else blocks.put(pos(x, y, z), type);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getWorld() == this) players.add(p);
        }
        return players;
    }

    /** Players first, then the other entities in spawn order. */
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>(getPlayers());
        all.addAll(entities);
        return all;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return spawn(location, type, null);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<? super T> before) {
        // Only TextDisplay, TNTPrimed and Creeper can be spawned here, and any other class throws;
        // Paper spawns any spawnable entity class.
        if (type != TextDisplay.class && type != TNTPrimed.class && type != Creeper.class) throw new IllegalArgumentException("The stand-in cannot spawn " + type.getSimpleName());
        Location at = location.clone();
        at.setWorld(this);
        T entity = type.cast(type == TNTPrimed.class ? new TNTPrimed(at) : type == Creeper.class ? new Creeper(at) : new TextDisplay(at));
        if (before != null) before.accept(entity);
        entities.add(entity);
        return entity;
    }

    /** Stand-in: an entity that came into the world other than by spawn (e.g. a projectile). */
    public void standInAddEntity(Entity entity) {
        entities.add(entity);
    }

    /** Stand-in: one server tick of the projectiles, lit TNT and creepers. */
    public void standInTick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof Projectile projectile && projectile.isValid()) projectile.standInTick();
            if (entity instanceof TNTPrimed tnt && tnt.isValid()) tnt.standInTick();
            if (entity instanceof Creeper creeper && creeper.isValid()) creeper.standInTick();
        }
    }

    /** An explosion that harms no block (no fire, no event): printed as [explode]. */
    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        // Asking to break blocks throws here, where Paper breaks them; power and setFire are also
        // ignored, though Paper uses both.
        if (breakBlocks) throw new IllegalArgumentException("The stand-in's explosions break no blocks");
        StandInServer.current().emit("[explode] " + StandInServer.describe(location));
        return true;
    }

    /** Used by Entity.remove(). */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
