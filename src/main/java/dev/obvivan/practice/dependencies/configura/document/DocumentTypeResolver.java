/*
 * Maps a declared class to a more specific one using document context, with null meaning no
 * answer.
 */
package dev.obvivan.practice.dependencies.configura.document;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DocumentTypeResolver {

    @Nullable
    Class<?> resolve(@NotNull Class<?> declared, @NotNull final DocumentTypeContext context);
}
