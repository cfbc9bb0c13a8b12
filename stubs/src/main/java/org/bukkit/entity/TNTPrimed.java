// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

import standin.StandInServer;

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

    public int getFuseTicks() {
        return fuseTicks;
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
        List<Block> blocks = new ArrayList<>();
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    Block block = location.getBlock().getRelative(x, y, z);
                    if (!block.getType().isAir() && x * x + y * y + z * z <= 16) blocks.add(block);
                }
            }
        }
        EntityExplodeEvent event = new EntityExplodeEvent(this, location.clone(), blocks, 4);
        StandInServer.current().getPluginManager().callEvent(event);
        remove();
        if (event.isCancelled()) return;
        event.blockList().forEach(block -> block.setType(Material.AIR));
        StandInServer.current().emit("[explode] " + StandInServer.describe(location));
    }
}
