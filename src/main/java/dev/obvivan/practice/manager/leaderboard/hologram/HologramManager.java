/*
 * Singleton that keeps the in-memory hologram list in step with the backend's name-keyed hologram
 * map. The first getInstance call builds every stored hologram with its type's creator, loads it
 * through getData, spawns it and then marks HOLOGRAM_LOADING done. Creating, saving and deleting
 * each change that map and write the whole backend.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

import dev.obvivan.practice.manager.backend.BackendData;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.hologram.HologramSetupManager;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Getter;

import org.bukkit.Location;

/**
 * The holograms, kept in the backend data (holograms).
 */
@Getter
public class HologramManager {
    /**
     * The limit language.yml REACHED-MAX names.
     */
    public static final int MAX_HOLOGRAMS = 18;

    /**
     * Created lazily by the first getInstance call, which also loads and spawns every stored
     * hologram.
     */
    private static HologramManager instance;
    private final List<Hologram> holograms = new ArrayList<>();

    public static HologramManager getInstance() {
        if (instance == null) {
            instance = new HologramManager();
        }
        return instance;
    }

    private HologramManager() {
        BackendData backend = BackendManager.getInstance().getData();
        if (backend.getHolograms() != null) {
            backend.getHolograms().forEach((name, data) -> {
                // The stored type name selects the creator, and the map key becomes the hologram's
                // name.
                Hologram hologram = HologramType.valueOf(data.getType()).getCreator().apply(name);
                hologram.getData(data);
                holograms.add(hologram);
                hologram.spawn();
            });
        }
        // Marked even when no holograms are stored.
        StartUpUtil.markDone(StartUpTypes.HOLOGRAM_LOADING);
    }

    /**
     * The hologram of that name, in any case; null when there is none.
     */
    public Hologram getHologram(String name) {
        for (Hologram hologram : holograms) {
            if (hologram.getName().equalsIgnoreCase(name)) return hologram;
        }
        return null;
    }

    /**
     * The hologram starts disabled and is saved before it spawns, so the backend already holds it
     * while it shows the setup lines. Its setup GUIs are then built and the summary GUI refreshed.
     */
    public Hologram createHologram(String name, HologramType type, Location location) {
        Hologram hologram = type.getCreator().apply(name);
        hologram.setLocation(location);
        holograms.add(hologram);
        save(hologram);
        hologram.spawn();
        HologramSetupManager.getInstance().buildHologramSetupGuis(hologram);
        GuiManager.getInstance().searchGui(GuiType.Hologram_Summary).update();
        return hologram;
    }

    /**
     * Creates the map on the first save. Any entry under the same exact name is replaced with
     * freshly filled data.
     */
    public void save(Hologram hologram) {
        BackendData backend = BackendManager.getInstance().getData();
        if (backend.getHolograms() == null) backend.setHolograms(new LinkedHashMap<>());
        HologramData data = new HologramData();
        hologram.setData(data);
        backend.getHolograms().put(hologram.getName(), data);
        BackendManager.getInstance().save();
    }

    public void deleteHologram(Hologram hologram) {
        // Despawned first, so its runnable stops and its display is removed before the backend
        // entry and its GUIs go.
        hologram.despawn();
        holograms.remove(hologram);
        BackendManager.getInstance().getData().getHolograms().remove(hologram.getName());
        BackendManager.getInstance().save();
        HologramSetupManager.getInstance().removeHologramGuis(hologram);
    }
}
