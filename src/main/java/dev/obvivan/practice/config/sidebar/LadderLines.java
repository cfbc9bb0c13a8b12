/*
 * Default sidebar templates for each ladder type, split by match format: one-on-one duel, party
 * free-for-all, party split and party versus party. Jackson fills the four lists from the config
 * keys named in the annotations, and the static factories in this class build the same object in
 * code as fallback content. The factories come in two groups: the match ones, written from a
 * fighter's side, and the spectate ones, written for an onlooker. Each line holds angle-bracket
 * style tags and %name% placeholders that other code replaces. A format a factory does not set
 * stays null.
 */
package dev.obvivan.practice.config.sidebar;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

/**
 * Lombok makes getters only, with no setters. The fields are therefore written only by Jackson,
 * which reaches annotated private fields through reflection, or by the factories in this class.
 */
@Getter
public class LadderLines {

	/**
	 * Lines for a one-on-one match, read from the "DUEL" key. The field stays null if the key is
	 * missing and the object was built without a factory.
	 */
	@JsonProperty("DUEL")
	private List<String> duel;

	/**
	 * Lines for a party free-for-all, read from "PARTY_FFA". They list ranked slots rather than
	 * two sides.
	 */
	@JsonProperty("PARTY_FFA")
	private List<String> partyFfa;

	/**
	 * Lines for a party that is split into two teams, read from "PARTY_SPLIT". The sides use the
	 * numbered team1 and team2 placeholders.
	 */
	@JsonProperty("PARTY_SPLIT")
	private List<String> partySplit;

	/**
	 * Lines for one party fighting another, read from "PARTY_VS_PARTY". In the match templates the
	 * sides are named from the viewer's own party versus the enemy.
	 */
	@JsonProperty("PARTY_VS_PARTY")
	private List<String> partyVsParty;


