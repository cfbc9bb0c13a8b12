/*
 * Offers a rematch between the two players of a finished duel. The constructor starts a timer that
 * marks the offer expired, and sendRematchRequest checks expiry, the opponent's presence and
 * settings, and whether the request already went out, before sending the duel request lines to
 * both sides. The request goes out at most once, and the expired flag is never cleared.
 */
package dev.obvivan.practice.manager.fight.match.util;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.config.language.Match;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.List;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A player's chance to ask their last duel opponent for another duel on the same ladder, for
 * MATCH-SETTINGS.REMATCH.EXPIRE-TIME seconds after the duel.
 */
@Getter
public class RematchRequest {
    private final Player player;
    private final Player opponent;
    private final NormalLadder ladder;
    private boolean expired;
    private boolean sent;

    public RematchRequest(Player player, Player opponent, NormalLadder ladder) {
        this.player = player;
        this.opponent = opponent;
        this.ladder = ladder;
        // The delay is seconds times 20 ticks, e.g. an EXPIRE-TIME of 15 sets expired after 300
        // ticks; the task is not kept, so nothing cancels it.
        Bukkit.getScheduler().runTaskLater(AstralPractice.getInstance(), () -> expired = true,
                PracticeConfig.settings().getMatchSettings().getRematch().getExpireTime() * 20L);
    }

    /**
     * Sends the duel request to the opponent, who accepts it with /accept.
     */
    public void sendRematchRequest(Player player) {
        Match.RematchRequest language = PracticeConfig.language().getMatch().getRematchRequest();
        String target = opponent.getName();
        Profile profile = ProfileManager.getInstance().getProfile(opponent);
        // Checks run in order and only the first failing one is reported: expired, then opponent
        // offline or without a profile, then opponent refusing duel requests, then already sent.
        if (isExpired()) {
            Common.sendMmMessage(player, language.getCantSendAnymore().replace("%target%", target));
        } else if (!opponent.isOnline() || profile == null) {
            Common.sendMmMessage(player, language.getTargetOffline().replace("%target%", target));
        } else if (!profile.isDuelRequest()) {
            Common.sendMmMessage(player, language.getTargetDontAccept().replace("%target%", target));
        } else if (sent) {
            Common.sendMmMessage(player, language.getAlreadySent());
        } else {
            // Set before sending, so a later call that passes the other checks reports
            // ALREADY-SENT.
            sent = true;
            Command.Duel.RequestMessage request = PracticeConfig.language().getCommand().getDuel().getRequestMessage();
            send(player, request.getSender(), request.getRandomArenaName());
            send(opponent, request.getTarget(), request.getRandomArenaName());
        }
    }

    private void send(Player receiver, List<String> lines, String arena) {
        for (String line : lines) {
            // %sender% and %senderPing% use the player field, not sendRematchRequest's argument,
            // and the ladder's legacy colour-coded name is turned into MiniMessage before
            // insertion.
            Common.sendMmMessage(receiver, line.replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).replace("%arena%", arena)
                    .replace("%rounds%", String.valueOf(ladder.getRounds())).replace("%target%", opponent.getName())
                    .replace("%targetPing%", String.valueOf(opponent.getPing())).replace("%sender%", player.getName())
                    .replace("%senderPing%", String.valueOf(player.getPing())));
        }
    }
}
