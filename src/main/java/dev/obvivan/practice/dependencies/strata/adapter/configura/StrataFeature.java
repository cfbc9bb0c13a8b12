/*
 * A Configura feature whose only reserved key is ConfiguraTarget's version key, which keeps the
 * stored version apart from the document's own fields.
 */
package dev.obvivan.practice.dependencies.strata.adapter.configura;

import dev.obvivan.practice.dependencies.configura.ConfiguraFeature;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reserves the schema version key, so loading a document neither drops it nor binds it.
 */
public final class StrataFeature implements ConfiguraFeature {

    @Override
    @NotNull
    public Collection<String> reservedKeys() {
        return List.of(ConfiguraTarget.VERSION_KEY);
    }
}
