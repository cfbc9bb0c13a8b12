/*
 * Handles /party chat. With text after the word, it sends that one message to the party; without
 * text, it toggles the sender's place in PartyManager's set of party chatters. Both forms need
 * party chat enabled in settings and the sender in a party.
 */
package dev.obvivan.practice.command.party.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.Common;

import java.util.Arrays;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * /party chat: the player's chat goes to the party until turned off again; /party chat
 * &lt;message&gt; sends one message to it.
 */
public final class ChatArg {
    private ChatArg() {}

    public static void run(final Player player, final String[] args) {
        Command.Party.Arguments.Chat language = PracticeConfig.language().getCommand().getParty().getArguments().getChat();
        Party party = PartyManager.getInstance().getParty(player);
        if (!PracticeConfig.settings().getChat().getPartyChat().isEnabled()) {
            Common.sendMmMessage(player, language.getDisabled());
        } else if (party == null) {
            Common.sendMmMessage(player, language.getNoParty());
        } else if (args.length > 1) {
            // The words after chat are joined with single spaces.
            PartyManager.getInstance().sendPartyChat(player, party, String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        } else {
            Set<Player> chatters = PartyManager.getInstance().getPartyChatters();
            // remove returns true when the player was already in the set, which turns chat off.
            // When it returns false, the player is added and chat is on.
            boolean on = !chatters.remove(player);
            if (on) chatters.add(player);
            Common.sendMmMessage(player, on ? language.getChatEnabled() : language.getChatDisabled());
        }
    }
}
