// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parsed plugin.yml. */
public final class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(Map<String, Object> yaml) {
        this.yaml = yaml;
        // Only name and main are required here, while Bukkit also requires version and reports a
        // missing entry with InvalidDescriptionException.
        if (getName() == null || getMain() == null) throw new IllegalArgumentException("plugin.yml needs name and main");
    }

    public String getName() {
        // The name is returned as written, while Bukkit rejects characters other than letters,
        // digits, space, underscore, dot and hyphen, and turns spaces into underscores.
        return string("name");
    }

    public String getMain() {
        return string("main");
    }

    public String getVersion() {
        return string("version");
    }

    public String getAPIVersion() {
        return string("api-version");
    }

    public List<String> getAuthors() {
        List<String> authors = list("authors");
        if (string("author") != null) authors.addFirst(string("author"));
        return authors;
    }

    public List<String> getDepend() {
        return list("depend");
    }

    public List<String> getSoftDepend() {
        return list("softdepend");
    }

    /** Command name to its plugin.yml entries (description, usage, aliases, permission, permission-message). */
    public Map<String, Map<String, Object>> getCommands() {
        return section("commands");
    }

    /** Permission node to its plugin.yml entries (description, default, children). */
    public Map<String, Map<String, Object>> getPermissions() {
        return section("permissions");
    }

    private String string(String key) {
        Object v = yaml.get(key);
        return v == null ? null : v.toString();
    }

    private List<String> list(String key) {
        List<String> out = new ArrayList<>();
        Object v = yaml.get(key);
        if (v instanceof List<?> l) l.forEach(o -> out.add(String.valueOf(o)));
        else if (v != null) out.add(v.toString());
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> section(String key) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        if (yaml.get(key) instanceof Map<?, ?> m) {
            m.forEach((k, v) -> out.put(String.valueOf(k), v instanceof Map<?, ?> vm ? (Map<String, Object>) vm : new LinkedHashMap<>()));
        }
        return out;
    }
}
