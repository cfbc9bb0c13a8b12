// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * Flies by its velocity (launched: one block a tick) and explodes when it flies into a block
 * (see Entity.standInExplode). Gone after 100 ticks in the air.
 */
public class Fireball extends Projectile {
    private float yield = 1;
    private int age;

    public Fireball(Location location, double dx, double dy, double dz) {
        super(EntityType.FIREBALL, location, dx, dy, dz);
        setVelocity(new Vector(dx, dy, dz));
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    @Override
    public void standInTick() {
        location.add(getVelocity().getX(), getVelocity().getY(), getVelocity().getZ());
        if (++age > 100) {
            remove();
            return;
        }
        // Only a block stops it here; a server fireball also explodes when it hits an entity.
        if (location.getBlock().getType().isAir()) return;
        standInExplode(yield);
    }
}
