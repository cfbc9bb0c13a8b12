/*
 * Collects features in the order they are added and merges what each one contributes (Jackson
 * modules, type resolvers, reserved keys, bind phases and write hooks) into one read-only result
 * per kind. Every getter walks the features in add order and concatenates their contributions, so
 * an earlier feature's entries come before a later one's. Only reserved keys are deduplicated.
 */
package dev.obvivan.practice.dependencies.configura.common;

import dev.obvivan.practice.dependencies.configura.ConfiguraFeature;
import dev.obvivan.practice.dependencies.configura.document.DocumentPhase;
import dev.obvivan.practice.dependencies.configura.document.DocumentTypeResolver;
import dev.obvivan.practice.dependencies.configura.document.DocumentWriteHook;
import dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ConfiguraFeatureRegistry {

    /**
     * Holds features in add order, and that order decides the order of every merged result.
     */
    private final List<ConfiguraFeature> features = new ArrayList<>();

    @NotNull
    public ConfiguraFeatureRegistry add(@NotNull final ConfiguraFeature contributor) {
        this.features.add(contributor);
        return this;
    }

    @NotNull
    public List<ConfiguraFeature> features() {
        // Returns a snapshot, so later add calls do not change a list already handed out.
        return List.copyOf(this.features);
    }

    @NotNull
    public List<dev.obvivan.practice.dependencies.jackson.databind.Module> modules(@NotNull final ObjectMapper plainMapper) {
        final List<dev.obvivan.practice.dependencies.jackson.databind.Module> modules = new ArrayList<>();
        for (final ConfiguraFeature feature : this.features) {
            modules.addAll(feature.modules(plainMapper));
        }
        // List.copyOf rejects null elements and yields an immutable list, so callers cannot alter
        // the merged result.
        return List.copyOf(modules);
    }

    @NotNull
    public List<DocumentTypeResolver> typeResolvers() {
        final List<DocumentTypeResolver> resolvers = new ArrayList<>();
        for (final ConfiguraFeature feature : this.features) {
            resolvers.addAll(feature.typeResolvers());
        }
        return List.copyOf(resolvers);
    }

    @NotNull
    public Set<String> reservedKeys() {
        // A LinkedHashSet drops keys repeated across features but keeps first-seen order. For
        // example, features giving [a, b] and [b, c] yield [a, b, c].
        final Set<String> keys = new LinkedHashSet<>();
        for (final ConfiguraFeature feature : this.features) {
            keys.addAll(feature.reservedKeys());
        }
        // Wraps a set built fresh on each call, so callers cannot modify it and later add calls
        // never reach it.
        return Collections.unmodifiableSet(keys);
    }

    @NotNull
    public List<DocumentPhase> phases() {
        final List<DocumentPhase> phases = new ArrayList<>();
        for (final ConfiguraFeature feature : this.features) {
            phases.addAll(feature.phases());
        }
        return List.copyOf(phases);
    }

    @NotNull
    public List<DocumentWriteHook> writeHooks() {
        final List<DocumentWriteHook> hooks = new ArrayList<>();
        for (final ConfiguraFeature feature : this.features) {
            hooks.addAll(feature.writeHooks());
        }
        return List.copyOf(hooks);
    }
}
