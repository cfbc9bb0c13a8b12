// Stand-in server program: plug-ins, events and permissions.
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Plugins implements PluginManager {
    private final StandInServer server;
    final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, Permission> permissions = new LinkedHashMap<>();

    Plugins(StandInServer server) {
        this.server = server;
    }

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin p = getPlugin(name);
        return p != null && p.isEnabled();
    }

    @Override
    public boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && plugins.contains(plugin) && plugin.isEnabled();
    }

    /** onEnable; a throw prints the error and disables the plug-in again. */
    void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        ((JavaPlugin) plugin).setEnabled(true);
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            server.emit("[console] Error occurred while enabling " + plugin.getName());
            for (Throwable t = e; t != null; t = t.getCause()) {
                server.emit("[console] " + (t == e ? "" : "Caused by: ") + t);
            }
            e.printStackTrace();
            disablePlugin(plugin);
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        try {
            plugin.onDisable();
        } catch (Throwable e) {
            server.error("Error occurred while disabling " + plugin.getName() + ": " + e, e);
        }
        ((JavaPlugin) plugin).setEnabled(false);
        HandlerList.unregisterAll(plugin);
        server.getScheduler().cancelTasks(plugin);
    }

    /** Public and inherited @EventHandler methods, and the class's own non-public ones. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit throws IllegalPluginAccessException here. This throws IllegalStateException, so
        // code that catches only the Bukkit type will not catch it.
        if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                server.error(plugin.getName() + " has an invalid @EventHandler " + method, null);
                continue;
            }
            HandlerList list = handlerList(method.getParameterTypes()[0]);
            // Bukkit throws when an event class has no handler list. Here the error is printed and
            // only this method is skipped, so the listener's other handlers are still registered.
            if (list == null) {
                server.error(plugin.getName() + ": no static getHandlerList() for " + method.getParameterTypes()[0].getName(), null);
                continue;
            }
            list.register(new RegisteredListener(listener, plugin, method, handler.priority(), handler.ignoreCancelled()));
        }
    }

    private static HandlerList handlerList(Class<?> type) {
        for (Class<?> c = type; c != null && c != Event.class; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getHandlerList");
                if (!Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                return (HandlerList) m.invoke(null);
            } catch (NoSuchMethodException e) {
                // look at the superclass
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    /** Priority order; ignoreCancelled handlers are skipped once the event is cancelled; a throw is printed. */
    @Override
    public void callEvent(Event event) {
        for (RegisteredListener rl : event.getHandlers().getRegisteredListeners()) {
            if (!rl.getPlugin().isEnabled()) continue;
            if (rl.isIgnoringCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
            try {
                rl.callEvent(event);
            } catch (Throwable e) {
                server.error("Could not pass event " + event.getEventName() + " to " + rl.getPlugin().getName() + ": " + e, e);
            }
        }
    }

    @Override
    public Permission getPermission(String name) {
        return permissions.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public void addPermission(Permission permission) {
        // Bukkit keys a permission by its lower-cased name. Here the name is stored as given,
        // while getPermission and removePermission look up the lower-cased name.
        if (permissions.containsKey(permission.getName())) {
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
        }
        permissions.put(permission.getName(), permission);
    }

    @Override
    public void removePermission(String name) {
        permissions.remove(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public Set<Permission> getPermissions() {
        return new LinkedHashSet<>(permissions.values());
    }

    /**
     * Registered defaults (with their children) for the player's op status first, then the explicit
     * grants (with children) on top; a node neither decides falls back to its registered default,
     * or to op status when unregistered.
     */
    public boolean hasPermission(Player player, String node) {
        String name = node.toLowerCase(Locale.ROOT);
        Map<String, Boolean> effective = new HashMap<>();
        for (Permission p : permissions.values()) {
            if (p.getDefault().getValue(player.isOp())) apply(effective, p.getName(), true, new HashSet<>());
        }
        player.getGrants().forEach((k, v) -> apply(effective, k, v, new HashSet<>()));
        Boolean value = effective.get(name);
        if (value != null) return value;
        Permission registered = permissions.get(name);
        return registered != null ? registered.getDefault().getValue(player.isOp()) : player.isOp();
    }

    private void apply(Map<String, Boolean> effective, String name, boolean value, Set<String> seen) {
        effective.put(name, value);
        Permission p = permissions.get(name);
        if (p == null || !seen.add(name)) return;
        p.getChildren().forEach((child, childValue) -> apply(effective, child.toLowerCase(Locale.ROOT), value == childValue, seen));
    }
}
