/*
 * Brings a target up to a stream's latest version. It asks the target for its stored version, runs
 * each missing step in order on the target's context, then hands the old and new versions back for
 * the target to store.
 */
package dev.obvivan.practice.dependencies.strata;

/**
 * Runs the steps of a migration stream that a target has not seen yet and records the new version.
 */
public final class Strata {

    private Strata() {
    }

    /**
     * A target newer than the stream is refused, since its data can't be read safely.
     */
    public static <C> void migrate(final Target<C> target, final MigrationStream<C> stream) {
        // Passing latest means a target with no data yet counts as current, so no step runs for
        // it.
        final int version = target.version(stream.latest());
        if (version > stream.latest()) {
            throw new IllegalStateException("Schema version " + version + " is newer than this build's " + stream.latest());
        }
        // From version 2 with three steps (latest 4), this runs the steps at index 1 and 2;
        // versions start at 1, hence step - 1.
        for (int step = version; step < stream.latest(); step++) {
            stream.steps().get(step - 1).accept(target.context());
        }
        // Called even when no step ran, so the target decides whether anything needs writing.
        target.version(version, stream.latest());
    }

    /**
     * Where the migrated data and its version live.
     */
    public interface Target<C> {

        /**
         * The stored version, or the given latest one when there is no data yet.
         */
        int version(int latest);

        void version(int previous, int version);

        C context();
    }
}
