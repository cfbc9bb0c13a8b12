/*
 * Builds the ladder name list by mapping each ladder from LadderManager to its name; Stream.toList
 * returns an unmodifiable list, so callers cannot add to or remove from it.
 */
package dev.obvivan.practice.api;

import dev.obvivan.api.ladder.LadderApi;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;

import java.util.List;

public class LadderApiImpl implements LadderApi {
    @Override
    public List<String> getLadderNames() {
        return LadderManager.getInstance().getLadders()
                .stream()
                .map(Ladder::getName)
                .toList();
    }
}
