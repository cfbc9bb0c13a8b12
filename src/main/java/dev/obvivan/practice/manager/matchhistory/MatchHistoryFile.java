/*
 * Binds a player's MatchHistory to a YAML file under matchhistory named by their UUID. getData
 * replaces the in-memory list with the file's entries, and save writes the list back with numbered
 * keys, so only the list's order is kept in the file.
 */
package dev.obvivan.practice.manager.matchhistory;

import dev.obvivan.practice.data.DataFiles;

import java.nio.file.Files;

import lombok.Getter;

/**
 * A player's last matches in matchhistory/&lt;uuid&gt;.yml, newest first.
 */
@Getter
public class MatchHistoryFile {
    private final MatchHistory history;
    private final String path;

    public MatchHistoryFile(MatchHistory history) {
        this.history = history;
        this.path = "matchhistory/" + history.getUuid() + ".yml";
    }

    /**
     * Reads the file (when there is one) into the history's list.
     */
    public MatchHistoryData getData() {
        // With no file, an empty data is used, so reading never creates the file.
        MatchHistoryData data = Files.exists(DataFiles.path(path)) ? DataFiles.readOrCreate(path, MatchHistoryData.class, MatchHistoryData::new)
                : new MatchHistoryData();
        // Cleared first, so calling getData twice does not duplicate entries.
        history.getMatches().clear();
        data.getMatches().values().forEach(match -> history.getMatches().add(MatchHistoryEntry.of(match)));
        return data;
    }

    public void save() {
        MatchHistoryData data = new MatchHistoryData();
        // Entry i gets key i + 1: three matches become keys 1, 2 and 3.
        for (int i = 0; i < history.getMatches().size(); i++) {
            data.getMatches().put(String.valueOf(i + 1), history.getMatches().get(i).toData());
        }
        DataFiles.write(path, data);
    }
}
