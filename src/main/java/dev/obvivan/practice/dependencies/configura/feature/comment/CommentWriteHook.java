/*
 * Write hook that adds comments taken from model annotations to the generated output. It resolves
 * comments from the document tree and model class, and if there are none it defers to the next
 * hook unchanged. For a YAML mapper it builds its own generator from a commenting copy of the
 * mapper's factory and wraps that. For any other factory it wraps whatever the next hook opens.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment;

import dev.obvivan.practice.dependencies.configura.document.DocumentWrite;
import dev.obvivan.practice.dependencies.configura.document.DocumentWriteHook;
import dev.obvivan.practice.dependencies.configura.feature.comment.document.CommentResolver;
import dev.obvivan.practice.dependencies.configura.feature.comment.document.DocumentComments;
import dev.obvivan.practice.dependencies.configura.feature.comment.generator.CommentingGenerator;
import dev.obvivan.practice.dependencies.configura.feature.comment.generator.CommentingYamlFactory;
import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

final class CommentWriteHook implements DocumentWriteHook {

    private volatile Copy yaml;

    @Override
    @NotNull
    public JsonGenerator open(@NotNull final DocumentWrite write, @NotNull final Next next) throws IOException {

        // Without a model class there are no annotations to read, so the chain proceeds untouched.
        if (write.getModelType() == null) {
            return next.open();
        }

        final DocumentComments comments = new CommentResolver(write.getProcessor())
                .resolve(write.getDocument(), write.getModelType());
        // When nothing is annotated no wrapping happens, so the output matches the plain chain.
        if (comments.isEmpty()) {
            return next.open();
        }

        // For YAML, next.open() is never called here; the generator comes straight from the
        // commenting factory.
        if (write.getMapper().getFactory() instanceof final YAMLFactory factory) {
            final JsonGenerator generator = this.yamlFactory(factory).createGenerator(write.getOutput());
            // Gives the generator the write's mapper as its codec, so object values written
            // through it can be serialized by that mapper.
            generator.setCodec(write.getMapper());
            return CommentingGenerator.wrap(generator, comments);
        }

        return CommentingGenerator.wrap(next.open(), comments);
    }

    private CommentingYamlFactory yamlFactory(final YAMLFactory factory) {

        // Single-slot cache keyed by factory identity. The volatile field is read once, so the
        // check and the return use the same pair, and a different factory replaces the slot.
        Copy copy = this.yaml;
        if (copy != null && copy.source() == factory) {
            return copy.factory();
        }

        copy = new Copy(factory, new CommentingYamlFactory(factory));
        this.yaml = copy;
        return copy.factory();
    }

    private record Copy(YAMLFactory source, CommentingYamlFactory factory) {
    }
}
