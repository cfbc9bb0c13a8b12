/*
 * Creates a named leaderboard hologram at the player's current location after a chain of checks,
 * each stopping with its own message. In order these are the exact argument count, lobby status
 * and world, the HologramManager limit, a free name, the name length and a valid type. Only after
 * all of them does HologramManager.createHologram run, followed by a success message naming the
 * hologram.
 */
package dev.obvivan.practice.command.hologram.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * /hologram create &lt;name&gt; &lt;type&gt;: a hologram where the admin stands, in the lobby.
 */
public final class CreateArg {
    /**
     * Names of up to 9 characters are accepted; a 10-character name gets the create-error message.
     */
    private static final int MAX_NAME_LENGTH = 9;

    private CreateArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Hologram language = PracticeConfig.language().getCommand().getHologram();
        // Exactly a name and a type are required; "create name" alone, or extra words, shows the
        // help.
        if (args.length != 3) {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
            return;
        }
        Profile profile = ProfileManager.getInstance().getProfile(player);
        Location lobby = BackendManager.getInstance().getLobby();
        // A missing profile or a non-lobby status is refused. The world check applies only when a
        // lobby location is set; with none set, lobby status alone decides.
        if (profile == null || profile.getStatus() != ProfileStatus.LOBBY || (lobby != null && lobby.getWorld() != player.getWorld())) {
            Common.sendMmMessage(player, language.getOnlyInLobby());
            return;
        }
        HologramManager manager = HologramManager.getInstance();
        // Uses >=, so this command can fill the count up to MAX_HOLOGRAMS but never past it.
        if (manager.getHolograms().size() >= HologramManager.MAX_HOLOGRAMS) {
            Common.sendMmMessage(player, language.getReachedMax());
            return;
        }
        // The name is checked for use before its length, so a taken name reports "exists" even if
        // it is also too long.
        if (manager.getHologram(args[1]) != null) {
            Common.sendMmMessage(player, language.getHoloExists());
            return;
        }
        if (args[1].length() > MAX_NAME_LENGTH) {
            Common.sendMmMessage(player, language.getCreateError());
            return;
        }
        HologramType type;
        try {
            // Upper-casing lets the lower-case names from tab completion match; an unknown type
            // makes valueOf throw IllegalArgumentException, which is caught below.
            type = HologramType.valueOf(args[2].toUpperCase());
        } catch (IllegalArgumentException e) {
            Common.sendMmMessage(player, language.getInvalidType());
            return;
        }
        manager.createHologram(args[1], type, player.getLocation());
        Common.sendMmMessage(player, language.getCreateSuccess().replace("%hologram%", args[1]));
    }
}
