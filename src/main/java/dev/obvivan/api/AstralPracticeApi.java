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

/**
 * Main entry point for the AstralPractice API.
 * <p>
 * Obtain an instance via {@link #getInstance()} when another plugin needs to interact
 * with AstralPractice (e.g. to query player state, open a custom menu, …).
 */
public interface AstralPracticeApi {

    /**
     * Returns null until AstralPracticeApiImpl.setInstance has been called, so plugins should
     * check isAvailable before using the result.
     */
    static AstralPracticeApi getInstance() {
        return AstralPracticeApiImpl.getInstance();
    }

    /**
     * True once an instance has been set, which makes the getters below usable.
     */
    static boolean isAvailable() {
        return AstralPracticeApiImpl.getInstance() != null;
    }

    PlayerApi getPlayers();

    StatsApi getStats();

    MatchApi getMatches();

    PartyApi getParties();

    QueueApi getQueues();

    LadderApi getLadders();

    FfaApi getFfa();

    EventApi getEvents();

    CosmeticsApi getCosmetics();

}
