/*
 * Builds a ten-segment progress bar string with bold and gray markup tags from a percentage value.
 */
package dev.obvivan.practice.util;

public final class StatisticUtil {
    private StatisticUtil() {}

    public static String getProgressBar(double progress) {
        // Each full ten percent colors one bar, clamped to 0..10; e.g. 47.3 gives floor(4.73)=4
        // colored and 6 gray bars.
        int numberOfColoredBars = Math.clamp((int) Math.floor(progress / 10), 0, 10);
        int numberOfEmptyBars = 10 - numberOfColoredBars;
        if (numberOfEmptyBars > 0) {
            return "<bold>" + "┃".repeat(numberOfColoredBars) + "<gray><bold>" + "┃".repeat(numberOfEmptyBars);
        } else {
            return "<bold>" + "┃".repeat(numberOfColoredBars);
        }
    }
}
