/*
 * Opens the match-history screen for the sender or for a named player; console senders are
 * refused. A target with a loaded profile has the history read from that profile; otherwise a new
 * MatchHistory for the target's UUID is loaded, and an empty result gives the no-history message
 * instead of the screen.
 */
package dev.obvivan.practice.command.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.MatchHistory;
import dev.obvivan.practice.manager.gui.guis.match.MatchHistoryGui;
import dev.obvivan.practice.manager.matchhistory.MatchHistoryEntry;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /matchhistory [player]: the screen of the player's (or one's own) last matches.
 */
public class MatchHistoryCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        MatchHistory language = PracticeConfig.language().getCommand().getMatchHistory();
        // With no argument the sender is the target. Bukkit.getOfflinePlayer by name returns an
        // OfflinePlayer even for a name that never joined, which is why the next check tests both
        // isOnline and hasPlayedBefore.
        OfflinePlayer target = args.length > 0 ? Bukkit.getOfflinePlayer(args[0]) : player;
        if (!target.isOnline() && !target.hasPlayedBefore()) {
            Common.sendMmMessage(player, language.getPlayerNotFound());
            return true;
        }
        Profile profile = ProfileManager.getInstance().getProfile(target.getUniqueId());
        // A null profile means the target has no profile in memory, so the history is loaded
        // directly by UUID. The fully qualified name is needed because the imported MatchHistory
        // is the language section class.
        List<MatchHistoryEntry> matches = profile != null ? profile.getMatchHistory().getMatches()
                : new dev.obvivan.practice.manager.matchhistory.MatchHistory(target.getUniqueId()).load();
        if (matches.isEmpty()) {
            Common.sendMmMessage(player, language.getNoHistory());
            return true;
        }
        new MatchHistoryGui(target, matches).open(player);
        return true;
    }
}
