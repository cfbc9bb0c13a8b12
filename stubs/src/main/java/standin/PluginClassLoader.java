// Stand-in server program: a child-first class loader for one plug-in (a jar or a classes folder).
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The server's own packages and the shared prefixes come from the parent; the rest from the plug-in
 * first, then from the plug-ins it depends on (plugin.yml depend and softdepend), then the parent.
 */
final class PluginClassLoader extends URLClassLoader {
    private static final List<String> SERVER_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.bukkit.",
            "io.papermc.", "me.clip.", "net.kyori.", "standin.", "org.jetbrains.", "org.intellij.", "org.yaml.");

    private final List<String> parentFirst = new ArrayList<>(SERVER_PACKAGES);
    /** The loaders of the loaded plug-ins this one depends on. */
    final List<PluginClassLoader> dependencies = new ArrayList<>();

    PluginClassLoader(Path path, Set<String> sharedPackages, ClassLoader parent) {
        super(new URL[] {url(path)}, parent);
        parentFirst.addAll(sharedPackages);
    }

    private static URL url(Path path) {
        try {
            return path.toUri().toURL();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Bukkit's plug-in loader asks its parent first for every class. Here only these prefixes
        // go to the parent first, and any other class is taken from the plug-in's own path before
        // the server's.
        for (String prefix : parentFirst) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findOwn(name);
            for (int i = 0; c == null && i < dependencies.size(); i++) c = dependencies.get(i).findOwn(name);
            if (c == null) c = getParent().loadClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** A class of this plug-in's own path, or null. */
    private Class<?> findOwn(String name) {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }

    @Override
    public URL getResource(String name) {
        // Bukkit's plug-in loader answers getResource from its own jar only; here a name missing
        // from the plug-in falls back to the parent.
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}
