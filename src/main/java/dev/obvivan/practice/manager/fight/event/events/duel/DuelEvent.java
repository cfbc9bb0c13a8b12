/*
 * Runs a knockout of one-against-one fights on top of BaseEvent's player list, countdowns and
 * seconds counter. onStart calls nextRound, which refills and shuffles the waiting queue and
 * benches one player when the count is odd; nextFight then pops two players into first and second.
 * A fight ends through onRemove, when a fighter is removed, or through onSecond, when time runs
 * out. Both clear first and second before anything else, so isFighting and getOpponent report
 * nobody during the gap. The post-kill countdown calls nextFight again, which draws a new round
 * once fewer than two wait and finishes once one player is left.
 */
package dev.obvivan.practice.manager.fight.event.events.duel;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One-against-one rounds: each round draws the players into pairs (an odd one sits the round out)
 * and the fights run one after another at the first two spawns. A fight's loser is out; its winner
 * waits in the lobby with the event hotbar for the next round. A fight that outlasts the duration
 * (minutes) puts both out. The last player left wins.
 */
public abstract class DuelEvent extends BaseEvent {
    /**
     * Players still to be drawn this round. nextRound refills it from players, nextFight takes two
     * at a time, and onRemove prunes it so a removed player is never drawn.
     */
    private final List<Player> waiting = new ArrayList<>();
    /**
     * The two fighters of the running fight, both null between fights. onSecond's timer and
     * onCountdown's check key off first, so both fields must be nulled whenever a fight ends.
     */
    private Player first;
    private Player second;
    /**
     * Starts at 0 and is raised before the drawn message, so the first round announces 1.
     */
    @Getter
    private int round;

    protected DuelEvent(EventType type, CommandSender starter) {
        super(type, starter);
    }

    protected abstract KitData getKit();

    @Override
    protected void onStart() {
        nextRound();
    }

    private void nextRound() {
        round++;
        waiting.clear();
        waiting.addAll(players);
        Collections.shuffle(waiting);
        send(messages().getRoundDrawn().replace("%round%", String.valueOf(round)));
        // With an odd count the last of the shuffled list sits out this round but stays in
        // players, so it is drawn again next round. For example, 5 players give two fights while
        // the fifth waits.
        if (waiting.size() % 2 == 1) send(messages().getPlayerOutOfRound(), waiting.removeLast());
        nextFight();
    }

    private void nextFight() {
        // Checked before the queue, so that when one player is left the event ends instead of
        // drawing another round.
        if (players.size() <= 1) {
            finishIfOneLeft();
        } else if (waiting.size() < 2) {
            nextRound();
        } else {
            first = waiting.removeFirst();
            second = waiting.removeFirst();
            // Resetting the counter makes the duration count per fight rather than from the start
            // of the event.
            seconds = 0;
            for (Player player : List.of(first, second)) {
                // The first fighter goes to spawn 0 and the second to spawn 1; EventData only
                // enables an event with at least two spawns.
                spawn(player, player == first ? 0 : 1);
                giveKit(player, getKit());
            }
            for (Player spectator : getSpectators()) {
                spectator.teleport(first.getLocation());
                Common.sendMmMessage(spectator, messages().getSpectatorForwarded());
            }
            // The countdown's end action is empty because the fight is already set up. first is
            // set here, so onCountdown shows no post-kill title during this countdown.
            countdown(data.getSettings().getStartTime(), messages().getRoundStarting(), () -> { });
        }
    }

    /**
     * The player's opponent in the running fight; null outside it.
     */
    public Player getOpponent(Player player) {
        // Any player who is neither fighter gets null, including everyone between fights.
        return player == first ? second : player == second ? first : null;
    }

    @Override
    protected boolean isFighting(Player player) {
        // This is an identity comparison. Between fights both fields are null, so it is false for
        // every player.
        return player == first || player == second;
    }

    /**
     * A spectator asking for a player who isn't fighting watches the running fight.
     */
    @Override
    public void addSpectator(Player spectator, Player target, boolean silent, boolean teleport) {
        // A null target passes through unchanged. A non-fighting target is swapped for first,
        // which is null between fights.
        if (target != null && !isFighting(target)) {
            Common.sendMmMessage(spectator, messages().getSpectatorTargetNotPlaying().replace("%target%", target.getName()));
            target = first;
        }
        super.addSpectator(spectator, target, silent, teleport);
    }

    @Override
    protected void onSecond() {
        // The duration is in minutes, hence the ×60. For example, a duration of 3 gives 180 s, so
        // at seconds = 150 ending receives 30.
        if (first != null) ending(data.getSettings().getDuration() * 60 - seconds, messages().getRoundEnding());
        if (first != null && seconds >= data.getSettings().getDuration() * 60) {
            // The fighters are copied to locals and the fields cleared before eliminating them, so
            // isFighting is false for both. If eliminate leads to onRemove, that method takes its
            // early return and declares no winner.
            Player firstFighter = first, secondFighter = second;
            first = second = null;
            eliminate(firstFighter);
            eliminate(secondFighter);
            // A draw has no post-kill delay: the next fight is drawn at once.
            nextFight();
        }
    }

    /**
     * After a fight, before the next one: the seconds left as a title to the players and spectators.
     */
    @Override
    protected void onCountdown(int left) {
        // Titles show only between fights, while at least two players remain.
        if (first != null || players.size() < 2) return;
        LanguageConfig.Event.Duel titles = PracticeConfig.language().getEvent().getDuel();
        String subtitle = seconds(titles.getPostKillCountdownSubtitle(), left);
        players.forEach(player -> Match.showTitle(player, titles.getPostKillCountdownTitle(), subtitle));
        getSpectators().forEach(spectator -> Match.showTitle(spectator, titles.getPostKillCountdownTitle(), subtitle));
    }

    @Override
    protected void onRemove(Player player, boolean quit) {
        // A queued player who leaves is taken out here so that nextFight never draws them.
        waiting.remove(player);
        if (!quit) send(messages().getPlayerOut(), player);
        // Someone outside the fight: the running fight, then nextFight, settles the rest.
        if (!isFighting(player)) return;
        // The winner is whichever fighter was not removed.
        Player winner = player == first ? second : first;
        // The fields are cleared before the post-kill countdown starts, because onCountdown only
        // shows its titles while first is null.
        first = second = null;
        send(messages().getWonFight(), winner);
        LanguageConfig.Event.Duel titles = PracticeConfig.language().getEvent().getDuel();
        // When the winner is the only player left, it gets the match-won title instead of the
        // round-won one.
        boolean last = players.size() == 1;
        Match.showTitle(winner, last ? titles.getEventMatchWonTitle() : titles.getEventRoundWonTitle(),
                last ? titles.getEventMatchWonSubtitle() : titles.getEventRoundWonSubtitle());
        Match.showTitle(player, titles.getEventRoundLostTitle(), titles.getEventRoundLostSubtitle());
        getSpectators().forEach(spectator -> Match.showTitle(spectator, titles.getEventFightWonTitle().replace("%winner%", winner.getName()), ""));
        toLobby(winner);
        InventoryManager.getInstance().setInventory(winner, Inventory.InventoryType.EVENT_QUEUE);
        // After the post-kill delay nextFight runs. With the winner alone it finishes the event;
        // otherwise it goes on to the next pair or the next round.
        countdown(PracticeConfig.settings().getEvent().getDuel().getPostKillDelay(), null, this::nextFight);
    }
}
