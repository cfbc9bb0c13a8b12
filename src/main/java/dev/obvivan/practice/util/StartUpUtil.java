package dev.obvivan.practice.util;

import dev.obvivan.practice.AstralPractice;

import java.util.ArrayList;
import java.util.List;

public final class StartUpUtil {

    private static final List<StartUpCallback> callbacks = new ArrayList<>();

    private StartUpUtil() {
    }

    /**
     * Resets every stage to false. Adding an enum constant adds a stage to wait for.
     */
    public static void loadStartUpProgressMap() {
        for (StartUpTypes startUpType : StartUpTypes.values()) {
            AstralPractice.getInstance().getStartUpProgress().put(startUpType, false);
        }
    }

    /**
     * Returns true only if every stage is true. An empty map also counts as ready, so the map must
     * be loaded first.
     */
    public static boolean isStartUpReady() {
        for (boolean ready : AstralPractice.getInstance().getStartUpProgress().values()) {
            if (!ready) return false;
        }
        return true;
    }

    /**
     * Runs the callback once every stage is done; at once when they already are.
     */
    public static void whenReady(StartUpCallback callback) {
        if (isStartUpReady()) callback.onLoadingDone();
        else callbacks.add(callback);
    }

    /**
     * Marks the stage done; when it was the last one, the registered callbacks run.
     */
    public static void markDone(StartUpTypes startUpType) {
        AstralPractice.getInstance().getStartUpProgress().put(startUpType, true);
        if (!isStartUpReady()) return;
        List<StartUpCallback> ready = new ArrayList<>(callbacks);
        callbacks.clear();
        ready.forEach(StartUpCallback::onLoadingDone);
    }

}
