package dev.obvivan.practice.dependencies.configura.document;

import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;

import java.lang.reflect.Field;

import org.jetbrains.annotations.Nullable;

/**
 * Where a value sits in a document, for resolvers that pick the type to bind it to.
 *
 * @param node   the value
 * @param parent the object holding the value, when known
 * @param field  the field the value belongs to
 * @param key    the serialized key of that field
 * @param mapKey the entry key when the value is a map entry
 * @param index  the element index when the value is a list element
 */
public record DocumentTypeContext(@Nullable JsonNode node, @Nullable JsonNode parent, @Nullable Field field,
                                  @Nullable String key, @Nullable String mapKey, @Nullable Integer index) {
}
