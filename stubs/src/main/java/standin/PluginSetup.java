// Stand-in server program: what a JavaPlugin learns about itself while the server constructs it.
package standin;

import java.io.File;
import java.net.URL;
import java.util.function.Function;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public record PluginSetup(PluginDescriptionFile description, File dataFolder, Logger logger, Server server,
                          Function<String, URL> resources) {
    private static final ThreadLocal<PluginSetup> PENDING = new ThreadLocal<>();

    static void offer(PluginSetup setup) {
        PENDING.set(setup);
    }

    /** Called by the JavaPlugin constructor. */
    public static PluginSetup take() {
        // Bukkit reads this from the plug-in's class loader; here the constructing thread carries
        // it.
        PluginSetup setup = PENDING.get();
        if (setup == null) throw new IllegalStateException("A JavaPlugin can only be created by the stand-in server");
        PENDING.remove();
        return setup;
    }
}
