/*
 * Sends a private message from one player to another, either to a named online player (/msg) or to
 * the last partner (/reply), with one executor instance per mode. The static lastMessaged map
 * links each player to their last partner in both directions, so whoever sent or received most
 * recently is the one a later reply reaches. Before sending, the code checks the chat setting, the
 * argument count, the reply partner, both players' private-message settings, and whether the
 * target is present and hidden. It then escapes the text and delivers the sender and receiver
 * lines.
 */
package dev.obvivan.practice.command.message;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command.PrivateMessage;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.entityhider.PlayerHider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /msg &lt;player&gt; &lt;message&gt; and /reply &lt;message&gt; (language PRIVATE-MESSAGE), while
 * CHAT.PRIVATE-CHAT-ENABLED is on: both players need private messages on in their settings; the
 * reply goes to the last one messaged or messaging.
 */
public class MessageCommand implements CommandExecutor {

    /**
     * Keyed by player UUID, with the last partner's UUID as the value. It is static so the /msg
     * and /reply instances share it; entries are only overwritten here, never removed.
     */
    private static final Map<UUID, UUID> lastMessaged = new HashMap<>();
    /**
     * True for the reply mode: the whole argument list is the message, and the target comes from
     * lastMessaged.
     */
    private final boolean reply;

    public MessageCommand(boolean reply) {
        this.reply = reply;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        if (!PracticeConfig.settings().getChat().isPrivateChatEnabled()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCantUseCommand());
            return true;
        }
        PrivateMessage.Message messageLanguage = PracticeConfig.language().getCommand().getPrivateMessage().getMessage();
        PrivateMessage.Reply replyLanguage = PracticeConfig.language().getCommand().getPrivateMessage().getReply();
        // Index where the message text starts: /reply hi starts at 0, and /msg Steve hi starts at
        // 1 because args[0] is the name.
        int from = reply ? 0 : 1;
        // At least one word of text is required: /msg with only a name has length 1, which fails
        // when from is 1.
        if (args.length <= from) {
            Common.sendMmMessage(player, (reply ? replyLanguage.getCommandHelp() : messageLanguage.getCommandHelp()).replace("%label%", label));
            return true;
        }
        UUID last = lastMessaged.get(player.getUniqueId());
        if (reply && last == null) {
            Common.sendMmMessage(player, replyLanguage.getNoMessage());
            return true;
        }
        // For a reply, the name comes from the stored UUID, so refusal messages can still name a
        // partner who has gone offline.
        String name = reply ? Bukkit.getOfflinePlayer(last).getName() : args[0];
        Player target = reply ? Bukkit.getPlayer(last) : Bukkit.getPlayerExact(args[0]);
        Profile profile = ProfileManager.getInstance().getProfile(player);
        Profile targetProfile = ProfileManager.getInstance().getProfile(target);
        // Hiding blocks the message only when the target is hidden and the sender is not, so two
        // hidden players can still message each other.
        boolean hidden = target != null && PlayerHider.getInstance().isHidden(target) && !PlayerHider.getInstance().isHidden(player);
        // Refusals are checked in this order, and the first that applies wins: the sender has
        // private messages off, the target has no profile, the target is hidden from the sender,
        // the target has private messages off. Each one has separate wording for the reply mode.
        String refusal = !profile.isPrivateMessages() ? (reply ? replyLanguage.getCantReply() : messageLanguage.getCantSend())
                : targetProfile == null ? (reply ? replyLanguage.getPlayerLeft() : messageLanguage.getTargetOffline())
                : hidden ? (reply ? replyLanguage.getPlayerLeft() : messageLanguage.getTargetHide())
                : !targetProfile.isPrivateMessages() ? (reply ? replyLanguage.getCantReply2() : messageLanguage.getCantSend2()) : null;
        if (refusal != null) {
            Common.sendMmMessage(player, refusal.replace("%target%", String.valueOf(name)));
            return true;
        }
        // The joined words are escaped of MiniMessage tags, so tags typed by the player show as
        // text instead of formatting the lines they are placed into.
        String text = AstralPractice.getMiniMessage().escapeTags(String.join(" ", Arrays.copyOfRange(args, from, args.length)));
        Common.sendMmMessage(player, format(reply ? replyLanguage.getSenderMessage() : messageLanguage.getSenderMessage(), player, target, text));
        Common.sendMmMessage(target, format(reply ? replyLanguage.getReceiverMessage() : messageLanguage.getReceiverMessage(), player, target, text));
        // Both directions are recorded so either player's next /reply reaches the other.
        lastMessaged.put(player.getUniqueId(), target.getUniqueId());
        lastMessaged.put(target.getUniqueId(), player.getUniqueId());
        return true;
    }

    /**
     * Fills the three placeholders. The text is already escaped, so only the template's own tags
     * format the line.
     */
    private static String format(String line, Player sender, Player receiver, String text) {
        return line.replace("%sender%", sender.getName()).replace("%receiver%", receiver.getName()).replace("%message%", text);
    }
}
