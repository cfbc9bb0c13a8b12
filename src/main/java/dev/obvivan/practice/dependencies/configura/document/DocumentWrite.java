/*
 * Immutable bundle of what a write hook needs: the tree to write, its model class, the mapper, the
 * target stream and the type-resolving processor.
 */
package dev.obvivan.practice.dependencies.configura.document;

import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;
import dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper;

import java.io.OutputStream;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AllArgsConstructor
@Getter
public final class DocumentWrite {

    @NotNull
    private final JsonNode document;

    /**
     * Null when no model class is known, in which case CommentWriteHook skips commenting.
     */
    @Nullable
    private final Class<?> modelType;

    @NotNull
    private final ObjectMapper mapper;

    @NotNull
    private final OutputStream output;

    @NotNull
    private final DocumentProcessor processor;
}
