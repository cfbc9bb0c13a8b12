/*
 * Holds the text templates shown to players during a match, grouped by match type, and binds each
 * one to an upper-case hyphenated key through Jackson so it can be read from a config. Four
 * package-private factories build the defaults for duel, party free-for-all, party split and
 * party-versus-party matches. Each factory fills only the fields its match type uses and leaves
 * the rest null. The nested Start, LadderSpecific and MatchEnd groups are built by their own
 * factories and attached by the outer ones. Strings carry angle-bracket formatting tags and
 * percent-delimited placeholders such as %player%, which this class never replaces.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class MatchTypeMessages {

	/**
	 * A single-line notice keyed by %player%; every factory sets it to the same text.
	 */
	@JsonProperty("PLAYER-LEFT")
	private String playerLeft;

	/**
	 * Only the duel factory sets this, so the party defaults leave it null.
	 */
	@JsonProperty("RANKED-REQUIREMENT-REACHED")
	private String rankedRequirementReached;

	/**
	 * Every factory assigns Start.duel(), so the match and round countdown texts are the same for
	 * all match types by default.
	 */
	@JsonProperty("START")
	private Start start;

	/**
	 * partyFfa leaves this null, partySplit reuses the duel ladder texts, and partyVsParty gets
	 * its own set.
	 */
	@JsonProperty("LADDER-SPECIFIC")
	private LadderSpecific ladderSpecific;

	/**
	 * The unranked and ranked start banners are set only for duels; the party types use matchStart
	 * instead.
	 */
	@JsonProperty("MATCH-START-UNRANKED")
	private List<String> matchStartUnranked;

	@Comment({
			"You can also use %player1win% & %player2win% - Shows how many ranked the players won."
	})
	@JsonProperty("MATCH-START-RANKED")
	private List<String> matchStartRanked;

	/**
	 * Each draw list follows one layout: a separator line, one message line, then another
	 * separator.
	 */
	@JsonProperty("MATCH-END-ROUND-DRAW")
	private List<String> matchEndRoundDraw;

	@JsonProperty("MATCH-END-ROUND")
	private List<String> matchEndRound;

	@JsonProperty("MATCH-END-DRAW")
	private List<String> matchEndDraw;

	/**
	 * Built by a MatchEnd factory, whose MESSAGE list can pull in the extension lists through the
	 * %spectatorExtension% and %rankedExtension% placeholder lines.
	 */
	@JsonProperty("MATCH-END")
	private MatchEnd matchEnd;

	/**
	 * Only the party factories set this, so it is null for duels.
	 */
	@JsonProperty("PLAYER-DIE")
	private String playerDie;

	/**
	 * The party start banner; duels leave it null and use the ranked or unranked banner instead.
	 */
	@JsonProperty("MATCH-START")
	private List<String> matchStart;

	/**
	 * Builds a new instance on each call and sets every field except playerDie and matchStart,
	 * which stay null.
	 */
	static MatchTypeMessages duel() {
		MatchTypeMessages value = new MatchTypeMessages();

		value.playerLeft = "<red>%player% <yellow>left the match.";
		value.rankedRequirementReached = "<green>Congratulations! <yellow>You have reached the required conditions for ranked matches.";

		value.start = Start.duel();
		value.ladderSpecific = LadderSpecific.duel();

		// List.of returns an immutable list, so these defaults cannot be edited in place through
		// the getter; the banner is seven lines, with a blank line between the title and the kit,
		// map and rounds details.
		value.matchStartUnranked = List.of(
				"<gray><st>----------------------------------------",
				"%matchTypeName% <gray>- %weightClassName%",
                "",
                " <yellow>» Kit: <white>%ladder%",
                " <yellow>» Map: <white>%arena%",
                " <yellow>» Rounds: <white>%rounds%",
                "<gray><st>----------------------------------------"
		);

		// Uses the same layout as the unranked banner, then adds a blank line and one elo line per
		// player, keyed by %player1% and %player2%.
		value.matchStartRanked = List.of(
				"<gray><st>----------------------------------------",
                "%matchTypeName% - %weightClassName%",
                "",
                " <yellow>» Kit: <white>%ladder%",
                " <yellow>» Map: <white>%arena%",
                " <yellow>» Rounds: <white>%rounds%",
                "",
                "<gold>%player1%'s elo: <white>%player1elo%",
                "<gold>%player2%'s elo: <white>%player2elo%",
                "<gray><st>----------------------------------------"
		);

		value.matchEndRoundDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The round has ended with a tie.",
                "<gray><st>----------------------------------------"
		);

		// Here %player% names the round winner; the team factories use %team% in the same line
		// instead.
		value.matchEndRound = List.of(
				"<gray><st>----------------------------------------",
                "%player% <yellow>has <green>won <yellow>the round. <light_purple>%round% <yellow>more to win the match.",
                "<gray><st>----------------------------------------"
		);

		value.matchEndDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The match is ended with a draw.",
                "<gray><st>----------------------------------------"
		);

		value.matchEnd = MatchEnd.duel();

		return value;
	}

    /**
     * Sets only playerLeft, start, the three draw and round texts, matchEnd, playerDie and
     * matchStart; rankedRequirementReached, ladderSpecific and both duel start banners stay null.
     */
    static MatchTypeMessages partyFfa() {
        MatchTypeMessages value = new MatchTypeMessages();

        value.playerLeft = "<red>%player% <yellow>left the match.";

        value.start = Start.duel();

        // The wording differs from the duel's tie text because more than two players can take part
        // in a round.
        value.matchEndRoundDraw = List.of(
                "<gray><st>----------------------------------------",
                "<red>No one has won this round.",
                "<gray><st>----------------------------------------"
        );

        value.matchEndRound = List.of(
                "<gray><st>----------------------------------------",
                "%player% <yellow>has <green>won <yellow>the round. <light_purple>%round% <yellow>more to win the match.",
                "<gray><st>----------------------------------------"
        );

        value.matchEndDraw = List.of(
                "<gray><st>----------------------------------------",
                "<red>The match is ended with no winner.",
                "<gray><st>----------------------------------------"
        );

        value.matchEnd = MatchEnd.partyFfa();

        // The elimination notice reports how many players remain through %alivePlayers%.
        value.playerDie = "<red>%player% <yellow>has been eliminated. <gray>(%alivePlayers% players remaining)";

        // All participants appear in one %players% line rather than being split into teams.
        value.matchStart = List.of(
                "<gray><st>----------------------------------------",
                "%matchTypeName%",
                "",
                " <yellow>» Kit: <white>%ladder%",
                " <yellow>» Map: <white>%arena%",
                " <yellow>» Rounds: <white>%rounds%",
                "",
                "<gold>Players: <gray>%players%",
                "<gray><st>----------------------------------------"
        );

        return value;
    }

	/**
	 * Sets the same fields as partyFfa plus ladderSpecific; the round winner and death notice name
	 * a team through %team%.
	 */
	static MatchTypeMessages partySplit() {
		MatchTypeMessages value = new MatchTypeMessages();

		value.playerLeft = "<red>%player% <yellow>left the match.";

		value.start = Start.duel();
		// Reuses the duel ladder texts instead of a team-specific set.
		value.ladderSpecific = LadderSpecific.duel();

		value.matchEndRoundDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The round has ended with a tie.",
                "<gray><st>----------------------------------------"
		);

		value.matchEndRound = List.of(
				"<gray><st>----------------------------------------",
                "%team% <yellow>has <green>won <yellow>the round. <light_purple>%round% <yellow>more to win the match.",
                "<gray><st>----------------------------------------"
		);

		value.matchEndDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The match is ended with a draw.",
                "<gray><st>----------------------------------------"
		);

		value.matchEnd = MatchEnd.partySplit();

		// The death notice includes the player's team and the number still alive in that team
		// through %playerTeamLeft%.
		value.playerDie = "<red>%player% died. <gray>(%team%<gray>) - <yellow>%playerTeamLeft% <gray>players left in their team.";

		// Each team gets its own line, built from %team1name% with %team1players% and %team2name%
		// with %team2players%.
		value.matchStart = List.of(
                "<gray><st>----------------------------------------",
                "%matchTypeName%",
				"",
                " <yellow>» Kit: <white>%ladder%",
                " <yellow>» Map: <white>%map%",
                " <yellow>» Rounds: <white>%rounds%",
				"",
                "%team1name%: <gray>%team1players%",
                "%team2name%: <gray>%team2players%",
                "<gray><st>----------------------------------------"
		);

		return value;
	}

	/**
	 * Sets the same fields as partySplit but uses its own ladder texts and start banner; it shares
	 * MatchEnd.partySplit() for the end summary.
	 */
	static MatchTypeMessages partyVsParty() {
		MatchTypeMessages value = new MatchTypeMessages();

		value.playerLeft = "<red>%player% <yellow>left the match.";

		value.start = Start.duel();
		value.ladderSpecific = LadderSpecific.partyVsParty();

		value.matchEndRoundDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The round has ended with a tie.",
                "<gray><st>----------------------------------------"
		);

		value.matchEndRound = List.of(
				"<gray><st>----------------------------------------",
                "%team% <yellow>has <green>won <yellow>the round. <light_purple>%round% <yellow>more to win the match.",
                "<gray><st>----------------------------------------"
		);

		value.matchEndDraw = List.of(
				"<gray><st>----------------------------------------",
                "<red>The match is ended with a draw.",
                "<gray><st>----------------------------------------"
		);

		value.matchEnd = MatchEnd.partySplit();

		value.playerDie = "<red>%player% died. <gray>(%team%<gray>) - <yellow>%playerTeamLeft% <gray>players left in their team.";

		// Each team line also names the party's leader through %party1leader% or %party2leader%.
		value.matchStart = List.of(
                "<gray><st>----------------------------------------",
                "%matchTypeName%",
				"",
                " <yellow>» Kit: <white>%ladder%",
                " <yellow>» Map: <white>%arena%",
                " <yellow>» Rounds: <white>%rounds%",
				"",
                "<gold>%party1leader%<gray>'s party - %team1name%: <white>%team1players%",
                "<gold>%party2leader%<gray>'s party - %team2name%: <white>%team2players%",
                "<gray><st>----------------------------------------"
		);

		return value;
	}

	/**
	 * Countdown and "started" notices, one pair for the whole match and one pair for each round.
	 */
	@Getter
	public static class Start {

		@JsonProperty("MATCH-STARTING")
		private String matchStarting;

		@JsonProperty("MATCH-STARTED")
		private String matchStarted;

		@JsonProperty("ROUND-STARTING")
		private String roundStarting;

		@JsonProperty("ROUND-STARTED")
		private String roundStarted;

		/**
		 * Both countdown texts put the number in %seconds% and the word that follows it in
		 * %secondName%.
		 */
		static Start duel() {
			Start value = new Start();

			value.matchStarting = "<yellow>Match is starting in <gold>%seconds% <yellow>%secondName%.";
			value.matchStarted = "<green>Match has been started.";
			value.roundStarting = "<yellow>Round is starting in <gold>%seconds% <yellow>%secondName%.";
			value.roundStarted = "<green>Round has been started.";

			return value;
		}

	}

	/**
	 * Ladder-specific message sets keyed by ladder name; the five fields draw on only two default
	 * templates.
	 */
	@Getter
	public static class LadderSpecific {

		@JsonProperty("BED-WARS")
		private LadderSpecificMessages bedWars;

		@JsonProperty("FIREBALL-FIGHT")
		private LadderSpecificMessages fireballFight;

		@JsonProperty("MLG-RUSH")
		private LadderSpecificMessages mlgRush;

		@JsonProperty("BATTLE-RUSH")
		private LadderSpecificMessages battleRush;

		@JsonProperty("BRIDGES")
		private LadderSpecificMessages bridges;

		static LadderSpecific duel() {
			LadderSpecific value = new LadderSpecific();

			// Bed Wars, Fireball Fight and MLG Rush all take the Bed Wars duel set, through three
			// separate calls.
			value.bedWars = LadderSpecificMessages.duelBedWars();
			value.fireballFight = LadderSpecificMessages.duelBedWars();
			value.mlgRush = LadderSpecificMessages.duelBedWars();

			// Battle Rush and Bridges share the Battle Rush duel set.
			value.battleRush = LadderSpecificMessages.duelBattleRush();
			value.bridges = LadderSpecificMessages.duelBattleRush();

			return value;
		}

		/**
		 * Uses the same grouping of ladders as duel(), but with the party-versus-party variants of
		 * both templates.
		 */
		static LadderSpecific partyVsParty() {
			LadderSpecific value = new LadderSpecific();

			value.bedWars = LadderSpecificMessages.partyVsPartyBedWars();
			value.fireballFight = LadderSpecificMessages.partyVsPartyBedWars();
			value.mlgRush = LadderSpecificMessages.partyVsPartyBedWars();

			value.battleRush = LadderSpecificMessages.partyVsPartyBattleRush();
			value.bridges = LadderSpecificMessages.partyVsPartyBattleRush();

			return value;
		}

	}

	/**
	 * The end-of-match summary: a MESSAGE list, optional extension lists, and per-player formats
	 * with a separator for building lists of names.
	 */
	@Getter
	public static class MatchEnd {

		/**
		 * One line that puts the spectator count in %size% and their names in %spectators%.
		 */
		@JsonProperty("SPECTATOR-EXTENSION")
		private List<String> spectatorExtension;

		@Comment({ "Also usable: %winnerOldElo%, %loserOldElo%, %winnerEloChange% and %loserEloChange%" })
		@JsonProperty("RANKED-EXTENSION")
		private List<String> rankedExtension;

		@JsonProperty("MESSAGE")
		private List<String> message;

		/**
		 * The player formats and the separator each describe a single entry; the clickable formats
		 * use %player% together with %player_uuid% and %matchId%.
		 */
		@JsonProperty("LOSER-PLAYER-FORMAT")
		private String loserPlayerFormat;

		@JsonProperty("LEFT-PLAYER-FORMAT")
		private String leftPlayerFormat;

		@JsonProperty("SEPARATOR-FORMAT")
		private String separatorFormat;

		@JsonProperty("WINNER-PLAYER-FORMAT")
		private String winnerPlayerFormat;

		/**
		 * Leaves all three player formats and the separator null, because the winner and loser are
		 * written straight into message.
		 */
		static MatchEnd duel() {
			MatchEnd value = new MatchEnd();

			// Each MatchEnd factory sets this same line, so spectators show the same way after
			// every match type.
			value.spectatorExtension = List.of("<aqua>Spectators (%size%): <gray>%spectators%");

			// The second line closes the summary with a separator, because the %rankedExtension%
			// line comes after the message's closing separator.
			value.rankedExtension = List.of(
					"<yellow>Elo Changes: <green>%winner% +%winnerEloChange% (%winnerNewElo%) <red>%loser% -%loserEloChange% (%loserNewElo%)",
					"<gray><st>----------------------------------------"
			);

			// Each name is wrapped in hover and click tags that run /matchinv with the match id
			// and that player's UUID placeholder; the extension lists are not inlined but brought
			// in through their own placeholder lines.
			value.message = List.of(
					"<gray><st>----------------------------------------",
                    "<gold>Post-Match Inventories <gray>(click name to view)",
                    "<green>Winner: <hover:show_text:'<green>Click to view inventory of <gold>%winner%<green>.'><click:run_command:'/matchinv %matchId% %winner_uuid% 1'><yellow>%winner%</click></hover> <gray>- <red>Loser: <hover:show_text:'<green>Click to view inventory of <gold>%loser%<green>.'><click:run_command:'/matchinv %matchId% %loser_uuid% 1'><yellow>%loser%</click></hover>",
                    "%spectatorExtension%",
                    "<gray><st>----------------------------------------",
                    "%rankedExtension%"
			);

			return value;
		}

		/**
		 * Sets no rankedExtension and no winnerPlayerFormat; the single winner is written inline,
		 * while losers come in through %losers%.
		 */
		static MatchEnd partyFfa() {
			MatchEnd value = new MatchEnd();

			value.spectatorExtension = List.of("<aqua>Spectators (%size%): <gray>%spectators%");

			value.message = List.of(
					"<gray><st>----------------------------------------",
                    "<green>Winner: <hover:show_text:'<green>Click to view inventory of <gold>%winner%<green>.'><click:run_command:'/matchinv %matchId% %winner_uuid% 1'><yellow>%winner%</click></hover>",
                    "<red>Losers: <yellow>%losers%",
                    "%spectatorExtension%",
                    "<gray><st>----------------------------------------"
			);

			// Every loser entry is clickable and opens that player's inventory through the same
			// /matchinv command used for the winner.
			value.loserPlayerFormat = "<hover:show_text:'<green>Click to view inventory of <gold>%player%<green>.'><click:run_command:'/matchinv %matchId% %player_uuid% 1'><yellow>%player%</click></hover><gray>";

			// A player who left gets a red name that cannot be clicked, whose hover text says they
			// left before the end.
			value.leftPlayerFormat = "<hover:show_text:'<yellow>%player% <red>has left the game before it ended.'><red>%player%</hover><gray>";

			// The separator placed between entries in a name list.
			value.separatorFormat = "<gray>, ";

			return value;
		}

		/**
		 * Unlike partyFfa, sets winnerPlayerFormat because there are several winners, and sets no
		 * separatorFormat or rankedExtension.
		 */
		static MatchEnd partySplit() {
			MatchEnd value = new MatchEnd();

			value.spectatorExtension = List.of("<aqua>Spectators (%size%): <gray>%spectators%");

			// Each side's line shows the team name in %winnerTeam% or %loserTeam% and the
			// formatted names in %winners% or %losers%.
			value.message = List.of(
					"<gray><st>----------------------------------------",
					"<green>Winners: <gray>(%winnerTeam%<gray>) <gray>- <yellow>%winners%",
					"<red>Losers: <gray>(%loserTeam%<gray>) <gray>- <yellow>%losers%",
					"%spectatorExtension%",
					"<gray><st>----------------------------------------"
			);

			value.loserPlayerFormat = "<hover:show_text:'<green>Click to view inventory of <gold>%player%<green>.'><click:run_command:'/matchinv %matchId% %player_uuid% 1'><yellow>%player%</click></hover><gray>";

			// A player who left is shown struck through in gray, with no hover or click action.
			value.leftPlayerFormat = "<gray><st>%player%</st></gray>";

			// Uses the same clickable inventory format as the loser entries.
			value.winnerPlayerFormat = "<hover:show_text:'<green>Click to view inventory of <gold>%player%<green>.'><click:run_command:'/matchinv %matchId% %player_uuid% 1'><yellow>%player%</click></hover><gray>";

			return value;
		}

	}

}
