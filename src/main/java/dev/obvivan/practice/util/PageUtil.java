/*
 * Pagination helpers for item lists, using 1-based page numbers and a fixed number of slots per
 * page. For example, with 20 items and 9 slots, page 3 holds items 18 and 19, and getMaxPage
 * returns 3.
 */
package dev.obvivan.practice.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public final class PageUtil {

    private PageUtil() {
    }

    /**
     * Returns a new list rather than a subList view, so the caller may modify it. A page past the
     * end, or a non-positive page or spaces value, gives an empty list.
     */
    public static List<ItemStack> getPageItems(List<ItemStack> items, int page, int spaces) {
        if (items == null || page <= 0 || spaces <= 0) {
            return new ArrayList<>();
        }

        int lowerBound = (page - 1) * spaces;
        int upperBound = Math.min(page * spaces, items.size());

        if (lowerBound >= items.size()) {
            return new ArrayList<>();
        }

        return new ArrayList<>(items.subList(lowerBound, upperBound));
    }

    public static boolean isPageValid(List<ItemStack> items, int page, int spaces) {
        if (items == null) {
            return false;
        }

        return isPageValid(items.size(), page, spaces);
    }

    public static boolean isPageValid(int size, int page, int spaces) {
        if (page <= 0 || spaces <= 0) {
            return false;
        }

        int lowerBound = (page - 1) * spaces;
        return size > lowerBound;
    }

    /**
     * Returns at least 1 even for empty input, so an empty menu still has one page.
     */
    public static int getMaxPage(int size, int spaces) {
        if (size <= 0 || spaces <= 0) {
            return 1;
        }

        return Math.max(1, (int) Math.ceil((double) size / spaces));
    }

    public static int getMaxPage(List<ItemStack> icons, int spaces) {
        if (icons == null) {
            return 1;
        }

        return getMaxPage(icons.size(), spaces);
    }

}
