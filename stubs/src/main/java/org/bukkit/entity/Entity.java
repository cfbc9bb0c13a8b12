// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int entityId = IDS.incrementAndGet();
    private final UUID uuid;
    private final EntityType type;
    protected Location location;
    private boolean removed;
    private Component customName;
    private boolean persistent = true;
    private org.bukkit.util.Vector velocity = new org.bukkit.util.Vector(0, 0, 0);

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

    /** Kept as set: the stand-in has no physics that would move the entity. */
    public void setVelocity(org.bukkit.util.Vector velocity) {
        this.velocity = velocity;
    }

    public org.bukkit.util.Vector getVelocity() {
        return velocity;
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
