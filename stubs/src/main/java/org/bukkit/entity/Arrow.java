// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** An arrow that has already hit (the console's hit verb with "arrow"): it does not fly. */
public class Arrow extends Projectile {
    public Arrow(Location location) {
        super(EntityType.ARROW, location, 0, 0, 0);
    }

    @Override
    public void standInTick() {
        remove();
    }
}
