/*
 * Stores plugin data as YAML files below the data folder through one shared ObjectMapper.
 * readOrCreate, write, delete and list all take paths relative to that folder and resolve them
 * through path. I/O failures surface as UncheckedIOException naming the file. copy uses the same
 * mapper, so the custom Location, ItemStack and PotionEffect handling applies to it as it does to
 * files.
 */
package dev.obvivan.practice.data;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonInclude;
import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;
import dev.obvivan.practice.dependencies.jackson.core.JsonParser;
import dev.obvivan.practice.dependencies.jackson.databind.DeserializationContext;
import dev.obvivan.practice.dependencies.jackson.databind.DeserializationFeature;
import dev.obvivan.practice.dependencies.jackson.databind.JsonDeserializer;
import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;
import dev.obvivan.practice.dependencies.jackson.databind.JsonSerializer;
import dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper;
import dev.obvivan.practice.dependencies.jackson.databind.SerializerProvider;
import dev.obvivan.practice.dependencies.jackson.databind.module.SimpleModule;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLFactory;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLGenerator;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * YAML data files under the plugin's data folder, bound to the *Data classes. Unknown keys are
 * ignored and nulls are not written. Locations are written as world and coordinates, items as
 * base64 of their bytes, potion effects as type, duration and amplifier.
 */
public final class DataFiles {

    /**
     * MINIMIZE_QUOTES leaves plain strings unquoted and the disabled doc-start marker drops the
     * leading "---"; the module registers each custom serializer with its matching deserializer,
     * so both sides of a type must change together.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper(YAMLFactory.builder()
            .enable(YAMLGenerator.Feature.MINIMIZE_QUOTES)
            .disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER)
            .build())
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .registerModule(new SimpleModule()
                    .addSerializer(Location.class, new LocationSerializer())
                    .addDeserializer(Location.class, new LocationDeserializer())
                    .addSerializer(ItemStack.class, new ItemStackSerializer())
                    .addDeserializer(ItemStack.class, new ItemStackDeserializer())
                    .addSerializer(PotionEffect.class, new PotionEffectSerializer())
                    .addDeserializer(PotionEffect.class, new PotionEffectDeserializer()));

    private DataFiles() {
    }

    /**
     * Resolves a relative path such as "players/x.yml" against the plugin data folder; per
     * Path.resolve, an absolute argument replaces the folder entirely.
     */
    public static Path path(String path) {
        return AstralPractice.getInstance().getDataFolder().toPath().resolve(path);
    }

    /**
     * Reads the file into the type; a missing file gives the factory's value, which is written.
     */
    public static <T> T readOrCreate(String path, Class<T> type, Supplier<? extends T> factory) {
        Path file = path(path);
        // A missing file is created at once from the factory, so the next read loads it instead of
        // calling the factory again.
        if (!Files.exists(file)) {
            T created = factory.get();
            write(path, created);
            return created;
        }
        try {
            T value = MAPPER.readValue(file.toFile(), type);
            // A null result falls back to the factory; unlike the missing-file case, that value is
            // not written.
            return value != null ? value : factory.get();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + file, e);
        }
    }

    public static void write(String path, Object data) {
        Path file = path(path);
        try {
            // Parent folders are created first, so writing into a new subfolder does not fail.
            Files.createDirectories(file.getParent());
            MAPPER.writeValue(file.toFile(), data);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }

    /**
     * A deep copy of the data, through the same mapping as the files.
     */
    public static <T> T copy(Object data, Class<T> type) {
        return MAPPER.convertValue(data, type);
    }

    public static void delete(String path) {
        try {
            // A file that is not there is not an error.
            Files.deleteIfExists(path(path));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not delete " + path, e);
        }
    }

    /**
     * The names, without ".yml", of the data files in a folder.
     */
    public static List<String> list(String folder) {
        // listFiles gives null when the folder is missing or unreadable, which the check below
        // turns into an empty list.
        File[] files = path(folder).toFile().listFiles((dir, name) -> name.endsWith(".yml"));
        List<String> names = new ArrayList<>();
        if (files != null) {
            // Cuts the four characters of ".yml": "arena.yml" becomes "arena".
            for (File file : files) names.add(file.getName().substring(0, file.getName().length() - 4));
        }
        // A null comparator means natural String order, so names come back sorted whatever order
        // the file system gives.
        names.sort(null);
        return names;
    }

    /**
     * Writes a Location as a map of world name, x, y, z, yaw and pitch; a location without a world
     * gets a null world entry.
     */
    private static final class LocationSerializer extends JsonSerializer<Location> {
        @Override
        public void serialize(Location location, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            gen.writeStringField("world", location.getWorld() == null ? null : location.getWorld().getName());
            gen.writeNumberField("x", location.getX());
            gen.writeNumberField("y", location.getY());
            gen.writeNumberField("z", location.getZ());
            gen.writeNumberField("yaw", location.getYaw());
            gen.writeNumberField("pitch", location.getPitch());
            gen.writeEndObject();
        }
    }

    private static final class LocationDeserializer extends JsonDeserializer<Location> {
        @Override
        public Location deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Missing coordinate keys read as 0 through path(...).asDouble(); a missing world key
            // or a world that is not loaded makes Bukkit.getWorld return null, giving a Location
            // without a world.
            JsonNode node = parser.readValueAsTree();
            return new Location(Bukkit.getWorld(node.path("world").asText()), node.path("x").asDouble(), node.path("y").asDouble(),
                    node.path("z").asDouble(), (float) node.path("yaw").asDouble(), (float) node.path("pitch").asDouble());
        }
    }

    private static final class ItemStackSerializer extends JsonSerializer<ItemStack> {
        @Override
        public void serialize(ItemStack item, JsonGenerator gen, SerializerProvider provider) throws IOException {
            // Stores the item as Base64 text of Paper's byte form, so the YAML holds one opaque
            // string per item.
            gen.writeString(Base64.getEncoder().encodeToString(item.serializeAsBytes()));
        }
    }

    private static final class ItemStackDeserializer extends JsonDeserializer<ItemStack> {
        @Override
        public ItemStack deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Reverses the serializer: Base64 decode, then rebuild the item from the bytes; text
            // that is not valid Base64 makes the decoder throw IllegalArgumentException.
            return ItemStack.deserializeBytes(Base64.getDecoder().decode(parser.getValueAsString()));
        }
    }

    private static final class PotionEffectSerializer extends JsonSerializer<PotionEffect> {
        @Override
        public void serialize(PotionEffect effect, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            // The type is written as its namespaced key, such as minecraft:speed, which the
            // deserializer looks up in the mob effect registry.
            gen.writeStringField("type", effect.getType().getKey().toString());
            gen.writeNumberField("duration", effect.getDuration());
            gen.writeNumberField("amplifier", effect.getAmplifier());
            gen.writeEndObject();
        }
    }

    private static final class PotionEffectDeserializer extends JsonDeserializer<PotionEffect> {
        @Override
        public PotionEffect deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            Map<?, ?> map = parser.readValueAs(Map.class);
            // Duration and amplifier must both be present as numbers, or the cast and intValue
            // calls throw.
            PotionEffectType type = RegistryAccess.registryAccess().getRegistry(RegistryKey.MOB_EFFECT).get(NamespacedKey.fromString(String.valueOf(map.get("type"))));
            return new PotionEffect(type, ((Number) map.get("duration")).intValue(), ((Number) map.get("amplifier")).intValue());
        }
    }
}
