// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

/** What shoots projectiles. */
public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
