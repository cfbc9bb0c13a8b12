/*
 * Turns hits into points: damage between fighters is set to zero, and each counted hit adds one to
 * the attacker's tally in the current round. When the attacker's side reaches boxingWinHits, the
 * round is ended with the attacker passed to endRound. The target comes from the ladder file
 * through readCustomConfig and is written back by writeCustomConfig. Events this class does not
 * take are returned as false to the match listener.
 */
package dev.obvivan.practice.manager.ladder.type;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.PartyMatch;
import dev.obvivan.practice.manager.fight.match.Round;
import dev.obvivan.practice.manager.ladder.LadderListener;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.LadderHandle;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.ScoringLadder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Hits hurt nobody and food does not go down: a round is won by the player (in party games: the team, its hits added up)
 * who lands boxing-winhit hits first.
 */
@Getter
@Setter
public class Boxing extends NormalLadder implements ScoringLadder, CustomConfig, LadderHandle {
    /**
     * Stays 100 unless the ladder file gives boxing-winhit.
     */
    private int boxingWinHits = 100;

    public Boxing(String name, LadderData data) {
        super(name, "BOXING", data);
    }

    @Override
    public boolean isBuild() {
        return false;
    }

    /**
     * The hits of the player's side in the round.
     */
    public static int getHits(Match match, Round round, Player player) {
        // In a party match the attacker's whole team is summed, so with two members at 40 and 61
        // hits the side has 101; anywhere else only the player's own count is used, and a player
        // with no hits counts 0.
        List<Player> side = match instanceof PartyMatch party ? party.getTeam(player) : List.of(player);
        return side.stream().mapToInt(member -> round.getHits().getOrDefault(member, 0)).sum();
    }

    @Override
    public boolean shouldEndRound(Match match, Round round, Player player) {
        // Uses >= so the hit that reaches the target exactly, the 100th by default, ends the
        // round.
        return getHits(match, round, player) >= boxingWinHits;
    }

    @Override
    public String getScoringDisplayName() {
        return "Hits";
    }

    /**
     * Food does not go down. A hit that may land hurts no one; it counts when MATCH-SETTINGS.BOXING's
     * custom attack cooldown allows (the attacker's attack cooldown recovered to COUNT-FROM, a sword
     * with ONLY-SWORD). The rest is left to the match listener.
     */
    @Override
    public boolean handleEvents(Event event, Match match) {
        if (event instanceof FoodLevelChangeEvent e) {
            LadderListener.keepFood(e);
            return true;
        }
        // Returns false, leaving the event to the match listener, unless it is one fighter of a
        // live match hitting a player that match.canDamage allows.
        if (!(event instanceof EntityDamageByEntityEvent e) || !(e.getDamager() instanceof Player attacker) || !(e.getEntity() instanceof Player victim)
                || match.getState() != Match.State.LIVE || !match.getPlayers().contains(attacker) || !match.canDamage(attacker, victim)) return false;
        // The damage is set to zero, not cancelled, so the hit event itself still goes on.
        e.setDamage(0);
        MatchSettings.Boxing.CustomAttackCooldown cooldown = PracticeConfig.settings().getMatchSettings().getBoxing().getCustomAttackCooldown();
        // A hit the cooldown rule refuses still deals no damage but is not counted: with
        // COUNT-FROM at 0.9, an attacker whose attack cooldown is 0.5 scores nothing, and with
        // ONLY-SWORD so does any item whose material name does not end in "_SWORD".
        if (cooldown.isEnabled() && (attacker.getAttackCooldown() < cooldown.getCountFrom()
                || cooldown.isOnlySword() && !attacker.getInventory().getItemInMainHand().getType().name().endsWith("_SWORD"))) return true;
        // merge starts a missing player at 1 and adds 1 after that.
        match.getCurrentRound().getHits().merge(attacker, 1, Integer::sum);
        if (shouldEndRound(match, match.getCurrentRound(), attacker)) match.endRound(attacker);
        return true;
    }

    @Override
    public void writeCustomConfig(LadderData config) {
        config.setBoxingWinHit(boxingWinHits);
    }

    @Override
    public void readCustomConfig(LadderData config) {
        // A missing key keeps the current target; intValue lets any stored Number type be used.
        if (config.getBoxingWinHit() != null) boxingWinHits = config.getBoxingWinHit().intValue();
    }
}
