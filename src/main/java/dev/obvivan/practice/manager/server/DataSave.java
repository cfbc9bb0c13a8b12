/*
 * Lists every kind of data the plug-in saves, each with a display name and a Runnable that calls
 * its manager's save. save runs one kind and saveAll runs all of them in declaration order,
 * profiles first and MariaDB last. The lambdas look up each manager's instance only when run, not
 * when the enum is loaded.
 */
package dev.obvivan.practice.manager.server;

import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.database.MariaDbManager;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.profile.ProfileManager;

import lombok.Getter;

/**
 * Each kind of data the plug-in keeps, saved by its manager's own save methods (the data saver's
 * icons, in this order).
 */
public enum DataSave {
    PROFILES("Profiles", () -> ProfileManager.getInstance().saveAll()),
    LADDERS("Ladders", () -> LadderManager.getInstance().getLadders().forEach(LadderManager.getInstance()::save)),
    ARENAS("Arenas", () -> ArenaManager.getInstance().getArenas().forEach(Arena::save)),
    EVENTS("Events", () -> EventManager.getInstance().getEventData().values().forEach(EventData::save)),
    HOLOGRAMS("Holograms", () -> HologramManager.getInstance().getHolograms().forEach(HologramManager.getInstance()::save)),
    SERVER("Server", () -> BackendManager.getInstance().save()),
    /**
     * Does nothing while MARIADB-DATABASE is disabled.
     */
    MARIADB("MariaDB", () -> MariaDbManager.getInstance().save());

    @Getter
    private final String name;
    /**
     * Runs the manager's save code each time save is called.
     */
    private final Runnable saver;

    DataSave(String name, Runnable saver) {
        this.name = name;
        this.saver = saver;
    }

    public void save() {
        saver.run();
    }

    public static void saveAll() {
        // values() gives declaration order; an exception from one saver ends the loop, and the
        // kinds after it are not saved.
        for (DataSave data : values()) data.save();
    }
}
