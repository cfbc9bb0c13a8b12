// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.ProjectileHitEvent;

import standin.StandInServer;

/**
 * Flies 1.5 blocks a tick (looked at every quarter block) until it is in a block: ProjectileHitEvent
 * with that block, then it is gone. Gone after 100 ticks in the air.
 */
public class Egg extends Projectile {
    private int age;

    public Egg(Location location, double dx, double dy, double dz) {
        super(EntityType.EGG, location, dx, dy, dz);
    }

    @Override
    public void standInTick() {
        for (int step = 0; step < 6; step++) {
            // Nothing pulls the egg down here, so it keeps a straight line; a server egg falls as
            // it flies.
            location.add(dx / 4, dy / 4, dz / 4);
            if (location.getBlock().getType().isAir()) continue;
            StandInServer.current().getPluginManager().callEvent(new ProjectileHitEvent(this, location.getBlock()));
            remove();
            return;
        }
        if (++age > 100) remove();
    }
}
