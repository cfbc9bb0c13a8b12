/*
 * Feature whose only override registers a single comment-writing hook, shared by every write made
 * through this feature instance.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment;

import dev.obvivan.practice.dependencies.configura.ConfiguraFeature;
import dev.obvivan.practice.dependencies.configura.document.DocumentWriteHook;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CommentFeature implements ConfiguraFeature {

    /**
     * One hook per feature instance, so the hook's cached YAML factory is reused across writes.
     */
    private final CommentWriteHook hook = new CommentWriteHook();

    @NotNull
    public static CommentFeature defaults() {
        return new CommentFeature();
    }

    @Override
    @NotNull
    public List<DocumentWriteHook> writeHooks() {

        return List.of(this.hook);
    }
}
