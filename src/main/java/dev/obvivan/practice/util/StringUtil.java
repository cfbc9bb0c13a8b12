package dev.obvivan.practice.util;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

    private static final Pattern LEGACY = Pattern.compile("[&\u00A7]([0-9a-fk-orA-FK-OR])");
    private static final Map<Character, String> TAGS = Map.ofEntries(
            Map.entry('0', "black"), Map.entry('1', "dark_blue"), Map.entry('2', "dark_green"),
            Map.entry('3', "dark_aqua"), Map.entry('4', "dark_red"), Map.entry('5', "dark_purple"),
            Map.entry('6', "gold"), Map.entry('7', "gray"), Map.entry('8', "dark_gray"), Map.entry('9', "blue"),
            Map.entry('a', "green"), Map.entry('b', "aqua"), Map.entry('c', "red"), Map.entry('d', "light_purple"),
            Map.entry('e', "yellow"), Map.entry('f', "white"), Map.entry('k', "obfuscated"), Map.entry('l', "bold"),
            Map.entry('m', "strikethrough"), Map.entry('n', "underlined"), Map.entry('o', "italic"), Map.entry('r', "reset"));

    private StringUtil() {
    }

    /**
     * Turns '&' colour codes into section-sign codes.
     */
    public static String cc(String text) {
        return text == null ? null : text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00A7$1");
    }

    /**
     * Rewrites '&' and section-sign colour codes as MiniMessage tags, so legacy text (from
     * PlaceholderAPI or old configs) can go through MiniMessage.
     */
    public static String legacyToMiniMessage(String text) {
        if (text == null || (text.indexOf('&') < 0 && text.indexOf('\u00A7') < 0)) return text;
        Matcher matcher = LEGACY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(out, "<" + TAGS.get(Character.toLowerCase(matcher.group(1).charAt(0))) + ">");
        }
        return matcher.appendTail(out).toString();
    }
}
