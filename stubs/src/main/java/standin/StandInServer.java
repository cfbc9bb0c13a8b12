// Stand-in server program: the server itself (state, plug-in loading, commands, damage and death)
// and the in-process API the plug-in's tests use.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.stream.Stream;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.audience.MessageType;
import net.kyori.adventure.identity.Identity;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Runs an in-memory Bukkit Server for plug-in tests. start stops any previous instance and
 * registers the new one with Bukkit. It then reads each plug-in's plugin.yml and orders the
 * plug-ins so that dependencies which are present come first. Next it constructs their main
 * classes, registers their commands and permissions, and calls onLoad and then enable on each. run
 * passes one console line to Verbs and returns every line that emit produces while it runs.
 * Joining, damage, totem resurrection, death with immediate respawn and chat all fire the matching
 * events through the plug-in manager and report their results as output lines.
 */
public final class StandInServer implements Server {
    private static volatile StandInServer current;

    private final Path workDir;
    private final Consumer<String> out;
    private List<String> capture;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> online = new LinkedHashMap<>();
    private final Map<UUID, String> knownNames = new LinkedHashMap<>();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final Set<UUID> dying = new HashSet<>();
    private final Scheduler scheduler = new Scheduler(this);
    private final Plugins pluginManager = new Plugins(this);
    private final ScoreboardManager scoreboards = new ScoreboardManager();
    private final Console console = new Console();
    private final Logger logger;
    private final Verbs verbs = new Verbs(this);
    private final List<PluginClassLoader> loaders = new ArrayList<>();
    private boolean running = true;

