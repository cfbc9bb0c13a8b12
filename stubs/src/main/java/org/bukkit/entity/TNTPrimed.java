// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Lit TNT: when its fuse (80 ticks unless set) burns out it explodes like a fireball of yield 4
 * (EntityExplodeEvent, then the listed blocks are destroyed unless it is cancelled).
 */
public class TNTPrimed extends Entity {
    private int fuseTicks = 80;
    private Entity source;

    public TNTPrimed(Location location) {
        super(EntityType.PRIMED_TNT, UUID.randomUUID(), location);
    }

    public void setFuseTicks(int ticks) {
        fuseTicks = ticks;
    }

    public Entity getSource() {
        return source;
    }

    public void setSource(Entity source) {
        this.source = source;
    }

    /** Stand-in: one tick of the fuse. */
    public void standInTick() {
        if (--fuseTicks > 0) return;
        // The yield is always 4 here, while in Bukkit TNTPrimed is an Explosive whose setYield can
        // change it.
        standInExplode(4);
    }
}
