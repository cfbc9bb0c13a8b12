package dev.obvivan.practice.util;

public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Rounds to two decimal places.
     */
    public static double roundDouble(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
