/*
 * Chain step for opening the output generator, where a hook may build its own generator, wrap the
 * one from next.open(), or just delegate.
 */
package dev.obvivan.practice.dependencies.configura.document;

import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface DocumentWriteHook {

    @NotNull
    JsonGenerator open(@NotNull DocumentWrite write, @NotNull Next next) throws IOException;

    @FunctionalInterface
    interface Next {

        @NotNull
        JsonGenerator open() throws IOException;
    }
}
