// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.PluginSetup;

/** Set up by the stand-in server while it constructs the main class (see standin.PluginSetup). */
public abstract class JavaPlugin implements Plugin {
    private final PluginSetup setup;
    private boolean enabled;

    protected JavaPlugin() {
        this.setup = PluginSetup.take();
    }

    @Override
    public final String getName() {
        return setup.description().getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return setup.description();
    }

    @Override
    public final File getDataFolder() {
        return setup.dataFolder();
    }

    @Override
    public final Logger getLogger() {
        return setup.logger();
    }

    @Override
    public final Server getServer() {
        return setup.server();
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** Called by the stand-in around onEnable/onDisable. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PluginCommand getCommand(String name) {
        // The name is looked up as given, while Bukkit lowercases it and, if the plain name
        // belongs to another plug-in, retries with this plug-in's name and a colon as prefix.
        PluginCommand command = setup.server().getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    /** Read from the plug-in's own jar or classes folder; null when absent. */
    @Override
    public InputStream getResource(String path) {
        URL url = setup.resources().apply(path.replace('\\', '/'));
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void saveResource(String path, boolean replace) {
        String name = path.replace('\\', '/');
        File out = new File(getDataFolder(), name);
        try (InputStream in = getResource(name)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found in " + getName());
            if (out.exists() && !replace) {
                getLogger().warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
                return;
            }
            Files.createDirectories(out.getParentFile().toPath());
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().severe("Could not save " + out.getName() + " to " + out + ": " + e);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String toString() {
        return getName() + " v" + getDescription().getVersion();
    }
}
