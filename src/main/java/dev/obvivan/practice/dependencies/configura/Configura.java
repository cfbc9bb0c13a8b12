/*
 * Built once from a format and a feature registry, it holds one mapper with the registry's
 * modules, the reserved keys, the write hooks and a processor combining the registry's type
 * resolvers and bind phases. load drives the pipeline: readNode parses, the processor picks the
 * bind type, defaults turns a fresh instance into a tree, and merge with mergeField combines the
 * two recursively. The tree minus reserved keys is then bound and the full tree handed to write,
 * whose generator comes from the hook chain built in open.
 */
package dev.obvivan.practice.dependencies.configura;

import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.common.ConfiguraFeatureRegistry;
import dev.obvivan.practice.dependencies.configura.common.util.SerializedFieldResolver;
import dev.obvivan.practice.dependencies.configura.document.DocumentPhase;
import dev.obvivan.practice.dependencies.configura.document.DocumentProcessor;
import dev.obvivan.practice.dependencies.configura.document.DocumentTypeContext;
import dev.obvivan.practice.dependencies.configura.document.DocumentTypeResolver;
import dev.obvivan.practice.dependencies.configura.document.DocumentWrite;
import dev.obvivan.practice.dependencies.configura.document.DocumentWriteHook;
import dev.obvivan.practice.dependencies.configura.type.Format;
import dev.obvivan.practice.dependencies.configura.type.PrimitiveDefaultPolicy;
import dev.obvivan.practice.dependencies.configura.type.UnknownFieldPolicy;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonInclude;
import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;
import dev.obvivan.practice.dependencies.jackson.core.JsonProcessingException;
import dev.obvivan.practice.dependencies.jackson.databind.DeserializationFeature;
import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;
import dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper;
import dev.obvivan.practice.dependencies.jackson.databind.SerializationFeature;
import dev.obvivan.practice.dependencies.jackson.databind.node.ObjectNode;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLFactory;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads documents into their model classes. A document is read, completed with the defaults of a
 * new instance of its class (missing keys come back, the file's values win), bound, and written
 * back through the features' write hooks.
 */
public final class Configura {

    @Getter
    private final Format format;
    /**
     * Decides whether keys matching no field survive merging; PRESERVE keeps them all.
     */
    private final UnknownFieldPolicy unknownFields;
    /**
     * With AS_MISSING, a false or zero default on a primitive field counts as absent and is not
     * put into the document.
     */
    private final PrimitiveDefaultPolicy primitiveDefaults;
    private final Set<String> reservedKeys;
    private final List<DocumentWriteHook> writeHooks;
    @Getter
    private final ObjectMapper mapper;
    private final DocumentProcessor processor;

    public Configura(@NotNull final Format format, @NotNull final ConfiguraFeatureRegistry registry,
                     @NotNull final UnknownFieldPolicy unknownFields, @NotNull final PrimitiveDefaultPolicy primitiveDefaults) {
        this.format = format;
        this.unknownFields = unknownFields;
        this.primitiveDefaults = primitiveDefaults;
        this.reservedKeys = registry.reservedKeys();
        this.writeHooks = registry.writeHooks();
        // mapper(format) is called twice: one plain mapper is handed to the features for building
        // their modules, and a second, separate one receives those modules and becomes this
        // instance's mapper.
        this.mapper = mapper(format).registerModules(registry.modules(mapper(format)));
        final List<DocumentTypeResolver> resolvers = registry.typeResolvers();
        final List<DocumentPhase> phases = registry.phases();
        this.processor = new DocumentProcessor() {
            @Override
            public @NotNull Class<?> resolveType(@NotNull final Class<?> type, @Nullable final DocumentTypeContext context) {
                for (final DocumentTypeResolver resolver : resolvers) {
                    final Class<?> resolved = context == null ? null : resolver.resolve(type, context);
                    if (resolved != null) {
                        return resolved;
                    }
                }
                return type;
            }

            @Override
            public void afterBind(@Nullable final Object bound) {
                if (bound != null) {
                    phases.forEach(phase -> phase.afterBind(bound));
                }
            }
        };
    }

    private static ObjectMapper mapper(final Format format) {
        final ObjectMapper mapper = format == Format.YAML
                ? new ObjectMapper(YAMLFactory.builder()
                        .enable(YAMLGenerator.Feature.MINIMIZE_QUOTES)
                        .disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER)
                        .build())
                // JSON comments are only written through a pretty printer.
                : new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);
        return mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }

    /**
     * Loads the document at the path into the type and writes the completed document back. A
     * missing file counts as empty; a file that can't be parsed throws, naming the file.
     */
    @NotNull
    public <T> T load(@NotNull final Path file, @NotNull final Class<T> type) {
        // A missing file gives a null node, which merge replaces with the plain defaults, so the
        // first load writes out a full default document.
        final JsonNode node = Files.exists(file) ? this.readNode(file) : null;
        // The context holds only the raw root node, letting a resolver choose a subclass from the
        // file's contents before defaults are built from that subclass.
        final Class<?> bindType = this.processor.resolveType(type, new DocumentTypeContext(node, null, null, null, null, null));
        final ObjectNode document = this.merge(node, this.defaults(bindType), bindType, true);
        // The merged document is copied before reserved keys are removed because the unstripped
        // document is the one written back.
        final ObjectNode bindable = document.deepCopy();
        bindable.remove(this.reservedKeys);
        final T bound;
        try {
            // The value is bound to bindType but cast to the requested type, so a resolver must
            // return a subtype of it or the cast throws ClassCastException.
            bound = type.cast(this.mapper.treeToValue(bindable, bindType));
        } catch (final JsonProcessingException exception) {
            throw new IllegalStateException(file.getFileName() + " holds a value of the wrong type: " + exception.getOriginalMessage(), exception);
        }
        this.processor.afterBind(bound);
        // Writing after every bind rewrites the file on each load, adding missing keys and
        // dropping unknown ones as merge decided.
        this.write(file, document, type);
        return bound;
    }

    /**
     * Writes the tree to the path through the write hooks, in registry order.
     */
    public void write(@NotNull final Path file, @NotNull final JsonNode document, @Nullable final Class<?> modelType) {
        try {
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            try (OutputStream output = Files.newOutputStream(file)) {
                final DocumentWrite write = new DocumentWrite(document, modelType, this.mapper, output, this.processor);
                try (JsonGenerator generator = this.open(write, 0)) {
                    // The generator's try block closes before the output stream's, so generators
                    // from the hooks finish writing before the file is closed.
                    this.mapper.writeTree(generator, document);
                }
            }
        } catch (final IOException exception) {
            throw new UncheckedIOException("Could not write " + file, exception);
        }
    }

    /**
     * Builds the hook chain recursively: each hook gets a supplier that opens the next one, and
     * past the last hook a plain generator on the output is made. With hooks A and B, A gets a
     * supplier for B's generator and B one for the plain generator.
     */
    private JsonGenerator open(final DocumentWrite write, final int index) throws IOException {
        if (index == this.writeHooks.size()) {
            return this.mapper.createGenerator(write.getOutput());
        }
        return this.writeHooks.get(index).open(write, () -> this.open(write, index + 1));
    }

    private ObjectNode defaults(final Class<?> type) {
        try {
            // setAccessible lets a private no-argument constructor supply defaults; every default
            // is whatever that constructor and the field initializers set.
            final var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return this.mapper.valueToTree(constructor.newInstance());
        } catch (final ReflectiveOperationException exception) {
            throw new IllegalStateException(type.getName() + " has no usable no-argument constructor", exception);
        }
    }

    /**
     * Completes an object of the given type with its defaults, in the defaults' key order. Keys the
     * type doesn't know come first and follow the policy; the reserved keys of the root are always
     * kept.
     */
    private ObjectNode merge(@Nullable final JsonNode node, final ObjectNode defaults, final Class<?> type, final boolean root) {
        // A missing or non-object node, such as a scalar where a section belongs, is replaced
        // entirely by the defaults.
        if (node == null || !node.isObject()) {
            return defaults;
        }
        final ObjectNode result = this.mapper.createObjectNode();
        // The first pass adds only keys the defaults lack. Such a key stays under PRESERVE, as a
        // root reserved key, or when it names a field whose default was null and so absent from
        // the NON_NULL defaults tree.
        node.properties().forEach(entry -> {
            final boolean kept = this.unknownFields == UnknownFieldPolicy.PRESERVE || (root && this.reservedKeys.contains(entry.getKey()));
            if (!defaults.has(entry.getKey()) && (kept || SerializedFieldResolver.resolveField(type, entry.getKey()) != null)) {
                result.set(entry.getKey(), entry.getValue());
            }
        });
        // The second pass follows default key order: an absent key gets its default unless it is a
        // primitive treated as missing, objects on both sides recurse through mergeField, and any
        // other present value wins as it is, even with a different shape.
        defaults.properties().forEach(entry -> {
            final Field field = SerializedFieldResolver.resolveField(type, entry.getKey());
            final JsonNode present = node.get(entry.getKey());
            if (present == null) {
                if (!this.isMissingPrimitive(field, entry.getValue())) {
                    result.set(entry.getKey(), entry.getValue());
                }
            } else if (field != null && present.isObject() && entry.getValue().isObject()) {
                result.set(entry.getKey(), this.mergeField(present, (ObjectNode) entry.getValue(), field, type));
            } else {
                result.set(entry.getKey(), present);
            }
        });
        return result;
    }

    private JsonNode mergeField(final JsonNode present, final ObjectNode defaults, final Field field, final Class<?> owner) {
        final Class<?> valueType = SerializedFieldResolver.valueType(owner, field);
        // Non-map objects are merged as beans of the field's value type, after resolvers may pick
        // a subclass from the present node.
        if (!Map.class.isAssignableFrom(field.getType())) {
            return this.mergeBean(present, defaults, this.processor.resolveType(valueType,
                    new DocumentTypeContext(present, null, field, field.getName(), null, null)));
        }
        final Merge merge = field.getAnnotation(Merge.class);
        final boolean omit = merge != null && merge.missingEntries() == MissingEntries.OMIT;
        // Maps start from the file's entries, so entries that are not among the defaults always
        // survive; defaults only add or complete entries.
        final ObjectNode result = ((ObjectNode) present).deepCopy();
        defaults.properties().forEach(entry -> {
            final JsonNode value = result.get(entry.getKey());
            // Example: with defaults {a, b} and file {b, c}, ADD gives {b, c, a} and OMIT gives
            // {b, c}.
            if (value == null) {
                if (!omit) {
                    result.set(entry.getKey(), entry.getValue());
                }
            } else if (!omit && value.isObject() && entry.getValue().isObject()) {
                // An OMIT map's entry stays as the file holds it: a key deleted from it stays deleted.
                result.set(entry.getKey(), this.mergeBean(value, (ObjectNode) entry.getValue(), this.processor.resolveType(valueType,
                        new DocumentTypeContext(value, null, field, field.getName(), entry.getKey(), null))));
            }
        });
        return result;
    }

    // Only model classes are merged key by key; maps of maps, lists and the like are kept whole.
    private JsonNode mergeBean(final JsonNode present, final ObjectNode defaults, final Class<?> type) {
        // The test goes by name: primitives, enums and anything under java. are not beans, so a
        // String or Integer value type keeps the present node untouched.
        final boolean bean = !type.isPrimitive() && !type.isEnum() && !type.getName().startsWith("java.");
        return bean ? this.merge(present, defaults, type, false) : present;
    }

    private boolean isMissingPrimitive(@Nullable final Field field, final JsonNode value) {
        // Booleans count as missing when false and numbers when their double value is 0, so false,
        // 0 and 0.0 defaults are left out; a field that could not be resolved never counts.
        return this.primitiveDefaults == PrimitiveDefaultPolicy.AS_MISSING && field != null && field.getType().isPrimitive()
                && (value.isBoolean() ? !value.booleanValue() : value.isNumber() && value.doubleValue() == 0);
    }

    /**
     * Reads the document at the path without binding it.
     */
    public JsonNode readNode(final Path file) {
        try (InputStream stream = Files.newInputStream(file)) {
            return this.mapper.readTree(stream);
        } catch (final JsonProcessingException exception) {
            throw new IllegalStateException(file.getFileName() + " is not valid " + this.format + ": " + exception.getOriginalMessage(), exception);
        } catch (final IOException exception) {
            throw new UncheckedIOException("Could not read " + file, exception);
        }
    }

}
