/*
 * Adapts a folder of Configura documents to Strata. The version is read from and written to a
 * top-level key in one named document, and the context hands the Configura instance and the folder
 * to each step. Strata calls version(latest) first, runs the steps on the context, then calls
 * version(previous, version).
 */
package dev.obvivan.practice.dependencies.strata.adapter.configura;

import dev.obvivan.practice.dependencies.configura.Configura;
import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;
import dev.obvivan.practice.dependencies.jackson.databind.node.ObjectNode;
import dev.obvivan.practice.dependencies.strata.Strata;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Keeps the schema version of a folder of Configura documents under a top-level key of one of
 * them. A document without the key predates versioning and counts as version 1.
 */
public final class ConfiguraTarget implements Strata.Target<ConfigContext> {

    public static final String VERSION_KEY = "CONFIG-VERSION";

    private final ConfigContext context;
    private final Path versionFile;

    public ConfiguraTarget(final Configura configura, final Path directory, final String versionFile) {
        this.context = new ConfigContext(configura, directory);
        this.versionFile = directory.resolve(versionFile);
    }

    @Override
    public int version(final int latest) {
        // No file yet means fresh data, which needs no migration.
        if (!Files.exists(this.versionFile)) {
            return latest;
        }
        final JsonNode version = this.context.configura().readNode(this.versionFile).path(VERSION_KEY);
        // A missing or non-integer key reads as version 1, so every step runs.
        return version.isInt() ? version.intValue() : 1;
    }

    @Override
    public void version(final int previous, final int version) {
        final JsonNode document = Files.exists(this.versionFile) ? this.context.configura().readNode(this.versionFile) : null;
        // The write is skipped only when the key is already stored and nothing migrated; a file
        // that lacks the key gets it even when no step ran.
        if (document != null && document.path(VERSION_KEY).isInt() && previous == version) {
            return;
        }
        // When the file is missing, or its top level isn't an object, a new object holding only
        // the key is written.
        final ObjectNode updated = document instanceof ObjectNode object ? object
                : this.context.configura().getMapper().createObjectNode();
        updated.put(VERSION_KEY, version);
        this.context.configura().write(this.versionFile, updated, null);
    }

    @Override
    public ConfigContext context() {
        return this.context;
    }
}
