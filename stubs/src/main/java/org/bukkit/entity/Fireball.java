// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Explodes when it flies into a block: EntityExplodeEvent with the non-air blocks within its
 * yield, which are then destroyed unless the event is cancelled. Gone after 100 ticks in the air.
 */
public class Fireball extends Projectile {
    private float yield = 1;
    private int age;

    public Fireball(Location location, double dx, double dy, double dz) {
        super(EntityType.FIREBALL, location, dx, dy, dz);
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    @Override
    public void standInTick() {
        location.add(dx, dy, dz);
        if (++age > 100) {
            remove();
            return;
        }
        if (location.getBlock().getType().isAir()) return;
        standInExplode(yield);
    }
}
