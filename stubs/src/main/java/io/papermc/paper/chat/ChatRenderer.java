// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.chat;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public interface ChatRenderer {
    Component render(Player source, Component sourceDisplayName, Component message, Audience viewer);

    /** The stand-in's default: "name: message". */
    static ChatRenderer defaultRenderer() {
        // Paper's default renders the vanilla "<name> message" chat format instead.
        return (source, name, message, viewer) -> Component.text().append(name).append(Component.text(": ")).append(message).build();
    }
}