	/**
	 * Sets only the duel list, so the three party lists stay null for this ladder. Any reader has
	 * to check for null before iterating them.
	 */
	static LadderLines matchSumo() {
		LadderLines ladderLines = new LadderLines();

		// List.of returns an immutable list that rejects null elements. The empty strings are
		// deliberate spacer rows between blocks. The ping line shows both players, with the
		// viewer's ping in green and the opponent's in red.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Fighting: <yellow>%enemyNameOnly%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
				"",
				" <green>Won: %playerTeamColor%%rounds%",
				" <red>Lost: %enemyTeamColor%%enemyRounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Builds a template for all four formats. It is the only match factory that sets partyFfa
	 * apart from matchBoxing.
	 */
	static LadderLines matchPearlfight() {
		LadderLines ladderLines = new LadderLines();

		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Fighting: <yellow>%enemyNameOnly%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
				"",
				" <green>Won: %playerTeamColor%%rounds%",
				" <red>Lost: %enemyTeamColor%%enemyRounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// The ranking block has exactly three slots, player1 to player3. A free-for-all with more
		// players shows only these three, and with fewer the unused slot placeholders depend on
		// whatever fills them. The Players line shows the total before the alive count.
		ladderLines.partyFfa = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Players: <gold>%players%<gray>/<yellow>%alivePlayers%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" <gray>1. <white>%player1% <yellow>%player1rounds%",
				" <gray>2. <white>%player2% <yellow>%player2rounds%",
				" <gray>3. <white>%player3% <yellow>%player3rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Each team row shows name, total players, alive players and rounds, with the team colour
		// applied twice. For example, a team of 4 with 3 alive and 2 rounds renders as name: 4/3
		// 2.
		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Same row layout as the split format, but the sides are the viewer's party and the enemy
		// party. This lets the same template render differently for each participant.
		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %partyTeamName%<gray>: %partyTeamColor%%partyTeamPlayers%<gray>/<green>%partyTeamAlivePlayers% %partyTeamColor%%partyTeamRounds%",
				" %enemyTeamName%<gray>: %enemyTeamColor%%enemyTeamPlayers%<gray>/<green>%enemyTeamAlivePlayers% %enemyTeamColor%%enemyTeamRounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Boxing tracks hits instead of rounds won. Every format here swaps the Won/Lost rows for hit
	 * counters.
	 */
	static LadderLines matchBoxing() {
		LadderLines ladderLines = new LadderLines();

		// The overall hits line sits above the two per-player lines. Here the enemy row uses
		// %enemyName% where the header uses %enemyNameOnly%, so the two placeholders are distinct
		// and must not be merged.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Fighting: <yellow>%enemyNameOnly%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
				"",
				"<white>Hits: %overAllHits%",
				" %playerTeamColor%%player%: <white>%hits%",
				" %enemyTeamColor%%enemyName%: <white>%enemyHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Ranks the top three by the boxing-specific name and hit placeholders, not the
		// round-based player1 to player3 ones used by pearlfight.
		ladderLines.partyFfa = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Players: <gold>%players%<gray>/<yellow>%alivePlayers%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" <gray>1. <white>%player1boxing%: <yellow>%player1boxingHits%",
				" <gray>2. <white>%player2boxing%: <yellow>%player2boxingHits%",
				" <gray>3. <white>%player3boxing%: <yellow>%player3boxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Team rows reduce to name plus team hit total, with no player counts.
		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %team1name%: <white>%team1boxingHits%",
				" %team2name%: <white>%team2boxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %partyTeamName%: <white>%partyTeamBoxingHits%",
				" %enemyTeamName%: <white>%enemyTeamBoxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Sets duel, partySplit and partyVsParty but leaves partyFfa null. A free-for-all on this
	 * ladder has no default lines.
	 */
	static LadderLines matchBedwars() {
		LadderLines ladderLines = new LadderLines();

		// Shows bed status for each side instead of a score. The literal YOU marks the viewer's
		// own row, which only works because match templates are rendered per player.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Fighting: <yellow>%enemyNameOnly%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
				"",
				" %playerTeamName%: %playerBedStatus% <gray>YOU",
				" %enemyTeamName%: %enemyBedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Bed status per numbered team.
		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %team1name%: %team1BedStatus%",
				" %team2name%: %team2BedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %partyTeamName%: %partyTeamBedStatus%",
				" %enemyTeamName%: %enemyTeamBedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Leaves partyFfa null like bedwars. The duel list is line for line the same as matchSumo's,
	 * so edits to one are not reflected in the other.
	 */
	static LadderLines matchBridges() {
		LadderLines ladderLines = new LadderLines();

		// The Won and Lost rows show rounds coloured by each side's team colour, as in sumo and
		// pearlfight.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Fighting: <yellow>%enemyNameOnly%",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping%<gray>ms | <red>%enemyPing%<gray>ms",
				"",
				" <green>Won: %playerTeamColor%%rounds%",
				" <red>Lost: %enemyTeamColor%%enemyRounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Duration: <yellow>%roundDuration%",
				"  <white>Ping: <green>%ping% ms",
				"",
				" %partyTeamName%<gray>: %partyTeamColor%%partyTeamPlayers%<gray>/<green>%partyTeamAlivePlayers% %partyTeamColor%%partyTeamRounds%",
				" %enemyTeamName%<gray>: %enemyTeamColor%%enemyTeamPlayers%<gray>/<green>%enemyTeamAlivePlayers% %enemyTeamColor%%enemyTeamRounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Spectate templates replace the Fighting and Ping rows with Kit and Arena, because an
	 * onlooker has no opponent or own ping to show. Only duel is set, matching matchSumo.
	 */
	static LadderLines spectateSumo() {
		LadderLines ladderLines = new LadderLines();

		// The two players' scores share a single row split by a gray bar, coloured team1 then
		// team2. For example, 2 and 1 render as 2 | 1.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1color%%player1rounds% <gray>| %team2color%%player2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Sets all four formats, mirroring matchPearlfight's coverage so spectators get lines wherever
	 * players do.
	 */
	static LadderLines spectatePearlfight() {
		LadderLines ladderLines = new LadderLines();

		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1color%%player1rounds% <gray>| %team2color%%player2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Uses the same three ranking slots as the match variant, with only the header rows
		// changed.
		ladderLines.partyFfa = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" <gray>1. <white>%player1% <yellow>%player1rounds%",
				" <gray>2. <white>%player2% <yellow>%player2rounds%",
				" <gray>3. <white>%player3% <yellow>%player3rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Unlike the match version, party versus party here uses the neutral team1 and team2
		// placeholders. A spectator belongs to neither party, so the viewer-relative partyTeam and
		// enemyTeam names have no meaning.
		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Sets all four formats, like matchBoxing.
	 */
	static LadderLines spectateBoxing() {
		LadderLines ladderLines = new LadderLines();

		// Per-player hit rows use the numbered player1hits and player2hits placeholders rather
		// than the viewer-relative hits and enemyHits.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1color%%player1%: <white>%player1hits%",
				" %team2color%%player2%: <white>%player2hits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Same boxing ranking block as the match free-for-all, three slots long.
		ladderLines.partyFfa = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" <gray>1. <white>%player1boxing%: <yellow>%player1boxingHits%",
				" <gray>2. <white>%player2boxing%: <yellow>%player2boxingHits%",
				" <gray>3. <white>%player3boxing%: <yellow>%player3boxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// The team hit totals are the same as in the match split template.
		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%: <white>%team1boxingHits%",
				" %team2name%: <white>%team2boxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Identical to the split list above, because both formats are shown with neutral team
		// numbering to a spectator.
		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%: <white>%team1boxingHits%",
				" %team2name%: <white>%team2boxingHits%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Leaves partyFfa null, consistent with matchBedwars.
	 */
	static LadderLines spectateBedwars() {
		LadderLines ladderLines = new LadderLines();

		// Names each player with the NameOnly form alongside their bed status. There is no YOU
		// marker, since the viewer is not playing.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %player1NameOnly%: %player1BedStatus%",
				" %player2NameOnly%: %player2BedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Same bed status rows as matchBedwars' split list.
		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%: %team1BedStatus%",
				" %team2name%: %team2BedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%: %team1BedStatus%",
				" %team2name%: %team2BedStatus%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

	/**
	 * Coverage matches matchBridges: duel, split and party versus party, with no free-for-all.
	 */
	static LadderLines spectateBridges() {
		LadderLines ladderLines = new LadderLines();

		// The single score row is the same as spectateSumo's, using round counts per numbered
		// player.
		ladderLines.duel = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1color%%player1rounds% <gray>| %team2color%%player2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		ladderLines.partySplit = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		// Uses neutral team numbering for the same reason as the other spectate party-versus-party
		// lists.
		ladderLines.partyVsParty = List.of(
				"<gray><st>---------------------",
				"<gold><b>Info",
				"  <white>Kit: <yellow>%ladder%",
				"  <white>Arena: <yellow>%arena%",
				"  <white>Duration: <yellow>%roundDuration%",
				"",
				" %team1name%<gray>: %team1color%%team1players%<gray>/<green>%team1alivePlayers% %team1color%%team1rounds%",
				" %team2name%<gray>: %team2color%%team2players%<gray>/<green>%team2alivePlayers% %team2color%%team2rounds%",
				"",
				"<gold>play.arena-network.example",
				"<gray><st>---------------------"
		);

		return ladderLines;
	}

}
