// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.plugin;

import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {
    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    boolean isPluginEnabled(String name);

    boolean isPluginEnabled(Plugin plugin);

    void disablePlugin(Plugin plugin);

    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);

    Permission getPermission(String name);

    /** Throws IllegalArgumentException when a permission of that name exists. */
    void addPermission(Permission permission);

    void removePermission(String name);

    Set<Permission> getPermissions();
}
