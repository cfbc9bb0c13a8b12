/*
 * Checks party behaviour through the same script steps: invites and their expiry, accepts, kicks,
 * leader changes, party chat, party games and party-against-party requests. Tests that need a
 * fight call setUp, which sets up Sumo in Castle and restarts. The party helper builds a party
 * through real commands, so later steps start with members who are already in. Each assertion
 * relies on the order of its script steps, because each message answers the state the step before
 * it left behind.
 */
package dev.obvivan.practice.party;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PartyInviteTest extends ServerTest {

    /**
     * Sumo (one round, every match type) in the arena Castle.
     */
    private void setUp() throws IOException {
        // One round with a one-second start countdown, so the party games below end after a single
        // kill.
        sumoInCastle("rounds: 1, startcountdown: 1");
        restart();
    }

    private static List<Player> members(String name) {
        // Returns the party's members as the plugin lists them; after a leader change the new
        // leader comes first.
        return AstralPracticeApi.getInstance().getParties().getParty(Bukkit.getPlayerExact(name)).getMembers();
    }

    /**
     * The leader makes a party and invites the others, who accept.
     */
    private void party(String leader, String... members) {
        run("cmd " + leader + " party create");
        // Each member is invited and then accepts at once, one after another.
        for (String member : members) run("cmd " + leader + " party invite " + member, "cmd " + member + " party accept " + leader);
    }

    @Test
    void inviteAcceptKickAndLeader() {
        run("join alice op", "join bob", "join carol", "join dave");
        // Inviting before the party exists fails. Inside the party, the steps check a missing
        // name, an offline player, inviting oneself, a first invite to bob that succeeds, and a
        // second invite to bob that is refused.
        has(run("cmd alice party invite bob", "cmd alice party create", "cmd alice party invite", "cmd alice party invite zed", "cmd alice party invite alice",
                        "cmd alice party invite bob", "cmd alice party invite bob"), "[to alice] You are not in a party.", "[to alice] /party invite <player>",
                "[to alice] Player is not online.", "[to alice] You can't invite yourself to the party.", "[to alice] bob has been invited to the party!",
                "[to bob] alice has invited you to their party. [ACCEPT]", "[to alice] bob is already invited to the party.");
        // Carol was never invited, and carol has no party to accept, so only the third accept, of
        // alice's invite, adds bob.
        has(run("cmd carol party accept alice", "cmd bob party accept carol", "cmd bob party accept alice", "hotbar bob"),
                "[to carol] You are not invited to this party.", "[to bob] Party doesn't exits anymore.", "[to alice] [Party] bob joined the party.",
                "[hotbar bob] 8 RED_DYE x1 \"Leave Party (Right-Click)\"");

        // A member invites with All-Invite on only; the invite ends after PARTY-INVITE-COOLDOWN.
        has(run("cmd bob party invite carol", "cmd alice party invite bob", "use alice 4", "click alice 14", "close alice", "cmd bob party invite carol",
                        "tick 1200", "cmd carol party accept alice"), "[to bob] You can't invite players to the party.", "[to alice] bob is already in your party.",
                "[to carol] alice has invited you to their party. [ACCEPT]", "[to carol] Your party invite has expired.", "[to carol] You are not invited to this party.");
        // Another party's member, and anyone once the party is full, are refused.
        has(run("cmd dave party create", "cmd alice party invite dave", "use alice 4", "click alice 10", "click alice 10", "click alice 10", "click alice 10",
                "close alice", "cmd alice party invite carol"), "[to alice] dave is already in your party.", "[to alice] You can't invite players to the party.");

        // Only the leader may kick or change leader; the leader cannot kick herself, kick a
        // non-member, pass leadership to an offline player or to herself.
        has(run("cmd bob party kick alice", "cmd alice party kick alice", "cmd alice party kick carol", "cmd alice party leader zed", "cmd alice party leader alice",
                        "cmd alice party leader bob"), "[to bob] You are not the leader of the party.", "[to alice] You can't kick yourself out.",
                "[to alice] carol is not a member of the party.", "[to alice] zed is not online.", "[to alice] You are already the leader of the party.",
                "[to alice] [Party] bob is the new leader of the party.");
        assertEquals(List.of(Bukkit.getPlayerExact("bob"), Bukkit.getPlayerExact("alice")), members("bob"));
        // After leadership has passed, alice cannot disband. Once bob kicks her, she gets the
        // Create Party item in slot 7 and has no party to leave.
        has(run("cmd alice party disband", "cmd bob party kick alice", "hotbar alice", "cmd alice party leave"), "[to alice] You are not the leader of the party.",
                "[to bob] [Party] alice has been kicked out of the party.", "[hotbar alice] 7 NAME_TAG x1 \"Create Party (Right-Click)\"",
                "[to alice] You are not a member of a party.");
        // Tab completion of "party l" offers both matching subcommands.
        has(run("cmd bob party disband", "tab alice party l", "cmd alice party public"), "[to bob] [Party] The party has been disbanded.",
                "[tab alice] leave, leader", "[to alice] There are no public parties right now.");
    }

    @Test
    void partyChatToggleAndItsSettings() throws IOException {
        run("join alice op", "join bob", "join carol");
        party("alice", "bob");
        // "party chat once" sends one party message without changing the toggle; the plain call
        // after it turns party chat off, so "all" goes to public chat, where carol sees it.
        has(run("cmd carol party chat", "cmd bob party chat", "chat bob hi", "cmd bob party chat once", "cmd bob party chat", "chat bob all"),
                "[to carol] You are not a member of a party.", "[to bob] Party chat enabled.", "[to alice] [Party] bob: hi", "[to alice] [Party] bob: once",
                "[to bob] Party chat disabled.", "[to carol] R | bob: all");

        // CHAT.PARTY-CHAT.ENABLED off: no shortcut nor /party chat; a new player's PARTYINVITES default off.
        Files.writeString(data("config.yml"), read("config.yml").replace("PARTY-CHAT:\n    ENABLED: true", "PARTY-CHAT:\n    ENABLED: false")
                .replace("PARTYINVITES: true", "PARTYINVITES: false"));
        restart();
        run("join alice op", "join bob", "join erin");
        party("alice", "bob");
        has(run("cmd alice party invite erin", "cmd bob party chat", "chat bob @hi"), "[to alice] erin doesn't accept party invites.",
                "[to bob] Party chat is disabled on this server.", "[to erin] R | bob: @hi");
    }

    @Test
    void gamesStartWithFreeMembersAndEnoughOfThem() throws IOException {
        setUp();
        run("join alice op", "join bob", "join carol", "join dave", "join erin");
        // Bob and dave play and end a Sumo match before the party tests start.
        run("cmd bob unranked Sumo", "cmd dave unranked Sumo", "tick 30", "kill dave bob", "tick 100", "use bob 4");
        party("alice", "carol");
        // After carol leaves, alice is alone, so her game start is refused.
        has(run("use alice 0", "click alice 15", "cmd carol party leave", "click alice 0"), "[to alice] The party needs at least two players to be able to start a game.");
        party("alice", "bob", "carol", "erin");

        // bob can't queue alone; once in a duel he is left out of the split, where his team has no one else.
        has(run("cmd bob unranked Sumo", "cmd dave accept bob"), "[to bob] You can't use this command right now.", "[to bob] Duel - Unranked");
        // The team clicks leave one side empty, so the split is refused.
        has(run("use alice 0", "click alice 11", "click alice 0 left", "click alice 1 right", "click alice 3 shift_left", "click alice 50", "click alice 0"),
                "[to alice] Both teams need at least one player to start the match.");
        List<String> out = run("use alice 0", "click alice 11", "click alice 2 right", "click alice 50", "click alice 0");
        has(out, "[to alice] [R]: carol", "[to erin] Party Split", "[to erin] [B]: alice");
        // Bob gets neither a message nor a teleport, which shows he was left out of the split.
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[to bob]") || line.startsWith("[tp bob]")), out.toString());
    }

    @Test
    void aSecondPartyRequestKeepsItsOwnExpiry() throws IOException {
        setUp();
        run("join alice op", "join bob", "join carol", "join dave");
        party("alice", "bob");
        party("carol", "dave");
        // Carol's party sends a request, alice's accepts it, and the game runs to its end.
        run("use carol 2", "click carol 0", "click carol 0", "cmd alice accept carol", "tick 30", "hit alice carol 30", "hit alice dave 30", "tick 100");
        // The first request's PARTY.REQUEST-EXPIRY passes while the second waits.
        run("use carol 2", "click carol 0", "click carol 0", "tick 1100");
        has(run("cmd alice accept carol"), "[to bob] Party Vs Party");
        run("tick 30", "hit alice carol 30", "hit alice dave 30", "tick 100", "use carol 2", "click carol 0", "click carol 0", "tick 1200");
        // The third request is left for 1200 ticks, past its expiry, so accepting it fails.
        has(run("cmd alice accept carol"), "[to alice] You don't have a game invite from this party, or the invite has expired.");
    }

    @Test
    void anInviteBelongsToThePartyAndEndsWhenThePlayerJoins() {
        run("join alice op", "join bob", "join frank", "join dave");
        party("alice", "bob");
        // Alice sends the invite and then hands leadership to bob, yet frank's accept of alice
        // still joins him to the party.
        run("cmd alice party invite frank", "cmd alice party leader bob");
        has(run("cmd frank party accept alice"), "[to bob] [Party] frank joined the party.");
        // A public party joined before the invite is accepted: the invite ends there and never expires.
        run("use bob 4", "click bob 11", "close bob", "cmd bob party invite dave", "cmd dave party join bob");
        List<String> out = run("tick 1200");
        // Joining ended dave's invite, so no expiry message follows, even 1200 ticks later.
        assertFalse(out.contains("[to dave] Your party invite has expired."), out.toString());
        has(run("cmd bob party disband", "cmd dave party accept alice"), "[to dave] Party doesn't exits anymore.");
    }
}
