/*
 * Holds a schema's migration steps in order; the step at index i takes data from version i + 1 to
 * i + 2.
 */
package dev.obvivan.practice.dependencies.strata;

import java.util.List;
import java.util.function.Consumer;

/**
 * The ordered migration steps of a schema. Schema version 1 is the first one; each step moves the
 * data one version up, so the latest version is one more than the number of steps.
 *
 * @param steps the steps, oldest first
 * @param <C>   the context a step works on
 */
public record MigrationStream<C>(List<Consumer<C>> steps) {

    public static <C> MigrationStream<C> empty() {
        return new MigrationStream<>(List.of());
    }

    public int latest() {
        // With no steps the latest version is 1, so an empty stream runs nothing.
        return this.steps.size() + 1;
    }
}
