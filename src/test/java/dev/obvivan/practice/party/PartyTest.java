/*
 * Drives a running test server through scripted player actions to check the party system end to
 * end: creating and configuring a party, public listing and joining, leaving and disbanding, party
 * FFA and split matches, and party-versus-party duels. Each step sends command strings through
 * run, which returns the lines players received, and has compares those lines with the expected
 * ones. The static helpers read leadership, membership and player state straight from
 * AstralPracticeApi, so each check sees the plugin's own records and not only its chat output. The
 * slot numbers given to "use" and "click" follow the hotbar and menu layouts that appear in the
 * expected lines, so changing a layout breaks these scripts. The two match tests call setUp first,
 * because they need ladders and an arena written to disk before the restart.
 */
package dev.obvivan.practice.party;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;
import dev.obvivan.api.interfaces.Party;
import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PartyTest extends ServerTest {

    /**
     * Expected hotbar line for a party member: slot 8 holds the leave item; %s is filled with the
     * player's name through formatted.
     */
    private static final String PARTY_HOTBAR = "[hotbar %s] 8 RED_DYE x1 \"Leave Party (Right-Click)\"";
    /**
     * Expected hotbar line for a player with no party: slot 7 holds the item that creates one,
     * which is why the scripts "use" slot 7 to start a party.
     */
    private static final String LOBBY_HOTBAR = "[hotbar %s] 7 NAME_TAG x1 \"Create Party (Right-Click)\"";

    /**
     * Sumo (every match type) with the arena Castle; Boxing (party FFA only) with no arena.
     */
    private void setUp() throws IOException {
        // A single round and a countdown of 1 keep each match short, so a few ticks reach the
        // fight and one elimination pass ends it.
        sumoInCastle("rounds: 1, startcountdown: 1");
        // Boxing allows only PARTY_FFA, and no arena lists it. Choosing it in the FFA kit menu is
        // therefore what produces the "no available arenas" refusal.
        Files.writeString(data("ladders/boxing.yml"), "name: Boxing\ntype: BASIC\nenabled: true\nsettings: {matchtypes: [PARTY_FFA]}\n");
        // The ladder files are written before restart so that the plugin loads them.
        restart();
    }

    private static Player player(String name) {
        return Bukkit.getPlayerExact(name);
    }

    private static Party party(String name) {
        return AstralPracticeApi.getInstance().getParties().getParty(player(name));
    }

    private static PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(player(name));
    }

    /**
     * The leader (an operator) makes a public party the others join.
     */
    private void publicParty(String leader, String... members) {
        // Slot 7 creates the party, slot 4 opens Party Settings, slot 11 in that menu toggles
        // Public, and close shuts the menu. A public party is needed, because joining a private
        // one is refused with "not invited".
        run("use " + leader + " 7", "use " + leader + " 4", "click " + leader + " 11", "close " + leader);
        for (String member : members) run("cmd " + member + " party join " + leader);
    }

    @Test
    void createSettingsBroadcastChatAndInfo() {
        // Only alice is an operator. This matters later, when carol, as a default-group leader, is
        // refused a limit raise and a broadcast.
        run("join alice op", "join bob", "join carol");
        List<String> out = run("use alice 7", "hotbar alice");
        has(out, "[to alice] [Party] You have created a party.", "[hotbar alice] 0 GOLDEN_AXE x1 \"Host Party Event (Right-Click)\"",
                PARTY_HOTBAR.formatted("alice"));
        // A new party has its creator as leader and as its only member, and creating it leaves the
        // player in the LOBBY state.
        assertEquals(player("alice"), party("alice").getLeader());
        assertEquals(List.of(player("alice")), party("alice").getMembers());
        assertEquals(PlayerState.LOBBY, state("alice"));
        // bob has no party, so info is refused. The new party is private by default, so his join
        // is refused as well.
        has(run("cmd bob party info", "cmd bob party join alice"), "[to bob] You are not in a party.", "[to bob] You are not invited to this party.");

        // Settings: public, then the limit down to the party's size and no further.
        has(run("use alice 4", "click alice 11", "inv alice"), "[open alice] \"Party Settings\" 27", "[inv alice] 10 PLAYER_HEAD x1 \"Player Limit: 6\" | "
                + "------------------------ | That many player can join | your party maximum. |  | LEFT-CLICK to decrease the limit. | "
                + "RIGHT-CLICK to increase the limit. | ------------------------");
        assertTrue(run("inv alice").stream().anyMatch(line -> line.startsWith("[inv alice] 11 CHEST x1 \"Public: True\"")));
        has(run("cmd bob party join alice", "use bob 4"), "[to alice] [Party] bob joined the party.", "[to bob] You are not the leader of the party.");
        // Each left click on slot 10 lowers the limit by one: 6→5→4→3→2 takes four clicks. The
        // fifth click would go below the two current members and is refused. bob's slot 1 then
        // shows the info with "(2/2)".
        has(run("click alice 10", "click alice 10", "click alice 10", "click alice 10", "click alice 10", "use bob 1"),
                "[to alice] You can't decrease the limit further than the number of players in the party.", "[to bob]  Leader: alice",
                "[to bob]  Party State: Public", "[to bob]  Party Members (2/2): alice, bob");
        // Passing a leader's name to party info shows that party to a player who is not in it.
        has(run("cmd carol party info alice"), "[to carol]  Party Members (2/2): alice, bob");

        // A default-group leader can't raise the limit nor broadcast; a private party doesn't broadcast.
        has(run("use carol 7", "use carol 4", "click carol 10 right", "click carol 12", "click carol 11", "click carol 12"),
                "[to carol] You don't have permission.", "[to carol] You have to have a public party for that.",
                "[to carol] You have reached your daily party broadcast limit.");
        // Broadcast: now and every PUBLIC-BROADCAST-TIME (20 s).
        String announce = "[to carol] alice's party is public. Click here to join.";
        // The broadcast announces once right away; a single tick is enough for carol, who is
        // outside the party, to get the clickable line.
        has(run("click alice 12", "tick"), announce);
        // At 20 ticks per second, 400 ticks is one PUBLIC-BROADCAST-TIME interval, so exactly one
        // repeat is expected in that window.
        assertEquals(1, run("tick 400").stream().filter(announce::equals).count());
        assertTrue(run("inv alice").stream().anyMatch(line -> line.startsWith("[inv alice] 12 PAPER x1 \"Broadcast Party: On\"")));

        // Party chat reaches the members only, until the leader turns it off.
        out = run("chat bob @hello team");
        has(out, "[to alice] [Party] bob: hello team", "[to bob] [Party] bob: hello team");
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[to carol]")));
        // The settings menu is still open, so slot 16 is the party-chat toggle. After it, bob's
        // "@" message is refused and no one receives the text.
        out = run("click alice 16", "chat bob @again");
        has(out, "[to bob] The party leader has disabled party chat.");
        assertFalse(out.stream().anyMatch(line -> line.contains("again")));
    }

    @Test
    void publicPartiesJoinFullLeaveAndQuit() {
        // alice and carol are operators because each of them becomes a public-party leader through
        // publicParty.
        run("join alice op", "join bob", "join carol op", "join dave");
        has(run("use bob 6"), "[to bob] There are no public parties right now.");
        publicParty("alice");
        // Five left clicks on slot 10 take alice's limit from 6 down to 1, so her one-member party
        // is full when bob later tries it.
        run("use alice 4", "click alice 10", "click alice 10", "click alice 10", "click alice 10", "click alice 10", "close alice");
        has(run("use bob 6"), "[to bob] There are no public parties right now.");
        publicParty("carol");
        // In bob's public-party list, slot 0 is alice's full party (1/1), so that join is refused.
        // Slot 1 is carol's party, which bob joins, and he gets the party hotbar.
        List<String> out = run("use bob 6", "inv bob", "click bob 0", "click bob 1", "hotbar bob");
        has(out, "[inv bob] 0 PLAYER_HEAD x1 \"alice's Party (1/1)\" | ------------------------ |  - alice |  | Players: 1/1 |  | "
                        + "Click here to join this party. | ------------------------", "[to bob] The party is full. You can contact alice to increase the limit.",
                "[to carol] [Party] bob joined the party.", "[to bob] [Party] bob joined the party.", PARTY_HOTBAR.formatted("bob"));
        run("use dave 6", "click dave 1");
        // Members are listed leader first, then in the order they joined.
        assertEquals(List.of(player("carol"), player("bob"), player("dave")), party("carol").getMembers());

        // A member leaves (lobby hotbar back), another quits; the leader leaving disbands the party.
        has(run("use bob 8", "hotbar bob"), "[to carol] [Party] bob has left the party.", "[to dave] [Party] bob has left the party.",
                LOBBY_HOTBAR.formatted("bob"));
        assertNull(party("bob"));
        // Quitting the server has the same effect as leaving the party: the leader is told, and
        // carol is left alone in it.
        has(run("quit dave"), "[to carol] [Party] dave has left the party.");
        assertEquals(List.of(player("carol")), party("carol").getMembers());
        // bob rejoins so that there is a member to receive the disband message when the leader
        // leaves.
        run("cmd bob party join carol");
        // When the leader uses the leave item, the whole party is disbanded and every member
        // returns to the lobby hotbar.
        has(run("use carol 8", "hotbar bob"), "[to bob] [Party] The party has been disbanded.", LOBBY_HOTBAR.formatted("bob"));
        assertNull(party("carol"));
    }

    @Test
    void partyFfaAndSplitMatches() throws IOException {
        setUp();
        run("join alice op", "join bob", "join carol", "join dave");
        publicParty("alice");
        // In a party, slot 0 opens the party games, but a one-member party can't start any.
        has(run("use alice 0"), "[to alice] The party needs at least two players to be able to start a game.");
        run("cmd bob party join alice", "cmd carol party join alice", "cmd dave party join alice");
        has(run("use bob 0"), "[to bob] You are not the leader of the party.");

        // FFA: a ladder without a free arena is refused; on Sumo the last one standing wins.
        List<String> out = run("use alice 0", "inv alice", "click alice 15", "inv alice", "click alice 0");
        has(out, "[open alice] \"Party Games\" 27", "[inv alice] 11 FIREWORK_STAR x1 \"Split Fight\"", "[open alice] \"Party FFA - Kit\" 54",
                "[to alice] Unfortunately there are no available arenas for your match.");
        // This time slot 1 picks Sumo. Thirty ticks pass the countdown, and each 30-damage hit
        // from alice eliminates one member.
        out = run("use alice 0", "click alice 15", "click alice 1", "tick 30", "hit alice bob 30", "hit alice carol 30");
        has(out, "[to bob] Party FFA", "[to bob] Players: alice, bob, carol, dave", "[tp bob] world 30.0 65.0 30.0",
                "[to dave] bob has been eliminated. (3 players remaining)");
        // An eliminated player stays in the MATCH state until the whole match ends.
        assertEquals(PlayerState.MATCH, state("bob"));
        // With dave out, alice is the last one standing and wins against the three others.
        has(run("hit alice dave 30"), "[to bob] Winner: alice", "[to bob] Losers: bob, carol, dave");
        // One hundred ticks after the end, everyone is back in the lobby with the party hotbar,
        // because the party survives the match.
        has(run("tick 100", "hotbar bob"), PARTY_HOTBAR.formatted("bob"));
        assertEquals(PlayerState.LOBBY, state("bob"));

        // Split: both teams needed; teammates can't hurt each other; the spectator watches.
        has(run("use alice 0", "click alice 11", "click alice 50"), "[open alice] \"Party Split\" 54",
                "[to alice] Both teams need at least one player to start the match.");
        // The click type sets a member's team, as the lore legend shows: left sets Blue, right
        // sets Red and shift-left sets Spectator. So alice is Blue, bob and carol are Red, and
        // dave watches.
        out = run("click alice 0 left", "click alice 1 right", "click alice 2 right", "click alice 3 shift_left", "inv alice");
        assertTrue(out.contains("[inv alice] 1 PLAYER_HEAD x1 \"bob\" | ------------------------ | Team: Red | L Blue     R Red | "
                + "Shift+L Spec     Shift+R None | ------------------------"), out.toString());
        // Start opens the split kit menu, slot 0 picks the kit, and after the countdown bob hits
        // his teammate carol.
        out = run("click alice 50", "inv alice", "click alice 0", "tick 30", "hit bob carol 30");
        has(out, "[open alice] \"Party Split - Kit\" 54", "[to bob] [B]: alice", "[to bob] [R]: bob, carol");
        // carol's health stays at 20 because damage between teammates is blocked.
        assertEquals(20.0, player("carol").getHealth());
        assertEquals(PlayerState.SPECTATE, state("dave"));
        // alice's hit kills bob, and carol's hit kills alice. Red wins with bob still listed among
        // the winners even though he died, and dave gets the round messages as a spectator.
        has(run("hit alice bob 30", "hit carol alice 30"), "[to dave] bob died. ([R]) - 1 players left in their team.",
                "[to dave] Winners: ([R]) - bob, carol", "[to dave] Losers: ([B]) - alice", "[to alice] Spectators (1): dave");
        // The spectator and the loser both return with the party hotbar once the match ends.
        has(run("tick 100", "hotbar dave", "hotbar alice"), PARTY_HOTBAR.formatted("dave"), PARTY_HOTBAR.formatted("alice"));
    }

    @Test
    void partyVsPartyRequestsAndDisbandEndsTheMatch() throws IOException {
        setUp();
        run("join alice op", "join bob", "join carol op", "join dave");
        // Two public parties of two players each, one led by alice and one by carol, both
        // operators.
        publicParty("alice", "bob");
        publicParty("carol", "dave");
        // alice toggles slot 15 in her party settings. While it is in this state, carol's duel
        // request against alice's party is refused; toggling it back later lets the request
        // through.
        run("use alice 4", "click alice 15", "close alice");
        // dave is not a leader, so slot 2 is refused for him. For carol it opens "Other Parties":
        // slot 0 is alice's party, which is refused at this point, and slot 1 is her own party.
        List<String> out = run("use dave 2", "use carol 2", "inv carol", "click carol 0", "click carol 1");
        has(out, "[to dave] You are not the leader of the party.", "[open carol] \"Other Parties\" 54", "[inv carol] 0 PLAYER_HEAD x1 \"alice's Party (2)\" | "
                + "------------------------ |  - alice |  - bob |  | Click here to duel this party. | ------------------------",
                "[to carol] You can't duel this party.", "[to carol] You can't duel your own party.");
        run("close carol", "use alice 4", "click alice 15", "close alice");
        // The first click sends the request. Clicking the same party again, even after reopening
        // the menu, is refused as a duplicate.
        out = run("use carol 2", "click carol 0", "click carol 0", "use carol 2", "click carol 0");
        has(out, "[to carol] Party Match Request Sent!", "[to alice] Party Match Request Received!", "[to alice]  - Opponent Party Players: carol, dave",
                "[to carol] You already sent a duel request to this party.");
        // Only a leader can accept, and only by naming the requesting leader. Naming bob or dave,
        // who are members, gets the "no longer in a party" reply.
        has(run("close carol", "cmd bob accept carol", "cmd alice accept bob", "cmd alice accept dave"), "[to bob] You are not the leader of the party.",
                "[to alice] bob is no longer in a party.", "[to alice] dave is no longer in a party.");
        // Accepting carol's request starts Party Vs Party. bob takes no damage from his own
        // leader.
        out = run("cmd alice accept carol", "tick 30", "hit alice bob 30");
        has(out, "[to bob] Party Vs Party", "[to bob] carol's party - [B]: carol, dave", "[to bob] alice's party - [R]: alice, bob");
        assertEquals(20.0, player("bob").getHealth());

        // The leader quitting disbands the party and ends the match (PARTY.END-MATCH-ON-DISBAND).
        has(run("quit carol"), "[to dave] [Party] The party has been disbanded.",
                "[to alice] The fight was forced to end because the party has been disbanded!", "[to alice] The match is ended with a draw.");
        // dave has lost his party and gets the lobby hotbar. bob is still in alice's party and
        // gets the party hotbar.
        has(run("tick 100", "hotbar dave", "hotbar bob"), LOBBY_HOTBAR.formatted("dave"), PARTY_HOTBAR.formatted("bob"));
        // The request died with carol's party, so accepting it now names a player with no party.
        has(run("cmd alice accept dave"), "[to alice] dave is no longer in a party.");
    }
}
