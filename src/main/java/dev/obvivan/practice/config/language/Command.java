/*
 * Holds the message texts of the practice code's commands as a tree of plain objects that Jackson
 * maps to and from a configuration document. The root class has one object per command area under
 * an upper-case, hyphenated key, and each nested class holds that area's strings or string lists,
 * again keyed by @JsonProperty. Each field gets its default in its initializer, so a freshly built
 * tree is complete before any document is read, and a document that omits a key leaves that
 * default in place. Lombok's @Getter supplies the read accessors and no setters are declared, so
 * Jackson fills the private fields directly. The texts use MiniMessage-style tags and
 * percent-delimited placeholders that stay literal in this class.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class Command
{
	@Getter
	@JsonProperty("IGNORE-QUEUE")
	private IgnoreQueue ignoreQueue = new IgnoreQueue();

	@Getter
	@JsonProperty("NICK")
	private Nick nick = new Nick();

	@Getter
	@JsonProperty("QUEUES")
	private Queues queues = new Queues();

	@Getter
	@JsonProperty("LEAVE")
	private Leave leave = new Leave();

	@Getter
	@JsonProperty("DUEL")
	private Duel duel = new Duel();

	@Getter
	@JsonProperty("ACCEPT")
	private Accept accept = new Accept();

	@Getter
	@Comment("%arena% placeholder is available in every string if there is a specific arena.")
	@JsonProperty("ARENA")
	private CommandArena arena = new CommandArena();

	@Getter
	@JsonProperty("LADDER")
	private Ladder ladder = new Ladder();

	@Getter
	@JsonProperty("EVENT")
	private CommandEvent event = new CommandEvent();

	@Getter
	@JsonProperty("HOLOGRAM")
	private Hologram hologram = new Hologram();

	@Getter
	@JsonProperty("MATCH-STAT")
	private MatchStat matchStat = new MatchStat();

	@Getter
	@JsonProperty("MATCH-HISTORY")
	private MatchHistory matchHistory = new MatchHistory();

	@Getter
	@JsonProperty("PARTY")
	private Party party = new Party();

	@Getter
	@JsonProperty("PRACTICE")
	private Practice practice = new Practice();

	@Getter
	@JsonProperty("PREVIEW")
	private Preview preview = new Preview();

	@Getter
	@JsonProperty("PRIVATE-MESSAGE")
	private PrivateMessage privateMessage = new PrivateMessage();

	@Getter
	@JsonProperty("DIVISIONS")
	private Divisions divisions = new Divisions();

	@Getter
	@JsonProperty("SETTINGS")
	private Settings settings = new Settings();

	@Getter
	@JsonProperty("SETUP")
	private Setup setup = new Setup();

	@Getter
	@JsonProperty("SPECTATE")
	private Spectate spectate = new Spectate();

	@Getter
	@JsonProperty("STAFF")
	private Staff staff = new Staff();

	@Getter
	@JsonProperty("STATISTICS")
	private Statistics statistics = new Statistics();

	/**
	 * Texts for the ignore-queue command. %target% appears in three of them and is plain text in
	 * these defaults, because nothing in this class replaces placeholders. The code that sends the
	 * message must substitute it.
	 */
	@Getter
	public static class IgnoreQueue
	{
		@JsonProperty("NO-PERM")
		private String noPerm = "<red>You don't have permission.";

		@JsonProperty("USE")
		private String use = "<red>/ignorequeue <player>";

		@JsonProperty("PLAYER-OFFLINE")
		private String playerOffline = "<red>%target% cannot be found.";

		@JsonProperty("CANT-YOURSELF")
		private String cantYourself = "<red>You can't ignore yourself.";

		/**
		 * The colour tags switch mid-sentence: green text, the yellow name, then <green> again so
		 * the closing full stop does not take the name's colour.
		 */
		@JsonProperty("IGNORE-ON")
		private String ignoreOn = "<green>You are now ignoring <yellow>%target%<green>.";

		/**
		 * The word "no" is wrapped between <red> and <green>, so only that word turns red and the
		 * rest of the sentence stays green.
		 */
		@JsonProperty("IGNORE-OFF")
		private String ignoreOff = "<green>You are <red>no <green>longer ignoring <yellow>%target%<green>.";
	}

	/**
	 * Display-name command texts. Going by their wording, %target% names the other player,
	 * %player% the one acting and %name% the new formatted name. Each key maps to one field, so
	 * the self, other and by-someone variants can be reworded separately.
	 */
	@Getter
	public static class Nick
	{
		/**
		 * The usage hint gives two forms, setting and resetting. The <gray> tag colours only the
		 * word "or" before red resumes for the second form.
		 */
		@JsonProperty("HELP")
		private String help = "<red>/%label% [player] <formatted name> <gray>or <red>/%label% reset [player]";

		@JsonProperty("TARGET-OFFLINE")
		private String targetOffline = "<red>%target% is not online.";

		@JsonProperty("SELF-NAME-LOCKED")
		private String selfNameLocked = "<red>You can only style your own name. The text must stay your real username.";

		/**
		 * The text is split with + across two lines. The space before the first closing quote
		 * keeps the two sentences apart once the compiler joins the constant.
		 */
		@JsonProperty("DIFFERENT-NAME-NO-PERM")
		private String differentNameNoPerm = "<red>You can only style the real username. " +
			"You need extra permission to set a different name.";

		/**
		 * The <green> after %name% re-applies green to the full stop, so a name that carries its
		 * own colour tags cannot colour the end of the sentence.
		 */
		@JsonProperty("SET-SELF")
		private String setSelf = "<green>Your display name has been set to %name%<green>.";

		@JsonProperty("SET-OTHER")
		private String setOther = "<green>You set <yellow>%target%<green>'s display name to %name%<green>.";

		@JsonProperty("SET-BY")
		private String setBy = "<yellow>%player% <green>set your display name to %name%<green>.";

		@JsonProperty("RESET-SELF")
		private String resetSelf = "<green>Your display name has been reset to default.";

		@JsonProperty("RESET-OTHER")
		private String resetOther = "<green>You reset <yellow>%target%<green>'s display name.";

		@JsonProperty("RESETED-BY")
		private String resetedBy = "<yellow>%player% <green>reset your display name.";

		/**
		 * The 3-16 character and allowed-character rules appear only as text here. This class
		 * checks nothing, so editing the numbers changes only the message.
		 */
		@JsonProperty("INVALID-NAME")
		private String invalidName = "<red>Invalid name format. The name must be 3-16 characters long and contain only letters, numbers, and underscores.";

		@JsonProperty("BLOCKED-FORMATTING")
		private String blockedFormatting = "<red>Your nickname cannot contain blocked formatting tags or codes.";
	}

	/**
	 * Groups the queue texts into three sub-objects under UNRANKED, RANKED and CUSTOM. Each one is
	 * created eagerly, like the root sections.
	 */
	@Getter
	public static class Queues
	{
		@Getter
		@JsonProperty("UNRANKED")
		private Unranked unranked = new Unranked();

		@Getter
		@JsonProperty("RANKED")
		private Ranked ranked = new Ranked();

		@Getter
		@JsonProperty("CUSTOM")
		private Custom custom = new Custom();

		/**
		 * Holds the texts used when no unranked matches are left or a named ladder is unknown.
		 * %ladder% is the only placeholder here.
		 */
		@Getter
		public static class Unranked
		{
			@JsonProperty("NO-UNRANKED-LEFT")
			private String noUnrankedLeft = "<red>You have already played all your allowed unranked matches.";

			@JsonProperty("LADDER-NOT-FOUND")
			private String ladderNotFound = "<red>Ladder %ladder% not found.";
		}

		/**
		 * Ranked repeats the key LADDER-NOT-FOUND from Unranked. This is allowed because a JSON
		 * key only has to be unique within its own class, and each class maps to its own object in
		 * the document.
		 */
		@Getter
		public static class Ranked
		{
			@JsonProperty("NO-RANKED-LEFT")
			private String noRankedLeft = "<red>You have already played all your allowed ranked matches.";

			@JsonProperty("LADDER-NOT-FOUND")
			private String ladderNotFound = "<red>Ladder %ladder% not found.";

			@JsonProperty("PROGRESS-HEADER")
			private String progressHeader = "<gold><bold>Progress towards Ranked:";

			@JsonProperty("PROGRESS-EXP")
			private String progressExp = " <gray>\u2022 <white>Experience: <yellow>%current%<gray>/<yellow>%required% <green>(%percent%%<green>)";

			/**
			 * Same layout as PROGRESS-EXP. With 3 of 5 wins and 60 for %percent%, the rendered
			 * line reads " • Wins: 3/5 (60%)" with the slash in gray.
			 */
			@JsonProperty("PROGRESS-WINS")
			private String progressWins = " <gray>\u2022 <white>Wins: <yellow>%current%<gray>/<yellow>%required% <green>(%percent%%<green>)";
		}

		/**
		 * Texts for the custom-kit queue. HELP lists open, join, host <kit> and leave in one
		 * bracketed usage line, and HOST-USAGE repeats only the host form for a bare host
		 * argument.
		 */
		@Getter
		public static class Custom
		{
			@JsonProperty("NO-PERMISSION")
			private String noPermission = "<red>You don't have permission.";

			@JsonProperty("HELP")
			private String help = "<red>/customqueue <open|join|host <kit>|leave>";

			@JsonProperty("HOST-USAGE")
			private String hostUsage = "<red>/customqueue host <kit>";

			/**
			 * %kit% is the only placeholder. The sentence covers both a missing kit and one that
			 * is not ready, so one key serves both refusals.
			 */
			@JsonProperty("KIT-NOT-FOUND")
			private String kitNotFound = "<red>Custom kit %kit% was not found or is not ready.";

			@JsonProperty("ALREADY-SEARCHING")
			private String alreadySearching = "<yellow>You are already searching for a hosted custom kit.";

			@JsonProperty("ALREADY-HOSTING")
			private String alreadyHosting = "<yellow>You are already hosting a custom kit queue.";

			@JsonProperty("NOT-IN-CUSTOM-QUEUE")
			private String notInCustomQueue = "<red>You are not in a custom kit queue.";
		}
	}

	/**
	 * Refusals for leaving. Unranked and ranked duels have separate keys, so each can be worded or
	 * emptied on its own.
	 */
	@Getter
	public static class Leave
	{
		@JsonProperty("NOT-IN-MATCH")
		private String notInMatch = "<red>You are not in a match.";

		@JsonProperty("CANT-LEAVE-DUEL-UNRANKED")
		private String cantLeaveDuelUnranked = "<red>You can't leave unranked duel matches.";

		@JsonProperty("CANT-LEAVE-DUEL-RANKED")
		private String cantLeaveDuelRanked = "<red>You can't leave ranked duel matches.";
	}

	/**
	 * Duel request texts, plus REQUEST-MESSAGE, which holds the multi-line summaries. Several
	 * single strings use %target% and %arena%, which stay literal here.
	 */
	@Getter
	public static class Duel
	{
		@JsonProperty("COMMAND-HELP")
		private String commandHelp = "<red>/%label% <player>";

		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("CANT-DUEL")
		private String cantDuel = "<red>You can't do this right now.";

		@JsonProperty("PLAYER-OFFLINE")
		private String playerOffline = "<red>%target% cannot be found.";

		@JsonProperty("SELF-DUEL")
		private String selfDuel = "<red>You can't duel yourself.";

		/**
		 * %target% appears twice in one sentence, so whatever substitutes it has to replace every
		 * occurrence, not just the first.
		 */
		@JsonProperty("ALREADY-INVITED")
		private String alreadyInvited = "<red>You have already invited %target% to a duel, you have to wait until %target% accepts or the invitation expires.";

		@JsonProperty("PLAYER-CANT-DUEL")
		private String playerCantDuel = "<red>You can't duel %target% right now.";

		@JsonProperty("PLAYER-NOT-RECEIVE")
		private String playerNotReceive = "<red>%target% doesn't accept duel requests.";

		/**
		 * <red> is repeated after %arena%, so the closing parenthesis is red even if the inserted
		 * arena text changed the colour.
		 */
		@JsonProperty("ARENA-BUSY")
		private String arenaBusy = "<red>Unfortunately the arena you choose was busy. (%arena%<red>)";

		@JsonProperty("NO-AVAILABLE-ARENA")
		private String noAvailableArena = "<red>Unfortunately there are no available arenas for your match.";

		@Getter
		@JsonProperty("REQUEST-MESSAGE")
		private RequestMessage requestMessage = new RequestMessage();

		/**
		 * Holds the two chat blocks for one duel request. By their headings, SENDER is shown to
		 * the challenger and TARGET to the invited player. Each is a list of lines, not one string
		 * with line breaks.
		 */
		@Getter
		public static class RequestMessage
		{
			/**
			 * A plain string label for a random arena, kept apart from the lists. %arena% in the
			 * lists below is a separate placeholder.
			 */
			@JsonProperty("RANDOM-ARENA-NAME")
			private String randomArenaName = "<light_purple>Random";

			@Getter
			@JsonProperty("SENDER")
			private List<String> sender = List.of("<gray><st>-------------------------------",
				"<gold><bold>Duel Request Sent!", "",
				" <gray>- <white>Kit: <yellow>%ladder%",
				" <gray>- <white>Map: <yellow>%arena%",
				" <gray>- <white>Rounds: <aqua>%rounds%",
				" <gray>- <white>Opponent: <yellow>%target%",
				" <gray>- <white>Opponent Connection: <yellow>%targetPing%ms",
				"<gray><st>-------------------------------");

			/**
			 * Mirrors SENDER but names %sender% and %senderPing%. The Accept line wraps its text
			 * in click:run_command, so clicking runs /accept with the sender's name, and the hover
			 * shows the coloured hint.
			 */
			@Getter
			@JsonProperty("TARGET")
			private List<String> target = List.of("<gray><st>-------------------------------",
				"<gold><bold>Duel Request Received!", "",
				" <gray>- <white>Kit: <yellow>%ladder%",
				" <gray>- <white>Map: <yellow>%arena%",
				" <gray>- <white>Rounds: <aqua>%rounds%",
				" <gray>- <white>Opponent: <yellow>%sender%",
				" <gray>- <white>Opponent Connection: <yellow>%senderPing%ms",
				"",
				"<green><click:run_command:'/accept %sender%'><hover:show_text:'<yellow>Click here to <green>accept " +
					"<red>%sender%s <yellow>invite.'><u>Accept</u></hover></click> the duel!",
				"<gray><st>-------------------------------");
		}
	}

	/**
	 * Accept command texts. The PARTY-* and PLAYER-* keys split the failure cases between a party
	 * game invite and a one-on-one duel invite, each with its own no-invite and not-available
	 * wording.
	 */
	@Getter
	public static class Accept
	{
		@JsonProperty("COMMAND-HELP")
		private String commandHelp = "<red>/%label% <player>";

		@JsonProperty("CANT-ACCEPT")
		private String cantAccept = "<red>You can't accept this invite right now.";

		@JsonProperty("PLAYER-OFFLINE")
		private String playerOffline = "<red>%target% cannot be found.";

		@JsonProperty("SELF-DUEL")
		private String selfDuel = "<red>You can't duel yourself.";

		@JsonProperty("NO-LONGER-PARTY")
		private String noLongerParty = "<red>%target% is no longer in a party.";

		@JsonProperty("PARTY-NOT-AVAILABLE")
		private String partyNotAvailable = "<red>%target%'s party is no longer available for the game.";

		@JsonProperty("PARTY-NO-INVITE")
		private String partyNoInvite = "<red>You don't have a game invite from this party, or the invite has expired.";

		@JsonProperty("PLAYER-NOT-AVAILABLE")
		private String playerNotAvailable = "<red>%target% is no longer available for the game.";

		@JsonProperty("PLAYER-NO-INVITE")
		private String playerNoInvite = "<red>You don't have duel invite from %target%, or the invite has expired.";
	}

	/**
	 * Ladder command texts: one permission refusal at this level and per-subcommand texts under
	 * ARGUMENTS. This Ladder is a different type from Setup.Ladder further down, even though the
	 * simple names match.
	 */
	@Getter
	public static class Ladder
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission!";

		@Getter
		@JsonProperty("ARGUMENTS")
		private Arguments arguments = new Arguments();

		@Getter
		public static class Arguments
		{
			@JsonProperty("HELP")
			private Help help = new Help();

			@JsonProperty("CREATE")
			private Create create = new Create();

			@JsonProperty("DELETE")
			private Delete delete = new Delete();

			@JsonProperty("INFO")
			private Info info = new Info();

			@JsonProperty("ICON")
			private Icon icon = new Icon();

			@JsonProperty("INVENTORY")
			private Inventory inventory = new Inventory();

			@JsonProperty("EFFECT")
			private Effect effect = new Effect();

			@JsonProperty("STOP")
			private Stop stop = new Stop();

			@JsonProperty("FREEZE")
			private Freeze freeze = new Freeze();

			@Getter
			public static class Help
			{
				@Getter
				@JsonProperty("STAFF")
				private List<String> staff = List.of("<red><st>------------------------------------------",
					" <red>Ladder Help", "<red><st>------------------------------------------",
					" <red>\u00bb <click:suggest_command:'/%label% freeze '><hover:show_text:'<gray>Freeze a ladder" +
						".'>/%label% freeze <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% stop "
						+ "'><hover:show_text:'<gray>Stop all the games in an arena.'>/%label% stop <arena>",
					"<red><st>------------------------------------------");

				/**
				 * Admin help with info, create, delete, set, freeze and stop lines. The pieces
				 * joined by + sit inside the hover text, so the splits fall in the middle of the
				 * description and do not change the rendered line.
				 */
				@Getter
				@JsonProperty("ADMIN")
				private List<String> admin = List.of("<red><st>------------------------------------------",
					" <red>Ladder Help", "<red><st>------------------------------------------",
					" <red>\u00bb <click:suggest_command:'/%label% info '><hover:show_text:'<gray>Detailed " +
						"information of the ladder.'>/%label% info <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% create '><hover:show_text:'<gray>Create a " +
						"new ladder.'>/%label% create <name>",
					" <red>\u00bb <click:suggest_command:'/%label% delete '><hover:show_text:'<gray>Delete a ladder" +
						".'>/%label% delete <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% set "
						+ "'><hover:show_text:'<gray>Set up various details of the ladder.'>/%label% set <sub_command>",
					" <red>\u00bb <click:suggest_command:'/%label% freeze "
						+ "'><hover:show_text:'<gray>Freeze an ladder.'>/%label% freeze <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% stop '><hover:show_text:'<gray>Stop all the games " +
						"with a specific ladder.'>/%label% stop <ladder>",
					"<red><st>------------------------------------------");

				/**
				 * Shown for the set subcommand, with one clickable line each for icon, inv and
				 * effects. The rule lines at the top and bottom frame the block, as in the other
				 * help lists.
				 */
				@Getter
				@JsonProperty("SET-COMMAND")
				private List<String> setCommand = List.of("<red><st>------------------------------------------",
					" <red>\u00bb <click:suggest_command:'/%label% set icon '><hover:show_text:'<gray>Set the icon." +
						"'>/%label% set icon <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% set inv '><hover:show_text:'<gray>Set the " +
						"inventory & effects.'>/%label% set inv <ladder>",
					" <red>\u00bb <click:suggest_command:'/%label% set effects '><hover:show_text:'<gray>Set the " +
						"effects.'>/%label% set effects <ladder>",
					"<red><st>------------------------------------------");
			}

			@Getter
			public static class Create
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% create <name>";

				/**
				 * %max% appears twice, so one value fills both sides of the ratio. With a limit of
				 * 10 the tail reads "(10/10)".
				 */
				@JsonProperty("REACHED-MAX")
				private String reachedMax = "<red>The server has reached the maximum number of ladders. (%max%/%max%)";
			}

			@Getter
			public static class Delete
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% delete <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>%ladder% ladder doesn't exists.";

				@JsonProperty("LADDER-ENABLED")
				private String ladderEnabled = "<red>You can't delete an enabled ladder.";

				@JsonProperty("DELETE-SUCCESS")
				private String deleteSuccess = "<green>You successfully <red>deleted <green>arena <gold>%ladder%<green>.";
			}

			/**
			 * Info texts, a nested StatusNames block and the multi-line LADDER-INFO summary. The
			 * status labels and the summary lines are kept apart so each can be restyled
			 * separately.
			 */
			@Getter
			public static class Info
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% info <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>%ladder% ladder doesn't exists.";

				@Getter
				@JsonProperty("STATUS-NAMES")
				private StatusNames statusNames = new StatusNames();

				/**
				 * Paired labels that each carry their own colour. In LADDER-INFO the Icon,
				 * Inventory and Status lines have no colour tag before their placeholder, so these
				 * labels can supply it, while the other lines set <white> themselves.
				 */
				@Getter
				public static class StatusNames
				{
					@JsonProperty("ENABLED")
					private String enabled = "<green>Enabled";

					@JsonProperty("DISABLED")
					private String disabled = "<red>Disabled";

					/**
					 * The getter for this field is getSet(), derived from the field name. The JSON
					 * key SET is independent of it.
					 */
					@JsonProperty("SET")
					private String set = "<green>Set";

					@JsonProperty("NOT-SET")
					private String notSet = "<red>Not-Set";
				}

				/**
				 * Eleven lines: rules, a title, six detail lines, an empty string that becomes a
				 * blank line before the status, and a closing rule. Reordering entries reorders
				 * the output, since it is a list.
				 */
				@Getter
				@JsonProperty("LADDER-INFO")
				private List<String> ladderInfo = List.of("<gray><st>-----------------------------------",
					" <gold>Ladder: <white>%ladder%", "<gray><st>-----------------------------------",
					" <gray>\u00bb <gold>Type: <white>%type%", " <gray>\u00bb <gold>Icon: %icon%",
					" <gray>\u00bb <gold>Display Name: <white>%displayName%",
					" <gray>\u00bb <gold>Inventory: %inventory%", " <gray>\u00bb <gold>Effects: <white>%effects%",
					"", " <gray>\u00bb <gold>Status: %status%", "<gray><st>-----------------------------------");
			}

			/**
			 * Icon-setting texts. NO-ITEM covers an empty hand, NO-DISPLAYNAME an unnamed item,
			 * and LADDER-ENABLED a ladder that is still enabled.
			 */
			@Getter
			public static class Icon
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% set icon <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>%ladder% ladder doesn't exists.";

				@JsonProperty("LADDER-ENABLED")
				private String ladderEnabled = "<red>You can't edit an enabled ladder.";

				@JsonProperty("NO-ITEM")
				private String noItem = "<red>You must hold the icon item in your hand.";

				@JsonProperty("NO-DISPLAYNAME")
				private String noDisplayname = "<red>You should name the icon before set it for the ladder.";

				@JsonProperty("SAVED-ICON")
				private String savedIcon = "<green>You saved the <yellow>icon <green>for <gold>%ladder% <green>ladder.";
			}

			@Getter
			public static class Inventory
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% set inv <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>%ladder% ladder doesn't exists.";

				@JsonProperty("LADDER-ENABLED")
				private String ladderEnabled = "<red>You can't edit an enabled ladder.";

				/**
				 * Joined with +. The space before the first closing quote separates "armor" from
				 * the green "and" in the final string.
				 */
				@JsonProperty("SAVED-INVENTORY")
				private String savedInventory = "<green>You saved the <yellow>inventory<green>, <yellow>armor " +
					"<green>and <yellow>potion effects <green>for <gold>%ladder% <green>ladder.";
			}

			@Getter
			public static class Effect
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% set effect <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>Ladder not found.";

				@JsonProperty("LADDER-ENABLED")
				private String ladderEnabled = "<red>You can't edit an enabled ladder.";

				@JsonProperty("NO-EFFECTS")
				private String noEffects = "<red>You don't have any effects on you.";

				/**
				 * Starts with <red> that is immediately replaced by <green>, so no visible text is
				 * red.
				 */
				@JsonProperty("SET-EFFECTS")
				private String setEffects = "<red><green>You saved the <yellow>potion effects <green>for <gold>" +
					"%ladder% <green>ladder.";
			}

			/**
			 * Stop texts. MATCH-END-MESSAGE takes %player% while PLAYER-ENDED takes none.
			 * NOT-EXITS and LADDER-DISABLED hold the same default text under different keys, so
			 * each can be edited separately.
			 */
			@Getter
			public static class Stop
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% stop <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>Ladder cannot be found.";

				@JsonProperty("NOT-EXITS")
				private String notExits = "<red>The ladder is disabled, so there can be no matches with it.";

				@JsonProperty("LADDER-DISABLED")
				private String ladderDisabled = "<red>The ladder is disabled, so there can be no matches with it.";

				@JsonProperty("NO-MATCHES")
				private String noMatches = "<red>There are currently no live matches with the ladder.";

				@JsonProperty("MATCH-END-MESSAGE")
				private String matchEndMessage = "<red>The match has been ended by %player%.";

				@JsonProperty("PLAYER-ENDED")
				private String playerEnded = "<red>You successfully ended all the matches with the ladder.";
			}

			/**
			 * Freeze and unfreeze each have a success text. Both are split with +, with %ladder%
			 * in gold between yellow parts.
			 */
			@Getter
			public static class Freeze
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% freeze <ladder>";

				@JsonProperty("NOT-EXISTS")
				private String notExists = "<red>Ladder cannot be found.";

				@JsonProperty("LADDER-DISABLED")
				private String ladderDisabled = "<red>You can't freeze a disabled ladder.";

				@JsonProperty("FREEZE-SUCCESS")
				private String freezeSuccess = "<yellow>You have successfully <aqua>frozen <yellow>the <gold>%ladder% " +
					"<yellow>ladder.";

				@JsonProperty("UNFREEZE-SUCCESS")
				private String unfreezeSuccess = "<yellow>You have successfully <green>defrozen <yellow>the <gold>" +
					"%ladder% <yellow>ladder.";
			}
		}
	}

	/**
	 * Hologram command texts and a TELEPORT sub-object. This type is separate from Setup.Hologram,
	 * which shares the simple name.
	 */
	@Getter
	public static class Hologram
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("CANT-USE")
		private String cantUse = "<red>You can't use this right now!";

		/**
		 * Two usage lines kept as an immutable List.of default, with one line per subcommand.
		 */
		@Getter
		@JsonProperty("COMMAND-HELP")
		private List<String> commandHelp = List.of("<red>/%label% create <name> <type>", "<red>/%label% teleport <name>");

		/**
		 * The accepted type words global, ladder_static and ladder_dynamic exist here only as
		 * text. This class derives them from nothing, so the message has to be edited by hand to
		 * match the accepted types.
		 */
		@JsonProperty("INVALID-TYPE")
		private String invalidType = "<red>Invalid hologram type. Available types: <yellow>global, ladder_static, ladder_dynamic";

		@JsonProperty("ONLY-IN-LOBBY")
		private String onlyInLobby = "<red>You can only create holograms in the lobby.";

		/**
		 * The 18 is literal text and no field here carries the limit, so changing the enforced
		 * limit does not update this message, and the reverse is also true.
		 */
		@JsonProperty("REACHED-MAX")
		private String reachedMax = "<red>You can't create more than 18 holograms.";

		@JsonProperty("HOLO-EXISTS")
		private String holoExists = "<red>Hologram with this name is already exists.";

		/**
		 * The 9-character rule is also plain text in the message. This class does not enforce it.
		 */
		@JsonProperty("CREATE-ERROR")
		private String createError = "<red>Hologram name must be 9 character or less.";

		@JsonProperty("CREATE-SUCCESS")
		private String createSuccess = "<green>You successfully created the <yellow>%hologram% <green>hologram.";

		@Getter
		@JsonProperty("TELEPORT")
		private Teleport teleport = new Teleport();

		/**
		 * Teleport subcommand texts. %hologram% is the only placeholder, shared by the
		 * missing-hologram and moved messages.
		 */
		@Getter
		public static class Teleport
		{
			@JsonProperty("COMMAND-HELP")
			private String commandHelp = "<red>/%label% teleport <name>";

			@JsonProperty("HOLOGRAM-NOT-EXISTS")
			private String hologramNotExists = "<red>%hologram% hologram doesn't exists.";

			@JsonProperty("TELEPORTED")
			private String teleported = "<green>You moved <yellow>%hologram% <green>to your current location.";
		}
	}

	/**
	 * Texts for looking up stored match inventories. The usage line names /matchinv with a match
	 * id, a player UUID and a round, and each INVALID-* text reports which of those three could
	 * not be resolved.
	 */
	@Getter
	public static class MatchStat
	{
		@JsonProperty("COMMAND-HELP")
		private String commandHelp = "<red>/matchinv <matchID> <player_uuid> <round>";

		@JsonProperty("INVALID-MATCH-ID")
		private String invalidMatchId = "<red>Match id is either invalid or it has expired.";

		@JsonProperty("INVALID-PLAYER")
		private String invalidPlayer = "<red>Player statistics are not available for this match.";

		@JsonProperty("INVALID-ROUND")
		private String invalidRound = "<red>Round cannot be found in statistics.";
	}

	/**
	 * Two fixed texts with no placeholders, for a player without history and a player who cannot
	 * be found.
	 */
	@Getter
	public static class MatchHistory
	{
		@JsonProperty("NO-HISTORY")
		private String noHistory = "<red>This player has no match history yet.";

		@JsonProperty("PLAYER-NOT-FOUND")
		private String playerNotFound = "<red>Player not found.";
	}

	/**
	 * Party texts: a top-level refusal plus ARGUMENTS with one object per subcommand and a help
	 * list.
	 */
	@Getter
	public static class Party
	{
		@JsonProperty("CANT-USE-COMMAND")
		private String cantUseCommand = "<red>You can't use this right now.";

		@Getter
		@JsonProperty("ARGUMENTS")
		private Arguments arguments = new Arguments();

		@Getter
		public static class Arguments
		{
			/**
			 * Inside Party.Arguments the simple name Accept resolves to the nested party type
			 * below, not to the root-level Command.Accept. The same applies to Leave at LEAVE.
			 */
			@JsonProperty("ACCEPT")
			private Accept accept = new Accept();

			@JsonProperty("CHAT")
			private Chat chat = new Chat();

			@JsonProperty("DISBAND")
			private Disband disband = new Disband();

			/**
			 * Help list with groups separated by empty strings. %shortcut% stands for the text
			 * that, as the line says, sends one message to the party when typed before it.
			 */
			@Getter
			@JsonProperty("HELP")
			private List<String> help = List.of("<gray><st>------------------------------------------------",
				" <aqua><bold>Party Help <gray>- <white>Information on how to use party commands.",
				"<gray><st>------------------------------------------------", " <aqua>Party Commands:",
				" <white>/%label% create <dark_gray>- <gray>Create a party.",
				" <white>/%label% join <dark_gray>- <gray>Join a public party.",
				" <white>/%label% public <dark_gray>- <gray>Browse the public parties.",
				" <white>/%label% accept <player> <dark_gray>- <gray>Accept a party invitation.",
				" <white>/%label% leave <dark_gray>- <gray>Accept a party invitation.",
				" <white>/%label% info <player> <dark_gray>- <gray>Party information.",
				"",
				" <aqua>Party Leader Commands:",
				" <white>/%label% invite <player> <dark_gray>- <gray>Invite a player " +
					"to your party.",
				" <white>/%label% kick <player> <dark_gray>- <gray>Kick a player from your party.",
				" <white>/%label% leader <player> <dark_gray>- <gray>Transfer party leadership.",
				" <white>/%label% disband <dark_gray>- <gray>Disband party.",
				"",
				" <aqua>Party Chat:",
				" <white>/%label% chat <dark_gray>- <gray>Toggle party chat.",
				" <gray>or type '<aqua>%shortcut%<gray>' in front of your message to send it to your party once.",
				"<gray><st>------------------------------------------------");

			@JsonProperty("INFO")
			private Info info = new Info();

			@JsonProperty("INVITE")
			private Invite invite = new Invite();

			@JsonProperty("KICK")
			private Kick kick = new Kick();

			@JsonProperty("LEADER")
			private Leader leader = new Leader();

			@JsonProperty("LEAVE")
			private Leave leave = new Leave();

			/**
			 * Texts for joining a party. COMMAND-HELP and COMMAND-HELP2 give the accept and join
			 * usage forms, and %leader% appears only in PARTY-FULL.
			 */
			@Getter
			public static class Accept
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% accept <player>";

				@JsonProperty("COMMAND-HELP2")
				private String commandHelp2 = "<red>/%label% join <player>";

				@JsonProperty("CANT-JOIN-NOW")
				private String cantJoinNow = "<red>You cannot join a party right now.";

				@JsonProperty("ALREADY-MEMBER")
				private String alreadyMember = "<red>You are already a member of a party.";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>Targeted party leader is not online.";

				@JsonProperty("PARTY-NOT-EXISTS")
				private String partyNotExists = "<red>Party doesn't exits anymore.";

				@JsonProperty("PARTY-FULL")
				private String partyFull = "<red>The party is full. You can contact %leader% to increase the limit.";

				@JsonProperty("NO-INVITE")
				private String noInvite = "<red>You are not invited to this party.";

				@JsonProperty("INVITE-EXPIRED")
				private String inviteExpired = "<red>Your party invite has expired.";
			}

			/**
			 * Toggle texts for party chat. DISABLED refers to the feature on the server, while
			 * CHAT-ENABLED and CHAT-DISABLED confirm a player's toggle.
			 */
			@Getter
			public static class Chat
			{
				@JsonProperty("DISABLED")
				private String disabled = "<red>Party chat is disabled on this server.";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not a member of a party.";

				@JsonProperty("CHAT-ENABLED")
				private String chatEnabled = "<yellow>Party chat <green>enabled<yellow>.";

				@JsonProperty("CHAT-DISABLED")
				private String chatDisabled = "<yellow>Party chat <red>disabled<yellow>.";
			}

			@Getter
			public static class Disband
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% disband";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not a member of a party.";

				@JsonProperty("NOT-LEADER")
				private String notLeader = "<red>You are not the leader of the party.";
			}

			/**
			 * Info texts. COMMAND-HELP shows both the bare and the targeted form in one line, and
			 * the PARTY-INFO list is filled with the party's leader, state and members.
			 */
			@Getter
			public static class Info
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% info / info <player>";

				@JsonProperty("NO-PERMISSION")
				private String noPermission = "<red>You don't have permission.";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not in a party.";

				@JsonProperty("NOT-ONLINE")
				private String notOnline = "<red>%target% is not online.";

				@JsonProperty("PLAYER-NO-PARTY")
				private String playerNoParty = "<red>%target% is not in a party.";

				@Getter
				@JsonProperty("PARTY-STATES")
				private PartyStates partyStates = new PartyStates();

				/**
				 * The fields are named publicValue and privateValue because public and private are
				 * reserved words in Java. The JSON keys stay PUBLIC and PRIVATE, and the getters
				 * are getPublicValue() and getPrivateValue().
				 */
				@Getter
				public static class PartyStates
				{
					@JsonProperty("PUBLIC")
					private String publicValue = "<green>Public";

					@JsonProperty("PRIVATE")
					private String privateValue = "<red>Private";
				}

				/**
				 * %partyState% has no colour tag before it, matching the coloured PartyStates
				 * labels. The members line takes %maxPlayerLimit%, %memberSize% and %members% in
				 * that order inside the parentheses.
				 */
				@Getter
				@JsonProperty("PARTY-INFO")
				private List<String> partyInfo = List.of("<gray><st>------------------------------------------------",
					" <aqua><bold>Party Info<gray>:", "", " <aqua>Leader<gray>: <white>%leader%",
					" <aqua>Party State<gray>: %partyState%",
					" <aqua>Party Members (%maxPlayerLimit%/%memberSize%)<gray>: <white>%members%",
					"<gray><st>------------------------------------------------");
			}

			/**
			 * Invite texts. Most refusals use %target%, and the invitee's message uses %inviter%
			 * instead.
			 */
			@Getter
			public static class Invite
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% invite <player>";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not in a party.";

				@JsonProperty("CANT-INVITE")
				private String cantInvite = "<red>You can't invite players to the party.";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>Player is not online.";

				@JsonProperty("CANT-INVITE-YOURSELF")
				private String cantInviteYourself = "<red>You can't invite yourself to the party.";

				@JsonProperty("PLAYER-ALREADY-IN-PARTY")
				private String playerAlreadyInParty = "<red>%target% is already in your party.";

				@JsonProperty("NO-INVITES")
				private String noInvites = "<red>%target% doesn't accept party invites.";

				@JsonProperty("ALREADY-INVITED")
				private String alreadyInvited = "<red>%target% is already invited to the party.";

				@JsonProperty("PLAYER-INVITED")
				private String playerInvited = "<green>%target% <yellow>has been invited to the party!";

				/**
				 * The hover tag opens before the click tag and both apply to [ACCEPT]. The click
				 * command is unquoted and names /party literally rather than using %label%.
				 */
				@JsonProperty("PLAYER-GOT-INVITE")
				private String playerGotInvite = "<aqua>%inviter% <yellow>has invited you to their party. " +
					"<hover:show_text:'<yellow>Click here to accept the invite.'><click:run_command:/party accept %inviter%><green>[ACCEPT]";
			}

			/**
			 * Kick texts. NO-PARTY and NOT-LEADER match the wording in Disband and Leader, but
			 * each class keeps its own copy under its own keys.
			 */
			@Getter
			public static class Kick
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% kick <player>";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not a member of a party.";

				@JsonProperty("NOT-LEADER")
				private String notLeader = "<red>You are not the leader of the party.";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("CANT-KICK-YOURSELF")
				private String cantKickYourself = "<red>You can't kick yourself out.";

				@JsonProperty("NOT-MEMBER")
				private String notMember = "<red>%target% is not a member of the party.";
			}

			/**
			 * Leadership-transfer texts. ALREADY-LEADER covers naming oneself, and NOT-MEMBER
			 * covers a target outside the party.
			 */
			@Getter
			public static class Leader
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% leader <player>";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not a member of a party.";

				@JsonProperty("NOT-LEADER")
				private String notLeader = "<red>You are not the leader of the party.";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("ALREADY-LEADER")
				private String alreadyLeader = "<red>You are already the leader of the party.";

				@JsonProperty("NOT-MEMBER")
				private String notMember = "<red>%target% is not a member of the party.";
			}

			@Getter
			public static class Leave
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% leave";

				@JsonProperty("NO-PARTY")
				private String noParty = "<red>You are not a member of a party.";
			}
		}
	}

	/**
	 * Practice admin command texts: one permission refusal and one sub-object per subcommand under
	 * ARGUMENTS.
	 */
	@Getter
	public static class Practice
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@Getter
		@JsonProperty("ARGUMENTS")
		private Arguments arguments = new Arguments();

		/**
		 * The nested Unranked, Ranked, Info, Help and Teleport resolve to the members declared
		 * here, not to the Queues, Party, Ladder or Hologram types with the same simple names.
		 */
		@Getter
		public static class Arguments
		{
			@JsonProperty("ELO")
			private Elo elo = new Elo();

			@JsonProperty("HELP")
			private Help help = new Help();

			@JsonProperty("INFO")
			private Info info = new Info();

			@JsonProperty("GOLDENHEAD")
			private Goldenhead goldenhead = new Goldenhead();

			@JsonProperty("LOBBY")
			private Lobby lobby = new Lobby();

			@JsonProperty("UNRANKED")
			private Unranked unranked = new Unranked();

			@JsonProperty("RANKED")
			private Ranked ranked = new Ranked();

			@JsonProperty("EXPERIENCE")
			private Experience experience = new Experience();

			@JsonProperty("BAN")
			private Ban ban = new Ban();

			@JsonProperty("UNBAN")
			private Unban unban = new Unban();

			@JsonProperty("RENAME")
			private Rename rename = new Rename();

			@JsonProperty("PRESET")
			private Preset preset = new Preset();

			@JsonProperty("RESET")
			private Reset reset = new Reset();

			@JsonProperty("RELOAD")
			private Reload reload = new Reload();

			@JsonProperty("NAMETAG")
			private Nametag nametag = new Nametag();

			@JsonProperty("TELEPORT")
			private Teleport teleport = new Teleport();

			@Getter
			public static class Elo
			{
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% elo reset <player> <ladder/*> - Reset to default elo.",
					"<red>/%label% elo set <player> <ladder/*> <number>",
					"<red><st>------------------------------------------------");

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You can't change %target%'s elo.";

				@JsonProperty("LADDER-NOT-EXISTS")
				private String ladderNotExists = "<red>%ladder% doesn't exists.";

				/**
				 * Split so the ladder name sits in white between yellow parts. With a default of
				 * 1000, the end reads "ladder elo to the default 1000." with the number in red.
				 */
				@JsonProperty("SPECIFIC-LADDER-ELO-RESET")
				private String specificLadderEloReset =
					"<yellow>You have reset <red>%target%'s <white>%ladder% <yellow>" +
						"ladder elo to the default <red>%defaultElo%<yellow>.";

				@JsonProperty("ALL-LADDER-ELO-RESET")
				private String allLadderEloReset = "<yellow>You have reset <red>%target%'s all ladder elo to the " +
					"default <red>%defaultElo%<yellow>.";

				@JsonProperty("SPECIFIC-LADDER-ELO-SET")
				private String specificLadderEloSet =
					"<yellow>You have set <red>%target%'s <white>%ladder% <yellow>ladder elo to <red>%newElo%<yellow>" +
						".";

				@JsonProperty("ALL-LADDER-ELO-SET")
				private String allLadderEloSet =
					"<yellow>You have set <red>%target%'s all ladder elo to <red>%newElo%<yellow>.";

				/**
				 * This text allows 0, while the INVALID-NUMBER texts in Unranked, Ranked and
				 * Experience say greater than 0. Each is a separate key and none is checked here.
				 */
				@JsonProperty("INVALID-NUMBER")
				private String invalidNumber = "<red>Please enter a number greater or equal to 0.";
			}

			@Getter
			public static class Help
			{
				/**
				 * STAFF lists five subcommands and ADMIN a longer set. Both open and close with
				 * the same struck-through rule line.
				 */
				@Getter
				@JsonProperty("STAFF")
				private List<String> staff = List.of("<red><st>------------------------------------------------",
					" <red> \u00bb /%label% info <player> <gray>- <white>View player's info.",
					" <red> \u00bb /%label% elo <gray>- <white>Manage the elo of the player.",
					" <red> \u00bb /%label% ranked <gray>- <white>Manage the ranked daily limit of the player.",
					" <red> \u00bb /%label% unranked <gray>- <white>Manage the unranked daily limit of the player.",
					" <red> \u00bb /%label% nametag <gray>- <white>Manage the nametag of the player.",
					"<red><st>------------------------------------------------");

				@Getter
				@JsonProperty("ADMIN")
				private List<String> admin = List.of("<red><st>------------------------------------------------",
					" <red> \u00bb /%label% lobby <gray>- <white>Teleport to lobby.",
					" <red> \u00bb /%label% lobby set <gray>- <white>Set lobby location.",
					" <red> \u00bb /%label% lobby load <gray>- <white>Load lobby inventory.",
					" <red> \u00bb /%label% arenas <gray>- <white>Teleport to arenas world.",
					" <red> \u00bb /%label% hologram <gray>- <white>Manage practice holograms.",
					" <red> \u00bb /%label% rename <gray>- <white>Rename the item in your hand.",
					" <red> \u00bb /%label% preset add <gray>- <white>Save a cosmetic preset.",
					" <red> \u00bb /%label% info <player> <gray>- <white>View player's info.",
					" <red> \u00bb /%label% goldenhead <amount> - Get some golden heads.",
					" <red> \u00bb /%label% reset <player> <gray>- <white>Fully reset a player.",
					" <red> \u00bb /%label% elo <gray>- <white>Manage the elo of the player.",
					" <red> \u00bb /%label% ranked <gray>- <white>Manage the ranked daily limit of the player.",
					" <red> \u00bb /%label% unranked <gray>- <white>Manage the unranked daily limit of the player.",
					" <red> \u00bb /%label% exp <gray>- <white>Manage the experience of the player.",
					" <red> \u00bb /%label% nametag <gray>- <white>Manage the nametag of the player.",
					" <red> \u00bb /%label% reload <gray>- <white>Reload practice config files.",
					"<red><st>------------------------------------------------");
			}

			@Getter
			public static class Info
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% info <player>";

				@JsonProperty("TARGET-NOT-FOUND")
				private String targetNotFound = "<red>%target% cannot be found.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You can't open %target%'s information GUI.";
			}

			@Getter
			public static class Goldenhead
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% goldenhead <amount>";

				@JsonProperty("INVENTORY-FULL")
				private String inventoryFull = "<red>Your inventory is full.";

				@JsonProperty("INVALID-AMOUNT")
				private String invalidAmount = "<red>Please enter an integer for the amount.";

				/**
				 * States the range 1 to 64 in words only. The separate INVALID-AMOUNT text covers
				 * input that is not an integer.
				 */
				@JsonProperty("INVALID-AMOUNT-2")
				private String invalidAmount2 = "<red>Amount has to be at least 1 and maximum 64.";
			}

			@Getter
			public static class Lobby
			{
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% lobby <gray>- <white>Teleport to the lobby.",
					"<red>/%label% lobby set <gray>- <white>Set the lobby",
					"<red>/%label% lobby load <gray>- <white>Load the default lobby inventory",
					"<red><st>------------------------------------------------");

				/**
				 * The click runs /%label% lobby set and the hover shows two lines, because
				 * <newline> breaks the hover text. The bold visible text spells /practice lobby
				 * set literally, so it does not follow %label%.
				 */
				@JsonProperty("LOBBY-NOT-SET")
				private String lobbyNotSet = "<red>Lobby location is not set yet. You can set it by using the " +
					"<click:run_command:'/%label% lobby set'><hover:show_text:'<yellow>Click here " +
					"to set the lobby.<newline><green>line break'><bold>/practice lobby set</hover></click> " +
					"<red>command.";

				@JsonProperty("LOBBY-SET")
				private String lobbySet = "<green>You successfully set the <yellow>lobby spawn<green>.";

				@JsonProperty("NO-ARENAS-WORLD")
				private String noArenasWorld = "<red>You can't place the lobby location in the arena worlds.";
			}

			@Getter
			public static class Unranked
			{
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% unranked reset <player> - Reset to default unrankeds.",
					"<red>/%label% unranked add <player> <number> - Add extra unrankeds.",
					"<red><st>------------------------------------------------");

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You can't change %target%'s unranked limit.";

				@JsonProperty("NO-GROUP")
				private String noGroup = "<red>%target%'s unranked limit cannot be restored, because they " +
					"doesn't have a group.";

				/**
				 * %dailyUnrankedLimit% carries the restored limit. The Ranked counterpart uses
				 * %dailyRankedLimit%, so the two names are not interchangeable.
				 */
				@JsonProperty("RESET-DAILY-LIMIT")
				private String resetDailyLimit = "<yellow>You have reset <red>%target%'s <yellow>daily unranked limit" +
					" to <red>%dailyUnrankedLimit%<yellow>.";

				@JsonProperty("INVALID-NUMBER")
				private String invalidNumber = "<red>Please enter a number greater than 0.";

				/**
				 * Going by the sentence, %extraUnranked% is the amount added and %newUnranked% the
				 * total afterwards. Adding 2 to 3 would read "added 2 extra unranked ... Now the
				 * player has 5."
				 */
				@JsonProperty("ADD-EXTRA-UNRANKED")
				private String addExtraUnranked = "<yellow>You have added <red>%extraUnranked% <yellow>extra " +
					"unranked to <aqua>%target%<yellow>'s daily ranked limit. Now the player has <red>%newUnranked%" +
					"<yellow>.";
			}

			@Getter
			public static class Ranked
			{
				/**
				 * Three usage lines, the third being ranked ban. Its refusal CANT-BAN-PLAYER is in
				 * this class, and the ban result texts are in Ban.
				 */
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% ranked reset <player> - Reset to default ranked.",
					"<red>/%label% ranked add <player> <number> - Add extra rankeds.",
					"<red>/%label% ranked ban <player> <reason> - Ban player from playing ranked.",
					"<red><st>------------------------------------------------");

				@JsonProperty("TARGET-NOT-FOUND")
				private String targetNotFound = "<red>%target% cannot be found.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You can't change %target%'s ranked limit.";

				@JsonProperty("NO-GROUP")
				private String noGroup = "<red>%target%'s ranked limit cannot be restored, because they " +
					"doesn't have a group.";

				@JsonProperty("RESET-DAILY-LIMIT")
				private String resetDailyLimit = "<yellow>You have reset <red>%target%'s <yellow>daily ranked limit " +
					"to <red>%dailyRankedLimit%<yellow>.";

				@JsonProperty("INVALID-NUMBER")
				private String invalidNumber = "<red>Please enter a number greater than 0.";

				/**
				 * Same shape as ADD-EXTRA-UNRANKED, with %extraRanked% and %newRanked%. Adding 1
				 * to 4 would end "Now the player has 5."
				 */
				@JsonProperty("ADD-EXTRA-RANKED")
				private String addExtraRanked = "<yellow>You have added <red>%extraRanked% <yellow>extra ranked to " +
					"<aqua>%target%<yellow>'s daily ranked limit. Now the player has <red>%newRanked%<yellow>.";

				@JsonProperty("CANT-BAN-PLAYER")
				private String cantBanPlayer = "<red>You can't ban %target% from playing ranked.";
			}

			@Getter
			public static class Experience
			{
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% exp reset <player> - Reset to default experience (0).",
					"<red>/%label% exp add <player> <number> - Add extra experience.",
					"<red>/%label% exp set <player> <number> - Set the experience.",
					"<red><st>------------------------------------------------");

				@JsonProperty("TARGET-NOT-FOUND")
				private String targetNotFound = "<red>%target% cannot be found.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You can't change %target%'s experience.";

				/**
				 * The reset value 0 is written into the text, matching "default experience (0)" in
				 * this class's help.
				 */
				@JsonProperty("TARGET-RESET")
				private String targetReset = "<yellow>You have reset <red>%target%'s <yellow>experience to " +
					"<red>0<yellow>.";

				@JsonProperty("INVALID-NUMBER")
				private String invalidNumber = "<red>Please enter a number greater than 0.";

				/**
				 * %extraExp% is added and %newExp% is reported. SET-EXP reuses %newExp% for a
				 * value that replaces the old one instead of adding to it.
				 */
				@JsonProperty("ADD-EXTRA-EXP")
				private String addExtraExp =
					"<yellow>You have added <red>%extraExp% <yellow>extra experience to " +
						"<aqua>%target%<yellow>'s experience. Now the player has <red>%newExp%<yellow>.";

				@JsonProperty("SET-EXP")
				private String setExp = "<yellow>You have set <red>%target%<yellow>'s experience to <red>%newExp%" +
					"<yellow>.";
			}

			/**
			 * Ban texts, one for the staff member and one for the banned player, both ending with
			 * %reason%.
			 */
			@Getter
			public static class Ban
			{
				@JsonProperty("PLAYER-ALREADY-BANNED")
				private String playerAlreadyBanned = "<red>%target% is already banned from playing ranked.";

				@JsonProperty("BANNED-FROM-RANKED")
				private String bannedFromRanked = "<yellow>You have banned <red>%target% <yellow>from playing " +
					"ranked matches. Reason: <red>%reason%";

				@JsonProperty("BANNED-FROM-RANKED-PLAYER")
				private String bannedFromRankedPlayer = "<red>You have been banned from playing ranked matches." +
					" Reason: <red>%reason%";

				/**
				 * By its key, the text used when no reason is given, so a %reason% slot has a
				 * visible fallback.
				 */
				@JsonProperty("NO-REASON")
				private String noReason = "<red>NULL";
			}

			@Getter
			public static class Unban
			{
				@JsonProperty("PLAYER-NOT-BANNED")
				private String playerNotBanned = "<red>%target% is not banned from playing ranked.";

				@JsonProperty("UNBANNED-FROM-RANKED")
				private String unbannedFromRanked = "<yellow>You have unbanned <red>%target% <yellow>from playing " +
					"ranked matches.";

				@JsonProperty("UNBANNED-FROM-RANKED-PLAYER")
				private String unbannedFromRankedPlayer = "<yellow>You have been unbanned from playing ranked " +
					"matches.";
			}

			@Getter
			public static class Rename
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% rename <name>";

				@JsonProperty("ITEM-IN-HAND")
				private String itemInHand = "<red>You must hold an item in your hand.";
			}

			/**
			 * Texts for saving cosmetic presets from a held shield or trimmed armor. %id% and
			 * %permission% fill the saved messages, %max% and %layers% the shield layer check. The
			 * file name cosmetic-presets.yml is fixed text in SHIELD-EXISTS and TRIM-EXISTS.
			 */
			@Getter
			public static class Preset
			{
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% preset add <gray>- <white>Save a cosmetic preset.",
					"<gray>Hold a custom shield or wear trimmed armor.",
					"<red><st>------------------------------------------------");

				/**
				 * The closing </yellow> ends the yellow span, so the rest of the sentence returns
				 * to red.
				 */
				@JsonProperty("NO-NAME")
				private String noName = "<red>Rename the item in your hand first with <yellow>/%label% rename " +
					"<name></yellow>, that name becomes the preset name.";

				@JsonProperty("INVALID-NAME")
				private String invalidName = "<red>The item name must contain letters or numbers.";

				@JsonProperty("SHIELD-NO-DESIGN")
				private String shieldNoDesign = "<red>This shield has no base color or patterns.";

				@JsonProperty("SHIELD-TOO-MANY-LAYERS")
				private String shieldTooManyLayers = "<red>Shield presets support at most %max% pattern layers, " +
					"this shield has %layers%.";

				@JsonProperty("SHIELD-EXISTS")
				private String shieldExists =
					"<red>A shield preset with the id <yellow>%id%</yellow> already exists in cosmetic-presets.yml.";

				@JsonProperty("SHIELD-SAVED")
				private String shieldSaved = "<green>Saved the shield preset <yellow>%id%</yellow>. " +
					"Players need <yellow>%permission%</yellow> to use it.";

				@JsonProperty("NO-TRIM")
				private String noTrim = "<red>Wear armor with trims, or hold a trimmed armor piece.";

				@JsonProperty("TRIM-EXISTS")
				private String trimExists = "<red>An armor trim preset with the id <yellow>%id%</yellow> already " +
					"exists in cosmetic-presets.yml.";

				@JsonProperty("TRIM-SAVED")
				private String trimSaved = "<green>Saved the armor trim preset <yellow>%id%</yellow>. " +
					"Players need <yellow>%permission%</yellow> to use it.";
			}

			/**
			 * Full-reset texts. TARGET-OP refuses protected targets, and RESET-PLAYER confirms.
			 */
			@Getter
			public static class Reset
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% reset <player>";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("TARGET-OP")
				private String targetOp = "<red>You cannot reset %target%'s data.";

				@JsonProperty("RESET-PLAYER")
				private String resetPlayer = "<yellow>You have successfully reset <red>%target%'s <yellow>all data.";
			}

			/**
			 * RELOADED and FAILED are the two outcomes of a reload. FAILED points to the console
			 * and has no placeholder for the error.
			 */
			@Getter
			public static class Reload
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% reload";

				@JsonProperty("RELOADED")
				private String reloaded = "<green>Practice config files have been reloaded.";

				@JsonProperty("FAILED")
				private String failed = "<red>Reload failed. Check console for details.";
			}

			@Getter
			public static class Nametag
			{
				/**
				 * Four usage lines. The name form describes a MiniMessage name for chat and tab,
				 * separate from prefix and suffix.
				 */
				@Getter
				@JsonProperty("COMMAND-HELP")
				private List<String> commandHelp = List.of("<red><st>------------------------------------------------",
					"<red>/%label% nametag prefix <player> <prefix> - Set the prefix.",
					"<red>/%label% nametag suffix <player> <suffix> - Set the suffix",
					"<red>/%label% nametag name <player> <name> - Set the MiniMessage name (chat/tab).",
					"<red>/%label% nametag reset <player> - Reset the nametag of the player.",
					"<red><st>------------------------------------------------");

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("TARGET-BYPASS")
				private String targetBypass = "<red>You can't modify %target%'s nametag.";

				@JsonProperty("NAMETAG-DISABLED")
				private String nametagDisabled = "<red>Lobby nametag is disabled.";

				@JsonProperty("PREFIX-SET")
				private String prefixSet = "<yellow>You set <gold>%target%'s <yellow>prefix to %prefix%<yellow>.";

				@JsonProperty("PLAYER-PREFIX-SET")
				private String playerPrefixSet = "<gold>%player% <yellow>set your prefix to %prefix%<yellow>.";

				@JsonProperty("SUFFIX-SET")
				private String suffixSet = "<yellow>You set <gold>%target%'s <yellow>suffix to %suffix%<yellow>.";

				@JsonProperty("PLAYER-SUFFIX-SET")
				private String playerSuffixSet = "<gold>%player% <yellow>set your suffix to %suffix%<yellow>.";

				@JsonProperty("NAME-SET")
				private String nameSet = "<yellow>You set <gold>%target%'s <yellow>name to %name%<yellow>.";

				@JsonProperty("PLAYER-NAME-SET")
				private String playerNameSet = "<gold>%player% <yellow>set your name format to %name%<yellow>.";

				/**
				 * Despite the key RELOADED, this and PLAYER-RELOADED are the reset confirmations.
				 * Their getters follow the field names, getReloaded() and getPlayerReloaded().
				 */
				@JsonProperty("RELOADED")
				private String reloaded = "<yellow>You reseted <gold>%target%'s <yellow>nametag.";

				@JsonProperty("PLAYER-RELOADED")
				private String playerReloaded = "<gold>%player% <yellow>has reset your nametag.";
			}

			/**
			 * Teleport texts with %world% as the only placeholder, in both the missing-world and
			 * teleported messages.
			 */
			@Getter
			public static class Teleport
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% teleport <world>";

				@JsonProperty("WORLD-DONT-EXISTS")
				private String worldDontExists = "<red>%world% doesn't exists.";

				/**
				 * Joined with +. The space before the second part separates "world" from the
				 * %world% value.
				 */
				@JsonProperty("TELEPORTED")
				private String teleported = "<yellow>You have been teleported to the default spawn position of world" +
					" %world%.";
			}
		}
	}

	/**
	 * Preview texts. LADDER-NOT-EXISTS has no placeholder, while LADDER-DISABLED names the ladder
	 * through %ladder%.
	 */
	@Getter
	public static class Preview
	{
		@JsonProperty("COMMAND-HELP")
		private String commandHelp = "<red>/%label% <ladder>";

		@JsonProperty("CANT-USE")
		private String cantUse = "<red>You can't use this right now.";

		@JsonProperty("LADDER-NOT-EXISTS")
		private String ladderNotExists = "<red>Ladder cannot be found.";

		@JsonProperty("LADDER-DISABLED")
		private String ladderDisabled = "<red>%ladder% is not enabled.";
	}

	/**
	 * Message and Reply share the SENDER-MESSAGE and RECEIVER-MESSAGE layout. The defaults are
	 * identical, but separate keys let each side of each command differ.
	 */
	@Getter
	public static class PrivateMessage
	{
		@Getter
		@JsonProperty("MESSAGE")
		private Message message = new Message();

		@Getter
		@JsonProperty("REPLY")
		private Reply reply = new Reply();

		@Getter
		public static class Message
		{
			@JsonProperty("COMMAND-HELP")
			private String commandHelp = "<red>/%label% <player> <message>";

			@JsonProperty("CANT-SEND")
			private String cantSend = "<red>You can't send private message if it's turned off in your settings.";

			@JsonProperty("TARGET-OFFLINE")
			private String targetOffline = "<red>%target% is not online.";

			/**
			 * Keyed separately from TARGET-OFFLINE, so a hidden target can be worded on its own.
			 * By default it reads as offline.
			 */
			@JsonProperty("TARGET-HIDE")
			private String targetHide = "<red>%target% is offline.";

			@JsonProperty("CANT-SEND2")
			private String cantSend2 = "<red>You can't send private messages to %target%.";

			@JsonProperty("SENDER-MESSAGE")
			private String senderMessage = "<dark_gray>[<white>%sender% <gray>\u00bb <white>%receiver%<dark_gray>] " +
				"<yellow>%message%";

			@JsonProperty("RECEIVER-MESSAGE")
			private String receiverMessage = "<dark_gray>[<white>%sender% <gray>\u00bb <white>%receiver%<dark_gray>] " +
				"<yellow>%message%";
		}

		/**
		 * Reply texts. NO-MESSAGE and PLAYER-LEFT cover having no recent partner and a partner who
		 * has gone.
		 */
		@Getter
		public static class Reply
		{
			@JsonProperty("COMMAND-HELP")
			private String commandHelp = "<red>/%label% <message>";

			@JsonProperty("NO-MESSAGE")
			private String noMessage = "<red>No one messaged you recently.";

			@JsonProperty("CANT-REPLY")
			private String cantReply = "<red>You can't reply to private message if it's turned off in your " +
				"settings.";

			@JsonProperty("PLAYER-LEFT")
			private String playerLeft = "<red>%target% has left the server.";

			@JsonProperty("CANT-REPLY2")
			private String cantReply2 = "<red>You can't send private messages to %target% anymore.";

			@JsonProperty("SENDER-MESSAGE")
			private String senderMessage = "<dark_gray>[<white>%sender% <gray>\u00bb <white>%receiver%<dark_gray>] " +
				"<yellow>%message%";

			@JsonProperty("RECEIVER-MESSAGE")
			private String receiverMessage = "<dark_gray>[<white>%sender% <gray>\u00bb <white>%receiver%<dark_gray>] " +
				"<yellow>%message%";
		}
	}

	/**
	 * Only two refusal texts, for missing permission and a blocked use.
	 */
	@Getter
	public static class Divisions
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("CANT-USE")
		private String cantUse = "<red>You can't use this right now!";
	}

	/**
	 * Settings texts with no placeholders. The wording matches Divisions apart from the final
	 * punctuation of CANT-USE.
	 */
	@Getter
	public static class Settings
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("CANT-USE")
		private String cantUse = "<red>You can't use this right now.";
	}

	/**
	 * Setup GUI texts. Inside Setup the nested Arena, Ladder, Event and Hologram resolve to the
	 * types declared here, so LADDER and HOLOGRAM hold Setup.Ladder and Setup.Hologram, not the
	 * root-level Command types.
	 */
	@Getter
	public static class Setup
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("GUI-LOADING")
		private String guiLoading = "<red>GUI is still loading...";

		@Getter
		@JsonProperty("ARENA")
		private Arena arena = new Arena();

		@Getter
		@JsonProperty("LADDER")
		private Ladder ladder = new Ladder();

		@Getter
		@JsonProperty("EVENT")
		private Event event = new Event();

		@Getter
		@JsonProperty("HOLOGRAM")
		private Hologram hologram = new Hologram();

		@Getter
		@JsonProperty("SERVER")
		private Server server = new Server();

		/**
		 * Arena setup refusals. Each covers one action blocked on an enabled or disabled arena,
		 * such as deleting, copying, editing or changing ladder types.
		 */
		@Getter
		public static class Arena
		{
			@JsonProperty("CANT-DELETE-ENABLED")
			private String cantDeleteEnabled = "<red>You can't delete an enabled arena.";

			@JsonProperty("CANT-DELETE-COPIES")
			private String cantDeleteCopies = "<red>You can't delete copies for an enabled arena.";

			@JsonProperty("ALREADY-GENERATING")
			private String alreadyGenerating = "<red>You can't copy an arena, while it's already generating one.";

			@JsonProperty("ARENA-DISABLED")
			private String arenaDisabled = "<red>You can't create copies for a disabled arena.";

			@JsonProperty("CANT-EDIT-ENABLED")
			private String cantEditEnabled = "<red>You can't edit an enabled arena.";

			@JsonProperty("CANT-REMOVE-LADDER-TYPE")
			private String cantRemoveLadderType = "<red>You can't remove ladder type from an enabled arena.";

			@JsonProperty("CANT-ASSIGN-BUILD-DIFF")
			private String cantAssignBuildDiff = "<red>You can't assign build ladder types to non-build arenas and vice-versa.";

			@JsonProperty("CANT-REMOVE-LADDER")
			private String cantRemoveLadder = "<red>You can't remove ladders from an enabled arena.";
		}

		/**
		 * Ladder setup refusals. The long weight-class key maps to a correspondingly long field
		 * name and getter.
		 */
		@Getter
		public static class Ladder
		{
			@JsonProperty("CANT-DELETE-ENABLED")
			private String cantDeleteEnabled = "<red>You can't delete an enabled ladder.";

			@JsonProperty("CANT-EDIT-ENABLED")
			private String cantEditEnabled = "<red>You can't edit enabled ladders.";

			@JsonProperty("ONLY-PUT-BLOCKS")
			private String onlyPutBlocks = "<red>You can only put blocks in this GUI.";

			@JsonProperty("CANT-EDIT-RANKED-WEIGHTCLASS-MATCHTYPE")
			private String cantEditRankedWeightclassMatchtype = "<red>You can't edit the only ranked weight class ladder's match types.";
		}

		/**
		 * Event setup texts. %event% fills the corner and map messages, and the rest are fixed
		 * refusals.
		 */
		@Getter
		public static class Event
		{
			@JsonProperty("CANT-EDIT-ENABLED")
			private String cantEditEnabled = "<red>You can't edit an enabled event.";

			@JsonProperty("NO-ITEM-ON-CURSOR")
			private String noItemOnCursor = "<red>You have to hold the icon item in your cursor.";

			@JsonProperty("NO-LOCATION")
			private String noLocation = "<red>Event doesn't have any available location.";

			@JsonProperty("ARENAS-WORLD")
			private String arenasWorld = "<red>You must be in the arenas world to set up the event.";

			@JsonProperty("SET-FIRST-CORNER")
			private String setFirstCorner = "<yellow>You set the <green>first <yellow>corner for the <red>%event% " +
				"<yellow>event.";

			/**
			 * Joined with +. The leading space in " <yellow>" keeps %event% apart from the word
			 * "event".
			 */
			@JsonProperty("SET-SECOND-CORNER")
			private String setSecondCorner = "<yellow>You set the <green>seconds <yellow>corner for the <red>%event%" +
				" <yellow>event.";

			@JsonProperty("MAP-SET")
			private String mapSet = "<green>You have successfully selected the area for the <yellow>%event% event" +
				"<green>.";
		}

		@Getter
		public static class Hologram
		{
			@JsonProperty("CANT-EDIT-ENABLED")
			private String cantEditEnabled = "<red>You can't edit enabled holograms.";

			@JsonProperty("NO-REQUIREMENTS")
			private String noRequirements = "<red>Hologram doesn't meet the requirements.";

			@JsonProperty("HOLOGRAM-DELETED")
			private String hologramDeleted = "<green>You successfully deleted hologram <yellow>%hologram%<green>.";
		}

		/**
		 * Server actions in the setup GUI. %event% and %matchId% are the only placeholders.
		 * MATCH-ENDED has no placeholder and reports "a moderator" without a name.
		 */
		@Getter
		public static class Server
		{
			@JsonProperty("WAIT-BEFORE")
			private String waitBefore = "<red>Please wait before using this again.";

			@JsonProperty("SAVED-ALL-FILES")
			private String savedAllFiles = "<yellow>You saved all the server data.";

			@JsonProperty("ENDED-EVENT")
			private String endedEvent = "<yellow>You ended the event <red>%event%<yellow>.";

			@JsonProperty("MATCH-ENDED")
			private String matchEnded = "<red>The match has been ended by a moderator.";

			@JsonProperty("PLAYER-ENDED-MATCH")
			private String playerEndedMatch = "<yellow>You ended match %matchId%.";

			@JsonProperty("MATCH-ALREADY-ENDED")
			private String matchAlreadyEnded = "<red>Match is already ended.";

			/**
			 * A fixed text for a save attempt while the MariaDB storage is disabled. It has no
			 * placeholder.
			 */
			@JsonProperty("MARIADB-DISABLED")
			private String mariadbDisabled = "<red>You cannot save the mariadb data because it is disabled.";

			@JsonProperty("DATA-SAVED-MANUALLY")
			private String dataSavedManually = "<green>Successful data save.";
		}
	}

	/**
	 * Spectate texts. CANT-SPECTATE2 is the self-spectate refusal and PLAYER-INACTIVE covers a
	 * target in neither a match nor an event.
	 */
	@Getter
	public static class Spectate
	{
		@JsonProperty("COMMAND-HELP")
		private String commandHelp = "<red>/%label% <player>";

		@JsonProperty("NO-SPECTATE")
		private String noSpectate = "<red>You don't have permission.";

		@JsonProperty("CANT-SPECTATE")
		private String cantSpectate = "<red>You can't spectate anyone right now.";

		@JsonProperty("TARGET-OFFLINE")
		private String targetOffline = "<red>%target% is not online.";

		@JsonProperty("TARGET-NOT-PLAYING")
		private String targetNotPlaying = "<red>%target% is not playing right now. Try again later.";

		@JsonProperty("CANT-SPECTATE2")
		private String cantSpectate2 = "<red>You can't spectate yourself.";

		@JsonProperty("PLAYER-INACTIVE")
		private String playerInactive = "<red>Player isn't in match or event.";
	}

	/**
	 * Staff command texts: one permission refusal and subcommand objects under ARGUMENTS.
	 */
	@Getter
	public static class Staff
	{
		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@Getter
		@JsonProperty("ARGUMENTS")
		private Arguments arguments = new Arguments();

		@Getter
		public static class Arguments
		{
			@JsonProperty("CHAT")
			private Chat chat = new Chat();

			@JsonProperty("ENABLE")
			private Enable enable = new Enable();

			@JsonProperty("FORCE-END")
			private ForceEnd forceEnd = new ForceEnd();

			@JsonProperty("STOP")
			private Stop stop = new Stop();

			/**
			 * Help list with six command lines. Vanish is listed here, and its texts live in the
			 * VANISH object declared after this list.
			 */
			@Getter
			@JsonProperty("HELP")
			private List<String> help = List.of("<red><st>------------------------------------------------",
				" <red> \u00bb /%label% enable - Enable staff mode.",
				" <red> \u00bb /%label% chat - Toggle staff chat.",
				" <red> \u00bb /%label% chat <message> - Send message in staff chat.",
				" <red> \u00bb /%label% vanish - Toggle visibility.",
				" <red> \u00bb /%label% forceend <player> - Force end any match or event.",
				" <red> \u00bb /%label% stop <player> - Remove a player from a match or event.",
				"<red><st>------------------------------------------------");

			@JsonProperty("VANISH")
			private Vanish vanish = new Vanish();

			@Getter
			public static class Chat
			{
				@JsonProperty("DISABLED")
				private String disabled = "<red>Staff chat is disabled.";

				@JsonProperty("CHAT-ENABLED")
				private String chatEnabled = "<yellow>Staff chat <green>enabled<yellow>.";

				@JsonProperty("CHAT-DISABLED")
				private String chatDisabled = "<yellow>Staff chat <red>disabled<yellow>.";
			}

			@Getter
			public static class Enable
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% enable";

				@JsonProperty("ONLY-IN-LOBBY")
				private String onlyInLobby = "<red>You can only enable staff mode in the lobby.";
			}

			/**
			 * Force-end texts. The Match and Event sub-objects split the wording by what is being
			 * ended, and PLAYER-INACTIVE covers a target in neither.
			 */
			@Getter
			public static class ForceEnd
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% forceend <player>";

				@JsonProperty("ONLY-IN-STAFFMODE")
				private String onlyInStaffmode = "<red>You can only use this command in staff mode.";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@Getter
				@JsonProperty("MATCH")
				private Match match = new Match();

				@Getter
				@JsonProperty("EVENT")
				private Event event = new Event();

				@JsonProperty("PLAYER-INACTIVE")
				private String playerInactive = "<red>Player is not in a match, nor event.";

				/**
				 * This Match and the Event below are ForceEnd's own nested types. Stop declares
				 * different Match and Event types with other keys, and each simple name resolves
				 * to the member of its enclosing class.
				 */
				@Getter
				public static class Match
				{
					@JsonProperty("ENDED")
					private String ended = "<red>The match has already ended.";

					@JsonProperty("CANT-END")
					private String cantEnd = "<red>You can't end this match!";

					@JsonProperty("PLAYER-END-MSG")
					private String playerEndMsg = "<yellow>You ended <red>%target%'s <yellow> match.";

					@JsonProperty("MATCH-END-MSG")
					private String matchEndMsg = "<red>The match has been ended by %player%.";
				}

				/**
				 * Event force-end texts. MATCH-END-MSG is kept as the key name here even though
				 * the text speaks of the event, so the key matches the one in Match.
				 */
				@Getter
				public static class Event
				{
					@JsonProperty("ENDED")
					private String ended = "<red>Event has already ended.";

					@JsonProperty("CANT-END")
					private String cantEnd = "<red>You can't end this event!";

					@JsonProperty("PLAYER-END-MSG")
					private String playerEndMsg = "<yellow>You successfully ended the event.";

					@JsonProperty("MATCH-END-MSG")
					private String matchEndMsg = "<red>The event forcefully ended by %player%.";
				}
			}

			/**
			 * Texts for removing one player from an activity, with separate sub-objects for a
			 * match, an event and spectating.
			 */
			@Getter
			public static class Stop
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% stop <player>";

				@JsonProperty("TARGET-OFFLINE")
				private String targetOffline = "<red>%target% is not online.";

				@JsonProperty("TARGET-BYPASS")
				private String targetBypass = "<red>%target%'s activities cannot be stopped.";

				@Getter
				@JsonProperty("MATCH")
				private Match match = new Match();

				@Getter
				@JsonProperty("EVENT")
				private Event event = new Event();

				@Getter
				@JsonProperty("SPECTATE")
				private Spectate spectate = new Spectate();

				/**
				 * By their wording, PLAYER goes to the staff member, TARGET to the removed player
				 * and MATCH to the rest of the match.
				 */
				@Getter
				public static class Match
				{
					@JsonProperty("PLAYER")
					private String player = "<yellow>You removed <red>%target% <yellow>from the match.";

					@JsonProperty("TARGET")
					private String target = "<yellow>You've got removed from the match by <red>%player%<yellow>.";

					@JsonProperty("MATCH")
					private String match = "<red>%target% <yellow>got removed from the match.";
				}

				@Getter
				public static class Event
				{
					@JsonProperty("PLAYER")
					private String player = "<yellow>You removed <red>%target% <yellow>from the event.";

					/**
					 * The + joins "<yellow>" and "." at compile time, giving a single constant
					 * that ends "<yellow>.".
					 */
					@JsonProperty("TARGET")
					private String target = "<yellow>You've got removed from the event by <red>%player%<yellow>" + ".";

					@JsonProperty("EVENT")
					private String event = "<red>%target% <yellow>got removed from the event.";
				}

				/**
				 * Has PLAYER and TARGET but no third text, unlike the Match and Event sub-objects.
				 */
				@Getter
				public static class Spectate
				{
					@JsonProperty("PLAYER")
					private String player = "<yellow>You removed <red>%target% <yellow> as spectator.";

					@JsonProperty("TARGET")
					private String target = "<yellow>You've got removed from spectating by <red>%player%<yellow>.";
				}
			}

			/**
			 * Vanish texts. INVISIBLE and VISIBLE confirm the two toggle states, and CANT-USE
			 * refuses the command.
			 */
			@Getter
			public static class Vanish
			{
				@JsonProperty("COMMAND-HELP")
				private String commandHelp = "<red>/%label% vanish";

				@JsonProperty("CANT-USE")
				private String cantUse = "<red>You can't use this command right now.";

				@JsonProperty("INVISIBLE")
				private String invisible = "<yellow>You are now <red>invisible <yellow>for the players of the server.";

				@JsonProperty("VISIBLE")
				private String visible = "<yellow>You are now <red>visible <yellow>for the players of the server.";
			}
		}
	}

	/**
	 * Statistics texts. TARGET-NOT-EXISTS uses %target%, and the others are fixed refusals.
	 */
	@Getter
	public static class Statistics
	{
		@JsonProperty("CANT-USE")
		private String cantUse = "<red>You can't use this right now!";

		@JsonProperty("NO-PERMISSION")
		private String noPermission = "<red>You don't have permission.";

		@JsonProperty("TARGET-NOT-EXISTS")
		private String targetNotExists = "<red>%target% cannot be found.";

		/**
		 * A two-line immutable default list with the bare stats form and the form with a named
		 * player.
		 */
		@Getter
		@JsonProperty("COMMAND-HELP")
		private List<String> commandHelp = List.of("<red>/%label% stats", "<red>/%label% stats <player>");
	}
}
