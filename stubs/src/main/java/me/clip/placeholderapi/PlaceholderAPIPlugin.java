// Stand-in for PlaceholderAPI: the plug-in the stand-in server loads when asked (--papi).
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
}
