/*
 * Keeps a player's recent matches, newest first, with at most five. load has the backing file read
 * its data and then returns this same live list.
 */
package dev.obvivan.practice.manager.matchhistory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;

@Getter
public class MatchHistory {

    private static final int MAX_HISTORY = 5;

    private final UUID uuid;

    private final MatchHistoryFile file;

    private final List<MatchHistoryEntry> matches = new ArrayList<>();

    public MatchHistory(UUID uuid) {
        this.uuid = uuid;
        this.file = new MatchHistoryFile(this);
    }

    public List<MatchHistoryEntry> load() {
        this.file.getData();
        return this.matches;
    }

    public void add(MatchHistoryEntry match) {
        this.matches.addFirst(match);
        if (this.matches.size() > MAX_HISTORY) {
            // Trims the tail: adding a sixth match removes the oldest, leaving indices 0 to 4.
            this.matches.subList(MAX_HISTORY, this.matches.size()).clear();
        }
    }
}
