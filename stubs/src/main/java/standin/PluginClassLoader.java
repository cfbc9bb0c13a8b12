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

/** The server's own packages and the shared prefixes come from the parent; the rest from the plug-in first. */
final class PluginClassLoader extends URLClassLoader {
    private static final List<String> SERVER_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.bukkit.",
            "io.papermc.", "me.clip.", "net.kyori.", "standin.", "org.jetbrains.", "org.intellij.", "org.yaml.");

    private final List<String> parentFirst = new ArrayList<>(SERVER_PACKAGES);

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
        for (String prefix : parentFirst) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                try {
                    c = findClass(name);
                } catch (ClassNotFoundException e) {
                    c = getParent().loadClass(name);
                }
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}
