// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Audience, Permissible {
    /** Legacy section-sign colour codes are stripped in the stand-in's output. */
    void sendMessage(String message);

    default void sendMessage(String... messages) {
        for (String message : messages) sendMessage(message);
    }

    String getName();

    Server getServer();
}
