/*
 * Holds the nine sub-APIs behind the AstralPracticeApi interface, plus the static instance that
 * the interface's getInstance and isAvailable read.
 */
package dev.obvivan.api;

import dev.obvivan.api.cosmetics.CosmeticsApi;
import dev.obvivan.api.event.EventApi;
import dev.obvivan.api.ffa.FfaApi;
import dev.obvivan.api.ladder.LadderApi;
import dev.obvivan.api.match.MatchApi;
import dev.obvivan.api.party.PartyApi;
import dev.obvivan.api.player.PlayerApi;
import dev.obvivan.api.queue.QueueApi;
import dev.obvivan.api.stats.StatsApi;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Class-level Lombok getters produce getPlayers, getStats and the rest, which is how the interface
 * methods are met; the constructor takes the nine final fields in declaration order.
 */
@Getter
@AllArgsConstructor
public class AstralPracticeApiImpl implements AstralPracticeApi {
    /**
     * Stays null until setInstance is called, so isAvailable reports false before then.
     */
    @Getter @Setter
    private static AstralPracticeApi instance;

    private final PlayerApi players;
    private final StatsApi stats;
    private final MatchApi matches;
    private final PartyApi parties;
    private final QueueApi queues;
    private final LadderApi ladders;
    private final FfaApi ffa;
    private final EventApi events;
    private final CosmeticsApi cosmetics;
}
