/*
 * Moves an existing hologram to the player's current location and writes it through
 * HologramManager.save. Unlike creation, there is no lobby or world check.
 */
package dev.obvivan.practice.command.hologram.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /hologram teleport &lt;name&gt;: moves the hologram to where the admin stands.
 */
public final class TeleportArg {
    private TeleportArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Hologram.Teleport language = PracticeConfig.language().getCommand().getHologram().getTeleport();
        // Exactly one hologram name is required after teleport.
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Hologram hologram = HologramManager.getInstance().getHologram(args[1]);
        if (hologram == null) {
            Common.sendMmMessage(player, language.getHologramNotExists().replace("%hologram%", args[1]));
            return;
        }
        // The location is set before save, so the saved hologram holds the new position.
        hologram.setLocation(player.getLocation());
        HologramManager.getInstance().save(hologram);
        Common.sendMmMessage(player, language.getTeleported().replace("%hologram%", hologram.getName()));
    }
}
