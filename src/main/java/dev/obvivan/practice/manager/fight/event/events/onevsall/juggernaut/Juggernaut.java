/*
 * Runs the one-against-all Juggernaut game. onStart picks the juggernaut, spawns and equips
 * everyone, gives all a tracker and sets started when the start countdown ends. onHit cancels any
 * hit between two attackers. onRemove decides the outcome: removing the juggernaut finishes with
 * the remaining players as winners, and an attacker's removal finishes with the juggernaut once it
 * is the only player left.
 */
package dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * A random juggernaut with the juggernaut kit at the first spawn against the rest with the players'
 * kit, who can't hurt each other. The juggernaut wins when every attacker is out, the attackers when
 * the juggernaut is; nobody when the duration (minutes) runs out.
 */
public class Juggernaut extends BaseEvent {
    private Player juggernaut;
    private boolean started;

    public Juggernaut(CommandSender starter) {
        super(EventType.JUGGERNAUT, starter);
    }

    @Override
    protected void onStart() {
        // This local shadows the field with the cast type, so the kit getters are reachable; the
        // cast needs JuggernautData.
        JuggernautData data = (JuggernautData) this.data;
        // Every player is equally likely, since nextInt(size) picks an index from 0 to size−1.
        juggernaut = players.get(ThreadLocalRandom.current().nextInt(players.size()));
        send(messages().getJuggernautAnnounce(), juggernaut);
        spawn(juggernaut, 0);
        giveKit(juggernaut, data.getJuggernautKit());
        // Attackers fill spawns from 1 up in list order. For example, with 4 players the
        // juggernaut takes 0 and the other three take 1, 2 and 3.
        int spawn = 1;
        for (Player player : players) {
            if (player == juggernaut) continue;
            spawn(player, spawn++);
            giveKit(player, data.getPlayerKit());
        }
        players.forEach(this::giveTracker);
        countdown(data.getSettings().getStartTime(), messages().getGameStarting(), () -> started = true);
    }

    @Override
    protected boolean isFighting(Player player) {
        return started;
    }

    @Override
    protected void onHit(Player attacker, Player victim, EntityDamageByEntityEvent e) {
        // Only attacker-on-attacker hits are cancelled; hits by or on the juggernaut go through.
        if (attacker != juggernaut && victim != juggernaut) e.setCancelled(true);
    }

    @Override
    protected void onSecond() {
        ending(data.getSettings().getDuration() * 60 - seconds, messages().getGameEnding());
        if (seconds >= data.getSettings().getDuration() * 60) finish(List.of(), messages().getNoWinner());
    }

    @Override
    protected void onRemove(Player player, boolean quit) {
        if (player == juggernaut) {
            if (!quit) send(messages().getJuggernautDied(), player);
            // The winners are a copy of the remaining players, so the list handed to finish is its
            // own.
            finish(new ArrayList<>(players), messages().getAttackersWon());
            return;
        }
        if (!quit) {
            send(messages().getPlayerDied().replace("%startPlayerCount%", String.valueOf(getStartPlayerCount()))
                    .replace("%playerCount%", String.valueOf(players.size())), player);
        }
        // The juggernaut case has already returned, so a single player left here is the
        // juggernaut.
        if (players.size() == 1) finish(new ArrayList<>(players), messages().getJuggernautWon().replace("%player%", juggernaut.getName()));
    }
}
