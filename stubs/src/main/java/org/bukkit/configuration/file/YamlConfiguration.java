// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** Read and written with SnakeYAML; serializable objects are stored as maps with a "==" type key. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            if (file.exists()) Bukkit.getLogger().severe("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    @Override
    public String saveToString() {
        // Comments and headers are neither read nor written here, whereas Bukkit keeps them
        // through load and save.
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        Object tree = toPlain(this);
        return ((Map<?, ?>) tree).isEmpty() ? "" : new Yaml(options).dump(tree);
    }

    @Override
    public void loadFromString(String contents) {
        map.clear();
        Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        if (root == null) return;
        // Bukkit reports a top level that is not a map, or YAML it cannot parse, as
        // InvalidConfigurationException; here it is IllegalArgumentException or SnakeYAML's own
        // exception.
        if (!(root instanceof Map<?, ?> m)) throw new IllegalArgumentException("Top level is not a map");
        m.forEach((k, v) -> set(String.valueOf(k), fromPlain(v)));
    }

    private static Object toPlain(Object value) {
        if (value instanceof MemorySection section) {
            Map<String, Object> out = new LinkedHashMap<>();
            section.getValues(false).forEach((k, v) -> out.put(k, toPlain(v)));
            return out;
        }
        if (value instanceof ConfigurationSerializable s) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(s.getClass()));
            s.serialize().forEach((k, v) -> out.put(k, toPlain(v)));
            return out;
        }
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put(String.valueOf(k), toPlain(v)));
            return out;
        }
        if (value instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(v -> out.add(toPlain(v)));
            return out;
        }
        if (value instanceof Enum<?> e) return e.name();
        return value;
    }

    private static Object fromPlain(Object value) {
        if (value instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put(String.valueOf(k), fromPlain(v)));
            return out.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY) ? ConfigurationSerialization.deserializeObject(out) : out;
        }
        if (value instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(v -> out.add(fromPlain(v)));
            return out;
        }
        return value;
    }
}
