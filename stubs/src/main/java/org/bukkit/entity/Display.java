// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** A display entity; its billboard says how it turns towards the viewer. */
public abstract class Display extends Entity {
    public enum Billboard {
        FIXED, VERTICAL, HORIZONTAL, CENTER
    }

    private Billboard billboard = Billboard.FIXED;

    protected Display(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
    }

    public Billboard getBillboard() {
        return billboard;
    }

    public void setBillboard(Billboard billboard) {
        this.billboard = billboard;
    }
}
