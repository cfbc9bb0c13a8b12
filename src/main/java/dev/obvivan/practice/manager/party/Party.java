/*
 * Holds one party's roster, its leader and the settings the leader changes, which PartyManager
 * creates and then changes through the getters. The two screens are built on first request and
 * then reused, so each party keeps a single settings screen and a single split screen. getMatch
 * holds no reference: it searches the MatchManager's matches on every call, so it tracks matches
 * starting and ending without any update here. getIcon turns the members into lore lines for the
 * party-list screens.
 */
package dev.obvivan.practice.manager.party;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.PartyMatch;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.guis.party.PartySettingsGui;
import dev.obvivan.practice.manager.gui.guis.party.PartySplitGui;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.ItemCreateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

/**
 * A leader and the members (the leader first), with the settings the leader changes on the party
 * settings screen (defaults from settings.yml PARTY.SETTINGS).
 */
@Getter
@Setter
public class Party implements dev.obvivan.api.interfaces.Party {
    /**
     * Also the first element of members: PartyManager.setLeader moves the new leader to the front
     * whenever it changes this.
     */
    private Player leader;
    /**
     * Final, but PartyManager adds and removes players through the getter. Order matters because
     * the leader must stay at index 0.
     */
    private final List<Player> members = new ArrayList<>();
    /**
     * The member cap that isFull compares against. It starts at the MAX-PARTY-MEMBERS default
     * value.
     */
    private int limit;
    private boolean publicParty;
    private boolean broadcast;
    private boolean allInvite;
    private boolean duelRequests;
    private boolean partyChat;
    /**
     * The repeating announcement task from PartyManager.setBroadcast. It is null whenever the
     * broadcast is off.
     */
    private BukkitTask broadcastTask;
    /**
     * Party duel requests from other parties, with the ladder each asked for, until PARTY.REQUEST-EXPIRY.
     */
    private final Map<Party, NormalLadder> receivedRequests = new HashMap<>();
    /**
     * The task that ends each received request, so a later request from the same party keeps its own.
     */
    private final Map<Party, BukkitTask> requestExpiry = new HashMap<>();
    /**
     * Invited players, with the task that ends the invite after PARTY.PARTY-INVITE-COOLDOWN.
     */
    private final Map<Player, BukkitTask> invites = new HashMap<>();
    private Gui partySettingsGui;
    private PartySplitGui splitGui;

    /**
     * The leader is added as the first member, so a new party already has size 1. The broadcast
     * flag is not set from config and stays false until setBroadcast turns it on.
     */
    public Party(Player leader) {
        this.leader = leader;
        members.add(leader);
        SettingsConfig.Party.Settings settings = PracticeConfig.settings().getParty().getSettings();
        limit = settings.getMaxPartyMembers().getDefaultValue();
        publicParty = settings.getDefaultValue().isPublicParty();
        allInvite = settings.getDefaultValue().isAllInvite();
        duelRequests = settings.getDefaultValue().isDuelRequests();
        partyChat = settings.getDefaultValue().isPartyChat();
    }

    public Gui getPartySettingsGui() {
        // Built on first use and kept, so later updates reach the same screen the players see.
        if (partySettingsGui == null) partySettingsGui = new PartySettingsGui(this);
        return partySettingsGui;
    }

    public PartySplitGui getSplitGui() {
        if (splitGui == null) splitGui = new PartySplitGui(this);
        return splitGui;
    }

    public boolean isFull() {
        // Uses >= so that a party already at or over its limit counts as full. For example, with
        // limit 4 and 4 members, it returns true.
        return members.size() >= limit;
    }

    /**
     * The party match its members fight in; null when none.
     */
    public PartyMatch getMatch() {
        for (Match match : MatchManager.getInstance().getMatches()) {
            // Returns the first party match whose party list includes this party. Other match
            // kinds are skipped.
            if (match instanceof PartyMatch partyMatch && partyMatch.getParties().contains(this)) return partyMatch;
        }
        return null;
    }

    public void sendMessage(String message) {
        members.forEach(member -> Common.sendMmMessage(member, message));
    }

    /**
     * The party's icon on the party lists: the leader's head, the configured name and lore, one
     * lore line per member in place of %members%.
     */
    public ItemStack getIcon(String name, List<String> lore, String memberFormat) {
        List<String> lines = new ArrayList<>();
        for (String line : lore) {
            // The placeholder is expanded only when the whole lore line equals it. With three
            // members it becomes three lines, each memberFormat with that member's name.
            if (line.equals("%members%")) members.forEach(member -> lines.add(memberFormat.replace("%player%", member.getName())));
            else lines.add(line);
        }
        String size = String.valueOf(members.size());
        String max = String.valueOf(limit);
        // Both placeholder spellings for size and limit get the same values, so either form works
        // in the config.
        return new GuiItem(ItemCreateUtil.getPlayerHead(leader)).setName(name).setLore(lines).replace("%leader%", leader.getName())
                .replace("%partySize%", size).replace("%maxPartySize%", max).replace("%size%", size).replace("%maxsize%", max).get();
    }
}
