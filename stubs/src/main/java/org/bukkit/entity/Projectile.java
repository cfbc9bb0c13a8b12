// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** Shot or thrown with a direction; how each kind flies is its own standInTick. */
public abstract class Projectile extends Entity {
    private ProjectileSource shooter;
    protected final double dx;
    protected final double dy;
    protected final double dz;

    /**
     * The direction is fixed at construction here, while Paper's projectiles take a velocity that
     * can be changed.
     */
    protected Projectile(EntityType type, Location location, double dx, double dy, double dz) {
        super(type, UUID.randomUUID(), location);
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource shooter) {
        this.shooter = shooter;
    }

    /** Stand-in: one server tick of flight. */
    public abstract void standInTick();
}
