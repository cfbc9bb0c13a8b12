// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Permission {
    public static final PermissionDefault DEFAULT_PERMISSION = PermissionDefault.OP;

    private final String name;
    private final Map<String, Boolean> children = new LinkedHashMap<>();
    private PermissionDefault defaultValue;
    private String description;

    public Permission(String name) {
        this(name, null, null, null);
    }

    public Permission(String name, String description) {
        this(name, description, null, null);
    }

    public Permission(String name, PermissionDefault defaultValue) {
        this(name, null, defaultValue, null);
    }

    public Permission(String name, String description, PermissionDefault defaultValue) {
        this(name, description, defaultValue, null);
    }

    public Permission(String name, String description, PermissionDefault defaultValue, Map<String, Boolean> children) {
        this.name = name.toLowerCase(Locale.ROOT);
        this.description = description == null ? "" : description;
        this.defaultValue = defaultValue == null ? DEFAULT_PERMISSION : defaultValue;
        if (children != null) this.children.putAll(children);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public PermissionDefault getDefault() {
        return defaultValue;
    }

    public void setDefault(PermissionDefault value) {
        // Null is stored as is and nothing is recalculated, while Bukkit throws
        // IllegalArgumentException for null and recalculates the permissibles after a change.
        this.defaultValue = value;
    }

    /** Live and mutable: node name to value. */
    public Map<String, Boolean> getChildren() {
        return children;
    }

    /** The stand-in works permissions out on every check, so there is nothing to refresh. */
    public void recalculatePermissibles() {
    }

    @Override
    public String toString() {
        return "Permission{" + name + "," + defaultValue + "," + children + "}";
    }
}
