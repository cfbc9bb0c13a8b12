package dev.obvivan.practice.util;

import dev.obvivan.practice.AstralPractice;

public final class StartUpUtil {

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

}
