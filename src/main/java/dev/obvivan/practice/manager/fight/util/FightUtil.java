package dev.obvivan.practice.manager.fight.util;

import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.List;

public final class FightUtil {

    private FightUtil() {
    }

    /**
     * Every match, event and FFA, in that order.
     */
    public static List<Spectatable> getSpectatables() {
        List<Spectatable> spectatables = new ArrayList<>(MatchManager.getInstance().getMatches());
        spectatables.addAll(EventManager.getInstance().getEvents());
        spectatables.addAll(FfaManager.getInstance().getFfas());
        return spectatables;
    }
}
