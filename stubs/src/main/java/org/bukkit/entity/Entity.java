// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

import standin.StandInServer;

public abstract class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int entityId = IDS.incrementAndGet();
    private final UUID uuid;
    private final EntityType type;
    protected Location location;
    private boolean removed;
    private Component customName;
    private boolean persistent = true;
    private Vector velocity = new Vector(0, 0, 0);
    private EntityDamageEvent lastDamageCause;

    protected Entity(EntityType type, UUID uuid, Location location) {
        this.type = type;
        this.uuid = uuid;
        this.location = location.clone();
    }

    public int getEntityId() {
        return entityId;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        // Gives the type constant, such as CREEPER, and ignores a custom name; the server gives
        // the custom name if one is set, otherwise the type's display name.
        return type.name();
    }

    /** A copy. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public void setRotation(float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
    }

    /** The stand-in moves nothing but fireballs by its velocity: it is kept for the plug-ins to read. */
    public Vector getVelocity() {
        // Returns the stored Vector itself, so changing the result changes the entity's velocity;
        // the server returns a new Vector on each call.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /** Standing on a block that isn't air. */
    public boolean isOnGround() {
        return !location.clone().subtract(0, 0.5, 0).getBlock().getType().isAir();
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    /**
     * Stand-in: it explodes and is gone. The players within twice the yield take the server's
     * explosion damage (ENTITY_EXPLOSION, less with the distance); then EntityExplodeEvent with the
     * non-air blocks within the yield, which are destroyed unless the event is cancelled.
     */
    protected void standInExplode(float yield) {
        for (Player player : getWorld().getPlayers()) {
            double impact = 1 - player.getLocation().distance(location) / (2 * yield);
            if (impact > 0) StandInServer.current().damage(player, this, (int) ((impact * impact + impact) / 2 * 7 * 2 * yield + 1),
                    EntityDamageEvent.DamageCause.ENTITY_EXPLOSION);
        }
        List<Block> blocks = new ArrayList<>();
        int r = (int) Math.ceil(yield);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    Block block = location.getBlock().getRelative(x, y, z);
                    if (!block.getType().isAir() && x * x + y * y + z * z <= yield * yield) blocks.add(block);
                }
            }
        }
        EntityExplodeEvent event = new EntityExplodeEvent(this, location.clone(), blocks, yield);
        StandInServer.current().getPluginManager().callEvent(event);
        remove();
        if (event.isCancelled()) return;
        event.blockList().forEach(block -> block.setType(Material.AIR));
        StandInServer.current().emit("[explode] " + StandInServer.describe(location));
    }

    public Component customName() {
        return customName;
    }

    public void customName(Component name) {
        this.customName = name;
    }

    /** Whether the entity would be saved with its world (the stand-in saves no world). */
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void remove() {
        removed = true;
        if (getWorld() != null) getWorld().removeEntity(this);
    }

    public boolean isValid() {
        return !removed;
    }

    public boolean isDead() {
        return removed;
    }
}
