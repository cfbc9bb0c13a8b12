/*
 * Configura reads these through the registry when it is built: modules go into its mapper,
 * resolvers and phases into its processor, reserved keys into merging and binding, and write hooks
 * into the generator chain.
 */
package dev.obvivan.practice.dependencies.configura;

import dev.obvivan.practice.dependencies.configura.document.DocumentPhase;
import dev.obvivan.practice.dependencies.configura.document.DocumentTypeResolver;
import dev.obvivan.practice.dependencies.configura.document.DocumentWriteHook;
import dev.obvivan.practice.dependencies.jackson.databind.Module;
import dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A set of contributions to a Configura instance. Each kind defaults to none.
 */
public interface ConfiguraFeature {

  @NotNull
  default Collection<Module> modules(@NotNull ObjectMapper plainMapper) {
    return List.of();
  }

  @NotNull
  default Collection<DocumentTypeResolver> typeResolvers() {
    return List.of();
  }

  /**
   * Top-level keys that belong to the feature: they are kept in the document but never bound.
   */
  @NotNull
  default Collection<String> reservedKeys() {
    return List.of();
  }

  @NotNull
  default Collection<DocumentPhase> phases() {
    return List.of();
  }

  @NotNull
  default List<DocumentWriteHook> writeHooks() {
    return List.of();
  }

}
