/*
 * Walks a JSON document alongside its model classes and gathers the @Comment text that applies at
 * each path. It starts from the root type resolved by the processor and descends through object
 * properties, map entries and list elements. At each value it asks the processor for the concrete
 * class, passing context about where the value sits. One shared path list is pushed and popped at
 * every step, and comments are stored under the pointer-style keys built by DocumentComments.key.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment.document;

import dev.obvivan.practice.dependencies.configura.common.util.SerializedFieldResolver;
import dev.obvivan.practice.dependencies.configura.document.DocumentProcessor;
import dev.obvivan.practice.dependencies.configura.document.DocumentTypeContext;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RequiredArgsConstructor
public final class CommentResolver {

    private final DocumentProcessor processor;

    @NotNull
    public DocumentComments resolve(@Nullable final JsonNode document, @Nullable final Class<?> type) {

        // If either argument is missing nothing can be annotated, so the shared empty result is
        // returned.
        if (document == null || type == null) {
            return DocumentComments.none();
        }

        final Map<String, List<String>> lines = new HashMap<>();
        // The root context carries only the document, since there is no parent, field or key yet.
        final Class<?> rootType = this.processor.resolveType(type,
                new DocumentTypeContext(document, null, null, null, null, null));
        final Comment header = rootType.getAnnotation(Comment.class);
        if (header != null) {
            // key of an empty path builds an empty string, so this class-level comment is what
            // at(List.of()) returns.
            lines.put("", List.of(header.value()));
        }
        this.object(document, rootType, new ArrayList<>(), lines);
        return DocumentComments.of(lines);
    }

    private void object(final JsonNode node, final Class<?> type, final List<String> path,
                        final Map<String, List<String>> lines) {

        // Scalars, arrays and opaque types end the descent. For example, a String field holding
        // "x" still gets its own comment in the caller, but nothing below it is visited.
        if (!node.isObject() || isOpaque(type)) {
            return;
        }

        node.properties().forEach(property -> {

            // A property with no matching serialized field on the type is skipped, together with
            // everything under it.
            final Field field = SerializedFieldResolver.resolveField(type, property.getKey());
            if (field == null) {
                return;
            }

            // Pushing before recording puts this property into the key; for example, path [server,
            // port] gives "/server/port". The pop after value() restores the caller's path.
            path.add(property.getKey());
            final Comment comment = field.getAnnotation(Comment.class);
            if (comment != null) {
                lines.put(DocumentComments.key(path), List.of(comment.value()));
            }

            this.value(property.getValue(), node, field, property.getKey(), type, path, lines);
            path.remove(path.size() - 1);
        });
    }

    private void value(final JsonNode value, final JsonNode parent, final Field field, final String key,
                       final Class<?> ownerType, final List<String> path, final Map<String, List<String>> lines) {

        final Class<?> declared = SerializedFieldResolver.valueType(ownerType, field);
        // The choice depends on both the field's declared container type and the JSON shape. A Map
        // field holding a non-object falls through to the plain branch, where object() stops at
        // once.
        if (Map.class.isAssignableFrom(field.getType()) && value.isObject()) {
            this.mapEntries(value, field, declared, path, lines);
            return;
        }
        if (List.class.isAssignableFrom(field.getType()) && value.isArray()) {
            this.listEntries(value, field, declared, path, lines);
            return;
        }

        // The context records the value, its parent object, the field and the key, so the
        // processor can choose a subtype.
        final DocumentTypeContext context = new DocumentTypeContext(value, parent, field, key, null, null);
        this.object(value, this.processor.resolveType(declared, context), path, lines);
    }

    private void mapEntries(final JsonNode map, final Field field, final Class<?> declared, final List<String> path,
                            final Map<String, List<String>> lines) {
        // Each map key becomes one path segment, so comments inside the value for key "eu" land
        // under ".../eu/...". The context carries that key but no parent node.
        map.properties().forEach(entry -> {
            final DocumentTypeContext context = new DocumentTypeContext(
                    entry.getValue(), null, field, field.getName(), entry.getKey(), null);
            path.add(entry.getKey());
            this.object(entry.getValue(), this.processor.resolveType(declared, context), path, lines);
            path.remove(path.size() - 1);
        });
    }

    private void listEntries(final JsonNode list, final Field field, final Class<?> declared, final List<String> path,
                             final Map<String, List<String>> lines) {
        for (int index = 0; index < list.size(); index++) {
            final JsonNode entry = list.get(index);
            final DocumentTypeContext context = new DocumentTypeContext(entry, null, field, field.getName(), null, null);
            // Elements are addressed by zero-based index; for example, the second element of field
            // "nodes" adds the segment "1".
            path.add(String.valueOf(index));
            this.object(entry, this.processor.resolveType(declared, context), path, lines);
            path.remove(path.size() - 1);
        }
    }

    // Values that carry no configuration to comment and must not be traversed.
    private static boolean isOpaque(final Class<?> type) {
        // Anything in a java.* package, such as String or a collection class, is a leaf here even
        // when its JSON value is an object.
        return type.isPrimitive() || type.isEnum() || type.isArray() || type.getName().startsWith("java.")
                || JsonNode.class.isAssignableFrom(type);
    }
}