    private StandInServer(Path workDir, Consumer<String> out) {
        this.workDir = workDir;
        this.out = out;
        this.logger = logger(null);
        worlds.put("world", new World("world"));
        // The names of players who joined before, as the real server's user cache keeps them.
        try {
            if (Files.exists(workDir.resolve("usercache.txt"))) {
                for (String line : Files.readAllLines(workDir.resolve("usercache.txt"))) {
                    knownNames.put(UUID.fromString(line.substring(0, 36)), line.substring(37));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a fresh server (stopping the previous one): world "world", then each plug-in path (a jar,
     * or a folder holding plugin.yml and classes) in its own child-first class loader. Classes under
     * the server's packages and the shared prefixes come from this class's loader. With placeholderApi
     * the PlaceholderAPI stand-in is loaded first.
     */
    public static StandInServer start(Path workDir, List<Path> pluginPaths, Set<String> sharedPackages, boolean placeholderApi,
                                      Consumer<String> out) {
        if (current != null && current.running) current.stop();
        StandInServer server = new StandInServer(workDir.toAbsolutePath(), out);
        current = server;
        Bukkit.setServer(server);
        server.loadAll(pluginPaths, sharedPackages, placeholderApi);
        return server;
    }

    /** The server the stand-in API talks to. */
    public static StandInServer current() {
        StandInServer server = current;
        if (server == null) throw new IllegalStateException("No stand-in server is running");
        return server;
    }

    /** Runs one console line; returns the output lines it produced (they also go to the output consumer). */
    public List<String> run(String line) {
        List<String> lines = new ArrayList<>();
        synchronized (this) {
            capture = lines;
        }
        try {
            if (!running) throw new Verbs.VerbError("the server is stopped");
            verbs.run(line);
        } catch (Verbs.VerbError e) {
            emit("[error] " + e.getMessage());
        } catch (Throwable e) {
            error(line + ": " + e, e);
        } finally {
            synchronized (this) {
                capture = null;
            }
        }
        return lines;
    }

    /** Disables the plug-ins (last loaded first). */
    public void stop() {
        if (!running) return;
        List<Plugin> reversed = new ArrayList<>(pluginManager.plugins);
        Collections.reverse(reversed);
        reversed.forEach(pluginManager::disablePlugin);
        for (PluginClassLoader loader : loaders) {
            try {
                loader.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public Path getWorkDir() {
        return workDir;
    }

    // Output

    public synchronized void emit(String line) {
        String text = line.stripTrailing();
        if (capture != null) capture.add(text);
        out.accept(text);
    }

    /** One output line per line of the text. */
    public void emitLines(String prefix, String text) {
        for (String line : text.split("\n", -1)) emit(prefix + line);
    }

    /** An [error] line; the stack trace (if any) goes to standard error. */
    public void error(String message, Throwable e) {
        String where = "";
        if (e != null && e.getStackTrace().length > 0) where = " (at " + e.getStackTrace()[0] + ")";
        emit("[error] " + message + where);
        if (e != null) e.printStackTrace();
    }

    public static String plain(Component component) {
        return component == null ? "" : PlainTextComponentSerializer.plainText().serialize(component);
    }

    public static String stripLegacy(String text) {
        return text == null ? "" : text.replaceAll("(?i)§[0-9a-fk-orx]", "");
    }

    /** "world x y z" with one decimal. */
    public static String describe(Location l) {
        return (l.getWorld() == null ? "?" : l.getWorld().getName())
                + String.format(Locale.ROOT, " %.1f %.1f %.1f", l.getX(), l.getY(), l.getZ());
    }

    private Logger logger(String pluginName) {
        Logger log = Logger.getAnonymousLogger();
        log.setUseParentHandlers(false);
        String prefix = pluginName == null ? "[console] " : "[console] [" + pluginName + "] ";
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String text = new SimpleFormatter().formatMessage(record);
                if (record.getThrown() != null) text += ": " + record.getThrown();
                emitLines(prefix, text);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return log;
    }

    // Plug-in loading

    private void loadAll(List<Path> paths, Set<String> sharedPackages, boolean placeholderApi) {
        Map<String, Object[]> found = new LinkedHashMap<>();
        for (Path path : paths) {
            try {
                PluginClassLoader loader = new PluginClassLoader(path, sharedPackages, StandInServer.class.getClassLoader());
                loaders.add(loader);
                URL yml = loader.findResource("plugin.yml");
                if (yml == null) throw new IllegalArgumentException("no plugin.yml");
                Map<String, Object> yaml;
                try (InputStream in = yml.openStream()) {
                    yaml = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
                }
                PluginDescriptionFile description = new PluginDescriptionFile(yaml);
                found.put(description.getName(), new Object[] {description, loader});
            } catch (Exception e) {
                emit("[console] Could not load '" + path + "': " + e);
            }
        }
        if (placeholderApi) {
            Map<String, Object> yaml = Map.of("name", "PlaceholderAPI", "version", "2.11.6", "main",
                    me.clip.placeholderapi.PlaceholderAPIPlugin.class.getName());
            construct(new PluginDescriptionFile(yaml), name -> null, me.clip.placeholderapi.PlaceholderAPIPlugin.class);
        }
        // Dependencies (hard and soft) that are present load first.
        List<String> order = new ArrayList<>();
        Set<String> visiting = new HashSet<>();
        for (String name : found.keySet()) orderPlugin(name, found, order, visiting);
        for (String name : order) {
            PluginDescriptionFile description = (PluginDescriptionFile) found.get(name)[0];
            PluginClassLoader loader = (PluginClassLoader) found.get(name)[1];
            List<String> missing = description.getDepend().stream().filter(d -> pluginManager.getPlugin(d) == null).toList();
            if (!missing.isEmpty()) {
                emit("[console] Could not load " + name + ": missing dependencies " + missing);
                continue;
            }
            // Its class loader also looks in those of the loaded plug-ins it depends on.
            for (String dep : Stream.concat(description.getDepend().stream(), description.getSoftDepend().stream()).toList()) {
                if (found.containsKey(dep)) loader.dependencies.add((PluginClassLoader) found.get(dep)[1]);
            }
            try {
                construct(description, loader::findResource, Class.forName(description.getMain(), true, loader));
            } catch (Throwable e) {
                emit("[console] Could not load " + name + ": " + e);
                e.printStackTrace();
            }
        }
        for (Plugin p : new ArrayList<>(pluginManager.plugins)) {
            try {
                p.onLoad();
            } catch (Throwable e) {
                error("Error occurred while loading " + p.getName() + ": " + e, e);
            }
        }
        for (Plugin p : new ArrayList<>(pluginManager.plugins)) pluginManager.enablePlugin(p);
    }

    private static void orderPlugin(String name, Map<String, Object[]> found, List<String> order, Set<String> visiting) {
        if (order.contains(name) || !found.containsKey(name) || !visiting.add(name)) return;
        PluginDescriptionFile d = (PluginDescriptionFile) found.get(name)[0];
        for (String dep : d.getDepend()) orderPlugin(dep, found, order, visiting);
        for (String dep : d.getSoftDepend()) orderPlugin(dep, found, order, visiting);
        order.add(name);
    }

    private void construct(PluginDescriptionFile description, Function<String, URL> resources, Class<?> main) {
        if (!JavaPlugin.class.isAssignableFrom(main)) throw new IllegalArgumentException(main + " does not extend JavaPlugin");
        File dataFolder = workDir.resolve("plugins").resolve(description.getName()).toFile();
        PluginSetup.offer(new PluginSetup(description, dataFolder, logger(description.getName()), this, resources));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        } finally {
            PluginSetup.offer(null);
        }
        pluginManager.plugins.add(plugin);
        registerCommands(plugin, description);
        registerPermissions(description);
    }

    private void registerCommands(JavaPlugin plugin, PluginDescriptionFile description) {
        description.getCommands().forEach((name, entry) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            if (entry.get("description") != null) command.setDescription(entry.get("description").toString());
            if (entry.get("usage") != null) command.setUsage(entry.get("usage").toString());
            if (entry.get("permission") != null) command.setPermission(entry.get("permission").toString());
            if (entry.get("permission-message") != null) command.setPermissionMessage(entry.get("permission-message").toString());
            List<String> aliases = new ArrayList<>();
            if (entry.get("aliases") instanceof List<?> l) l.forEach(a -> aliases.add(String.valueOf(a)));
            else if (entry.get("aliases") != null) aliases.add(entry.get("aliases").toString());
            command.setAliases(aliases);
            String prefix = plugin.getName().toLowerCase(Locale.ROOT) + ":";
            List<String> labels = new ArrayList<>();
            labels.add(name);
            labels.addAll(aliases);
            for (String label : labels) {
                String key = label.toLowerCase(Locale.ROOT);
                commands.putIfAbsent(key, command);
                commands.putIfAbsent(prefix + key, command);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void registerPermissions(PluginDescriptionFile description) {
        description.getPermissions().forEach((name, entry) -> {
            PermissionDefault def = entry.get("default") == null ? null : PermissionDefault.getByName(entry.get("default").toString());
            Map<String, Boolean> children = new LinkedHashMap<>();
            if (entry.get("children") instanceof Map<?, ?> m) {
                m.forEach((k, v) -> children.put(String.valueOf(k), !(v instanceof Boolean b) || b));
            } else if (entry.get("children") instanceof List<?> l) {
                l.forEach(k -> children.put(String.valueOf(k), true));
            }
            Object desc = entry.get("description");
            try {
                pluginManager.addPermission(new Permission(name, desc == null ? null : desc.toString(), def, children));
            } catch (IllegalArgumentException e) {
                error(description.getName() + ": " + e.getMessage(), null);
            }
        });
    }

    // Commands

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        if (parts.length == 0 || parts[0].isEmpty()) return false;
        String label = parts[0].toLowerCase(Locale.ROOT);
        Command command = commands.get(label);
        if (command == null) return false;
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while running this command.");
            error("Unhandled exception executing '" + commandLine + "': " + e, e);
        }
        return true;
    }

    /** The completions for a line typed after '/': command labels, or the command's own completions. */
    public List<String> tabComplete(CommandSender sender, String line) {
        int space = line.indexOf(' ');
        if (space < 0) {
            Set<String> labels = new TreeSet<>();
            commands.forEach((label, command) -> {
                if (!label.contains(":") && label.startsWith(line.toLowerCase(Locale.ROOT)) && command.testPermissionSilent(sender)) {
                    labels.add(label);
                }
            });
            return new ArrayList<>(labels);
        }
        String label = line.substring(0, space).toLowerCase(Locale.ROOT);
        Command command = commands.get(label);
        if (command == null || !command.testPermissionSilent(sender)) return List.of();
        try {
            List<String> result = command.tabComplete(sender, label, line.substring(space + 1).split(" ", -1));
            return result == null ? List.of() : result;
        } catch (Throwable e) {
            error("Exception when " + sender.getName() + " attempted to tab complete " + line + ": " + e, e);
            return List.of();
        }
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT)) instanceof PluginCommand pc ? pc : null;
    }

    // Players, damage, death

    Player join(String name, boolean op) {
        if (getPlayerExact(name) != null) throw new Verbs.VerbError(name + " is already online");
        Player player = new Player(name, getWorld("world").getSpawnLocation());
        player.setOp(op);
        online.put(player.getUniqueId(), player);
        if (!name.equals(knownNames.put(player.getUniqueId(), name))) {
            try {
                Files.writeString(workDir.resolve("usercache.txt"), player.getUniqueId() + " " + name + "\n",
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        PlayerJoinEvent event = new PlayerJoinEvent(player, Component.text(name + " joined the game", NamedTextColor.YELLOW));
        getPluginManager().callEvent(event);
        if (event.joinMessage() != null) new ArrayList<>(online.values()).forEach(p -> p.sendMessage(event.joinMessage()));
        return player;
    }

    void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, Component.text(player.getName() + " left the game", NamedTextColor.YELLOW));
        getPluginManager().callEvent(event);
        if (player.getOpenInventory().getType() != InventoryType.CRAFTING) player.closeView(false);
        online.remove(player.getUniqueId());
        player.setOnline(false);
        if (event.quitMessage() != null) new ArrayList<>(online.values()).forEach(p -> p.sendMessage(event.quitMessage()));
    }

    /** Ignored during the damage cooldown, in creative/spectator and for non-players. */
    public boolean damage(LivingEntity victim, Entity source, double amount) {
        return damage(victim, source, amount, source == null ? EntityDamageEvent.DamageCause.CUSTOM
                : source instanceof Projectile ? EntityDamageEvent.DamageCause.PROJECTILE : EntityDamageEvent.DamageCause.ENTITY_ATTACK);
    }

    /**
     * The damage becomes the player's last damage cause; a player who hit (or whose projectile or
     * lit TNT did) is the killer, and the attacker's attack cooldown starts again.
     */
    public boolean damage(LivingEntity victim, Entity source, double amount, EntityDamageEvent.DamageCause cause) {
        if (!(victim instanceof Player player) || !player.isOnline()) return false;
        if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) return false;
        // Any hit during the second half of the cooldown is dropped here, whereas vanilla
        // Minecraft still applies a stronger hit in that window, dealing the amount above the last
        // damage.
        if (player.getNoDamageTicks() > player.getMaximumNoDamageTicks() / 2.0) return false;
        EntityDamageEvent event = source != null ? new EntityDamageByEntityEvent(source, player, cause, amount) : new EntityDamageEvent(player, cause, amount);
        getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        player.setLastDamage(event.getFinalDamage());
        player.setLastDamageCause(event);
        player.setNoDamageTicks(player.getMaximumNoDamageTicks());
        if (source instanceof Player killer) {
            player.setKiller(killer);
            killer.standInResetAttackCooldown();
        } else if (source instanceof Projectile projectile && projectile.getShooter() instanceof Player killer) {
            player.setKiller(killer);
        } else if (source instanceof TNTPrimed tnt && tnt.getSource() instanceof Player killer) {
            player.setKiller(killer);
        }
        if (player.getHealth() - event.getFinalDamage() <= 0 && resurrect(player)) return true;
        player.setHealth(Math.max(0, Math.min(player.getMaxHealth(), player.getHealth() - event.getFinalDamage())));
        return true;
    }

    /**
     * A hit that would kill a player holding a totem (main hand first): EntityResurrectEvent; unless
     * it is cancelled, the totem animation plays, the totem is used up, the health is 1 and the
     * totem's effects replace the others.
     */
    private boolean resurrect(Player player) {
        PlayerInventory inventory = player.getInventory();
        EquipmentSlot hand = inventory.getItemInMainHand().hasData(DataComponentTypes.DEATH_PROTECTION) ? EquipmentSlot.HAND
                : inventory.getItemInOffHand().hasData(DataComponentTypes.DEATH_PROTECTION) ? EquipmentSlot.OFF_HAND : null;
        if (hand == null) return false;
        EntityResurrectEvent event = new EntityResurrectEvent(player);
        getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        player.playEffect(EntityEffect.TOTEM_RESURRECT);
        ItemStack totem = inventory.getItem(hand);
        totem.setAmount(totem.getAmount() - 1);
        if (totem.getAmount() <= 0) inventory.setItem(hand, null);
        player.setHealth(1);
        player.clearActivePotionEffects();
        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 900, 1));
        player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 100, 1));
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 800, 0));
        return true;
    }

    /** PlayerDeathEvent (drops, death message, keepInventory), then an immediate respawn. */
    public void die(Player player) {
        if (!player.isOnline() || !dying.add(player.getUniqueId())) return;
        try {
            player.closeInventory();
            List<ItemStack> drops = new ArrayList<>();
            for (ItemStack item : player.getInventory().getContents()) {
                if (item != null) drops.add(item.clone());
            }
            Player killer = player.getKiller();
            Component message = Component.text(killer != null ? player.getName() + " was slain by " + killer.getName()
                    : player.getName() + " died");
            PlayerDeathEvent event = new PlayerDeathEvent(player, drops, message);
            getPluginManager().callEvent(event);
            if (event.deathMessage() != null) new ArrayList<>(online.values()).forEach(p -> p.sendMessage(event.deathMessage()));
            if (!event.getDrops().isEmpty()) {
                emit("[drops " + player.getName() + "] " + String.join(", ",
                        event.getDrops().stream().map(i -> i.getType() + " x" + i.getAmount()).toList()));
            }
            if (!event.getKeepInventory()) player.getInventory().clear();
            player.clearActivePotionEffects();
            PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, getWorld("world").getSpawnLocation());
            player.setKiller(null);
            player.setLastDamageCause(null);
            player.setHealth(player.getMaxHealth());
            player.setFoodLevel(20);
            player.setSaturation(5);
            player.setNoDamageTicks(0);
            getPluginManager().callEvent(respawn);
            player.moveTo(respawn.getRespawnLocation());
            emit("[respawn " + player.getName() + "] " + describe(respawn.getRespawnLocation()));
        } finally {
            dying.remove(player.getUniqueId());
        }
    }

    /** The message goes to every viewer the AsyncChatEvent leaves, through its renderer. */
    void chat(Player player, String text) {
        Set<Audience> viewers = new LinkedHashSet<>(online.values());
        viewers.add(console);
        AsyncChatEvent event = new AsyncChatEvent(player, viewers, Component.text(text));
        getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        for (Audience viewer : event.viewers()) {
            viewer.sendMessage(event.renderer().render(player, Component.text(player.getName()), event.message(), viewer));
        }
    }

    /** One tick: scheduled tasks, then each player's damage cooldown and effect durations. */
    void tick() {
        scheduler.tick();
        for (Player p : new ArrayList<>(online.values())) p.standInTick();
        getWorlds().forEach(World::standInTick);
    }

    // Server

    @Override
    public Plugins getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Player getPlayer(UUID id) {
        return online.get(id);
    }

    /** Exact name (any case) first, then the only online name starting with it. */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        Player found = null;
        for (Player p : online.values()) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT))) {
                // An ambiguous prefix gives null here, whereas Bukkit picks, among the online
                // names starting with it, the one closest in length to the name given.
                if (found != null) return null;
                found = p;
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (Player p : online.values()) {
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot: players who join or quit later don't show in it, unlike Bukkit, whose
        // collection is a live read-only view of the online players.
        return List.copyOf(online.values());
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player p = online.get(id);
        return p != null ? p : new Offline(id, knownNames.get(id));
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player p = getPlayerExact(name);
        return p != null ? p : new Offline(Player.offlineUuid(name), name);
    }

    private record Offline(UUID id, String name) implements OfflinePlayer {
        @Override
        public String getName() {
            return name;
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }

        @Override
        public boolean isOnline() {
            return false;
        }

        @Override
        public Player getPlayer() {
            return null;
        }

        @Override
        public boolean hasPlayedBefore() {
            return current().knownNames.containsKey(id);
        }
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** Loads the world of that name, made empty when new (stand-in worlds are kept in memory only). */
    @Override
    public World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), World::new);
    }

    @Override
    public List<World> getWorlds() {
        return List.copyOf(worlds.values());
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboards;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** To every online player and the console. */
    @Override
    public int broadcast(Component message) {
        List<Player> players = new ArrayList<>(online.values());
        players.forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size, Component title) {
        if (size < 9 || size > 54 || size % 9 != 0) throw new IllegalArgumentException("Chest size must be a multiple of 9 between 9 and 54, was " + size);
        return new Inventory(holder, InventoryType.CHEST, size, title);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public boolean isPrimaryThread() {
        // Always true, from any thread, unlike Paper, which answers true only on the main server
        // thread.
        return true;
    }

    /** The console: its messages print as "[console] ...". */
    private final class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            emitLines("[console] ", stripLegacy(message));
        }

        @Override
        public void sendMessage(Component message) {
            emitLines("[console] ", plain(message));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void sendMessage(Identity source, Component message, MessageType type) {
            sendMessage(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public Server getServer() {
            return StandInServer.this;
        }

        @Override
        public boolean hasPermission(String node) {
            // Always true here, unlike Bukkit's console, which as an operator is still refused
            // permissions whose default is false or not op.
            return true;
        }

        @Override
        public boolean hasPermission(Permission permission) {
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public void setOp(boolean op) {
            throw new UnsupportedOperationException("The console is always op");
        }
    }
}
