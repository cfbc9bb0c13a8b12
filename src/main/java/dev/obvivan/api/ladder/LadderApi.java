/*
 * Declares a single lookup returning the names of all ladders.
 */
package dev.obvivan.api.ladder;

import java.util.List;

public interface LadderApi {
    public List<String> getLadderNames();
}
