// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;

public class TextDisplay extends Entity {
    private Component text = Component.empty();

    public TextDisplay(Location location) {
        super(EntityType.TEXT_DISPLAY, UUID.randomUUID(), location);
    }

    public Component text() {
        return text;
    }

    public void text(Component text) {
        this.text = text == null ? Component.empty() : text;
    }
}
