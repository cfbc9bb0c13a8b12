/*
 * Loads backend.yml once, on first use, into one BackendData shared by every caller, and writes
 * the whole of it back on save; setting the lobby saves at once.
 */
package dev.obvivan.practice.manager.backend;

import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.server.LobbyData;

import lombok.Getter;

import org.bukkit.Location;

/**
 * The server's own data file: the lobby and what the setup screens store.
 */
@Getter
public class BackendManager {

    private static final String PATH = "backend.yml";
    private static BackendManager instance;
    private final BackendData data;

    public static BackendManager getInstance() {
        if (instance == null) {
            instance = new BackendManager();
        }
        return instance;
    }

    private BackendManager() {
        this.data = DataFiles.readOrCreate(PATH, BackendData.class, BackendData::new);
    }

    public void save() {
        DataFiles.write(PATH, data);
    }

    public Location getLobby() {
        // Null when no lobby has been set.
        return data.getLobby() != null ? data.getLobby().getLocation() : null;
    }

    public void setLobby(Location location) {
        LobbyData lobby = new LobbyData();
        // Cloned, so later changes to the caller's Location don't move the stored lobby.
        lobby.setLocation(location.clone());
        data.setLobby(lobby);
        save();
    }
}
