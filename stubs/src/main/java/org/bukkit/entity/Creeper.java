// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Once ignited, explodes when its fuse reaches the max fuse ticks (30 unless set): EntityExplodeEvent
 * with the non-air blocks within 3, which are then destroyed unless the event is cancelled.
 */
public class Creeper extends LivingEntity {
    private int maxFuseTicks = 30;
    private int fuseTicks;
    private boolean ignited;

    public Creeper(Location location) {
        super(EntityType.CREEPER, UUID.randomUUID(), location);
    }

    public void setMaxFuseTicks(int ticks) {
        maxFuseTicks = ticks;
    }

    public void ignite() {
        ignited = true;
    }

    @Override
    public void standInTick() {
        super.standInTick();
        // In this stub the fuse runs only after ignite(); a server creeper also starts it when a
        // player comes close.
        if (!ignited || ++fuseTicks < maxFuseTicks) return;
        standInExplode(3);
    }
}
