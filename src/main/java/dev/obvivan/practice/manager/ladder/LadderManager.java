package dev.obvivan.practice.manager.ladder;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.Basic;
import dev.obvivan.practice.manager.ladder.type.Boxing;
import dev.obvivan.practice.manager.ladder.type.Build;
import dev.obvivan.practice.manager.ladder.type.FireballFight;
import dev.obvivan.practice.manager.ladder.type.SkyWars;
import dev.obvivan.practice.manager.ladder.type.Spleef;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import lombok.Getter;

import org.bukkit.Bukkit;

/**
 * The ladders, each read from and saved to ladders/&lt;name&gt;.yml.
 */
public class LadderManager {

    /**
     * The ladder types that exist as classes, by the type name kept in the file (the key of the
     * type in language.yml LADDER-TYPES).
     */
    public static final Map<String, BiFunction<String, LadderData, NormalLadder>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("BASIC", Basic::new);
        TYPES.put("BUILD", Build::new);
        TYPES.put("SPLEEF", Spleef::new);
        TYPES.put("SKYWARS", SkyWars::new);
        TYPES.put("FIREBALL-FIGHT", FireballFight::new);
        TYPES.put("BOXING", Boxing::new);
    }

    private static LadderManager instance;
    @Getter
    private final List<NormalLadder> ladders = new ArrayList<>();

    public static LadderManager getInstance() {
        if (instance == null) {
            instance = new LadderManager();
        }
        return instance;
    }

    private LadderManager() {
        for (String name : DataFiles.list("ladders")) {
            LadderData data = DataFiles.readOrCreate(path(name), LadderData.class, LadderData::new);
            BiFunction<String, LadderData, NormalLadder> type = TYPES.get(data.getType() != null ? data.getType() : "BASIC");
            if (type == null) {
                AstralPractice.getInstance().getLogger().warning("Ladder " + name + " has an unknown type: " + data.getType());
                continue;
            }
            NormalLadder ladder = type.apply(data.getName() != null ? data.getName() : name, data);
            ladder.readData();
            ladders.add(ladder);
        }
        Bukkit.getPluginManager().registerEvents(new LadderListener(), AstralPractice.getInstance());
        StartUpUtil.markDone(StartUpTypes.LADDER_LOADING);
    }

    private static String path(String name) {
        return "ladders/" + name.toLowerCase() + ".yml";
    }

    /**
     * The ladder of that name, in any case; null when there is none.
     */
    public Ladder getLadder(String name) {
        for (NormalLadder ladder : ladders) {
            if (ladder.getName().equalsIgnoreCase(name)) return ladder;
        }
        return null;
    }

    public NormalLadder createLadder(String name, String type) {
        NormalLadder ladder = TYPES.get(type).apply(name, new LadderData());
        ladders.add(ladder);
        save(ladder);
        return ladder;
    }

    public void deleteLadder(NormalLadder ladder) {
        ladders.remove(ladder);
        DataFiles.delete(path(ladder.getName()));
    }

    public void save(NormalLadder ladder) {
        ladder.writeData();
        DataFiles.write(path(ladder.getName()), ladder.getData());
    }
}
