// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/** The handlers of one event class, kept in priority order (stable within a priority). */
public class HandlerList {
    /**
     * Weak references let a list that is no longer reachable drop out, while Bukkit holds its
     * lists strongly.
     */
    private static final List<WeakReference<HandlerList>> ALL = new CopyOnWriteArrayList<>();

    private final List<RegisteredListener> handlers = new ArrayList<>();

    public HandlerList() {
        ALL.add(new WeakReference<>(this));
    }

    public synchronized void register(RegisteredListener listener) {
        // A listener registered twice is kept twice here, while Bukkit's HandlerList throws
        // IllegalStateException.
        handlers.add(listener);
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public synchronized void unregister(Listener listener) {
        handlers.removeIf(h -> h.getListener() == listener);
    }

    public synchronized void unregister(Plugin plugin) {
        handlers.removeIf(h -> h.getPlugin() == plugin);
    }

    public synchronized RegisteredListener[] getRegisteredListeners() {
        return handlers.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll(Listener listener) {
        forEach(h -> h.unregister(listener));
    }

    public static void unregisterAll(Plugin plugin) {
        forEach(h -> h.unregister(plugin));
    }

    public static void unregisterAll() {
        forEach(h -> {
            synchronized (h) {
                h.handlers.clear();
            }
        });
    }

    private static void forEach(Consumer<HandlerList> action) {
        ALL.removeIf(ref -> ref.get() == null);
        for (WeakReference<HandlerList> ref : ALL) {
            HandlerList list = ref.get();
            if (list != null) action.accept(list);
        }
    }
}
