/*
 * Handles each chat message in three stages. A staff shortcut message is cancelled and sent to
 * staff only. With match chat isolation on, viewers the sender's fight shouldn't reach are
 * removed. With the server chat format on, a renderer builds the line from a template filled in
 * once for the sender.
 */
package dev.obvivan.practice.manager.chat;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.NameFormatUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * Player chat: the staff chat shortcut, match chat isolation, and the server chat format (the
 * language's SERVER-CHAT, or the group's CHAT-FORMAT with PLAYER.GROUP-CHAT). It runs after the
 * party chat listener, so a message that one takes stays party chat.
 */
public class ChatListener implements Listener {

    /**
     * STAFF-CHAT.SHORTCUT only switches the shortcut on; its symbol is this one.
     */
    private static final String STAFF_SHORTCUT = "#";
    /**
     * Decides both who may use the shortcut and who receives staff chat.
     */
    private static final String STAFF_PERMISSION = "ap.staffmode";

    /**
     * With ignoreCancelled, a message cancelled at a lower priority never reaches this handler.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onChat(AsyncChatEvent e) {
        SettingsConfig.Chat settings = PracticeConfig.settings().getChat();
        Player player = e.getPlayer();
        // Plain text drops formatting, so the prefix test sees the typed characters.
        String text = PlainTextComponentSerializer.plainText().serialize(e.message());
        // All four must hold; a message starting with # from a player without the permission goes
        // on as normal chat.
        if (settings.getStaffChat().isEnabled() && settings.getStaffChat().isShortcut() && text.startsWith(STAFF_SHORTCUT)
                && player.hasPermission(STAFF_PERMISSION)) {
            e.setCancelled(true);
            // The sender's text is escaped so MiniMessage tags show as typed; the # is cut and the
            // rest trimmed, so "# hi" sends "hi".
            String message = PracticeConfig.language().getGeneralChat().getStaffChat().replace("%%player%%", player.getName())
                    .replace("%%message%%", AstralPractice.getMiniMessage().escapeTags(text.substring(STAFF_SHORTCUT.length()).trim()));
            Bukkit.getOnlinePlayers().stream().filter(staff -> staff.hasPermission(STAFF_PERMISSION))
                    .forEach(staff -> Common.sendMmMessage(staff, message));
            return;
        }
        // Runs before the profile check, so isolation applies even when the server format is off.
        if (settings.isIsolateMatchChat()) {
            Spectatable fight = fightOf(player);
            // Only Player viewers are filtered; the console and other audiences keep the message.
            e.viewers().removeIf(viewer -> viewer instanceof Player other && !sees(other, fight, settings.isShowMatchChatToSpectators()));
        }
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // With the server format off, or no profile, Paper's default rendering stays.
        if (!settings.isServerChatEnabled() || profile == null) return;
        // The group format shows the whole nametag (its prefix holds the division); the server
        // format has its own %%division%%, so only the name is decorated there.
        String groupFormat = PracticeConfig.settings().getPlayer().getGroupChat().isEnabled() && profile.getGroup() != null
                ? profile.getGroup().getChatFormat() : null;
        Component name = groupFormat != null ? NameFormatUtil.resolveFullName(profile, player.getName(), player)
                : NameFormatUtil.resolveName(profile, player.getName(), player, null);
        // Rendered once with %%player%% filled in, before any viewer is rendered.
        Component format = NameFormatUtil.renderTemplate(groupFormat != null ? groupFormat
                        : PracticeConfig.language().getGeneralChat().getServerChat(), profile, null, player)
                .replaceText(TextReplacementConfig.builder().matchLiteral("%%player%%").replacement(name).build());
        // Only %%message%% is filled in here, so every viewer gets the same line.
        e.renderer((source, displayName, message, viewer) ->
                format.replaceText(TextReplacementConfig.builder().matchLiteral("%%message%%").replacement(message).build()));
    }

    /**
     * The match or FFA the player fights in; null when none.
     */
    private static Spectatable fightOf(Player player) {
        // A live match takes precedence over an FFA.
        Match match = MatchManager.getInstance().getLiveMatchByPlayer(player);
        return match != null ? match : FfaManager.getInstance().getFfaByPlayer(player);
    }

    /**
     * A fighter sees the fighters of their own fight only; anyone else sees the other players
     * outside fights, and the fighters of the fight they spectate when spectators are shown it.
     */
    private static boolean sees(Player viewer, Spectatable fight, boolean toSpectators) {
        Spectatable own = fightOf(viewer);
        // When the viewer fights, or the sender doesn't, both must be in the same fight by
        // identity; two players outside any fight both give null and see each other.
        if (own != null || fight == null) return own == fight;
        // Here the sender fights and the viewer doesn't: the viewer sees the message only as a
        // spectator of that fight, when spectators are shown match chat.
        return toSpectators && fight.getSpectators().contains(viewer);
    }
}
