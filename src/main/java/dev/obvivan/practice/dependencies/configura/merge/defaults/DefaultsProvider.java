package dev.obvivan.practice.dependencies.configura.merge.defaults;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolves a default value.
 *
 * @param <T> the type of the value
 */
public interface DefaultsProvider<T> {

  /**
   * Gets the default value for the given value.
   *
   * @param owner the value to resolve a default for
   * @return the default value, or {@code null} if there is none
   */
  @Nullable
  T supply(@NotNull T owner);

}
