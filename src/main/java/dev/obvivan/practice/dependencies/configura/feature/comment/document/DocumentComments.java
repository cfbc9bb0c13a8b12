/*
 * Immutable lookup from pointer-style path keys to comment lines, with one shared empty instance
 * returned whenever there is nothing to hold.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment.document;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DocumentComments {

    private static final DocumentComments NONE = new DocumentComments(Map.of());

    private final Map<String, List<String>> lines;

    private DocumentComments(final Map<String, List<String>> lines) {
        this.lines = lines;
    }

    @NotNull
    public static DocumentComments none() {

        return NONE;
    }

    @NotNull
    static DocumentComments of(final Map<String, List<String>> lines) {

        // Copies the map so later changes by the caller cannot leak in; an empty map yields the
        // shared NONE.
        return lines.isEmpty() ? NONE : new DocumentComments(new HashMap<>(lines));
    }

    public boolean isEmpty() {

        return this.lines.isEmpty();
    }

    @NotNull
    public List<String> at(@NotNull final List<String> path) {
        // A path with no comment gives an empty list, never null.
        return this.lines.getOrDefault(key(path), List.of());
    }

    // Builds a pointer-style key, escaping '~' and '/' inside each segment.
    static String key(final List<String> path) {
        final StringBuilder key = new StringBuilder();
        for (final String segment : path) {
            // Escaping "~" first keeps the "~" added for "/" from being escaped again. For
            // example, "a/b" becomes "/a~1b" and "a~b" becomes "/a~0b".
            key.append('/').append(segment.replace("~", "~0").replace("/", "~1"));
        }
        return key.toString();
    }
}
