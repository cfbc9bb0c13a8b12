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

    public int getMaxFuseTicks() {
        return maxFuseTicks;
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
        if (!ignited || ++fuseTicks < maxFuseTicks) return;
        List<Block> blocks = new ArrayList<>();
        for (int x = -3; x <= 3; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    Block block = location.getBlock().getRelative(x, y, z);
                    if (!block.getType().isAir() && x * x + y * y + z * z <= 9) blocks.add(block);
                }
            }
        }
        EntityExplodeEvent event = new EntityExplodeEvent(this, location.clone(), blocks, 3);
        StandInServer.current().getPluginManager().callEvent(event);
        remove();
        if (event.isCancelled()) return;
        event.blockList().forEach(block -> block.setType(Material.AIR));
        StandInServer.current().emit("[explode] " + StandInServer.describe(location));
    }
}
