/*
 * Picks the concrete class to bind for a declared type from document context, and runs post-bind
 * work.
 */
package dev.obvivan.practice.dependencies.configura.document;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DocumentProcessor {

    @NotNull
    Class<?> resolveType(@NotNull Class<?> type, @Nullable DocumentTypeContext context);

    void afterBind(@Nullable Object bound);
}
