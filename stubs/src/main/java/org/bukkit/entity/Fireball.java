// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

import standin.StandInServer;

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
}
