// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.audience.MessageType;
import net.kyori.adventure.identity.Identity;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import io.papermc.paper.datacomponent.DataComponentTypes;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

import standin.StandInServer;

/** The UUID comes from the name, so a player who joins again keeps it. */
public class Player extends HumanEntity implements OfflinePlayer, CommandSender {
    private final Map<String, Boolean> grants = new LinkedHashMap<>();
    private final Set<UUID> hidden = new HashSet<>();
    private final Set<UUID> unlisted = new HashSet<>();
    private boolean op;
    private boolean online = true;
    private Scoreboard scoreboard;
    private int foodLevel = 20;
    private float saturation = 5;
    private boolean allowFlight;
    private float flySpeed = 0.1f;
    private long playerTime;
    private Location compassTarget;
    private int ping;
    private Component listName;
    private boolean sneaking;
    private int level;
    private float exp;

    public Player(String name, Location location) {
        super(name, EntityType.PLAYER, offlineUuid(name), location);
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    /** Stand-in: set false on quit. */
    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public boolean hasPlayedBefore() {
        // Always true here; the server gives false for a player on their first join.
        return true;
    }

    @Override
    public Server getServer() {
        return StandInServer.current();
    }

    // Messages: every line is printed as "[to <name>] <plain text>".

    @Override
    public void sendMessage(String message) {
        StandInServer.current().emitLines("[to " + getName() + "] ", StandInServer.stripLegacy(message));
    }

    @Override
    public void sendMessage(Component message) {
        StandInServer.current().emitLines("[to " + getName() + "] ", StandInServer.plain(message));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void sendMessage(Identity source, Component message, MessageType type) {
        sendMessage(message);
    }

    @Override
    public void sendActionBar(Component message) {
        StandInServer.current().emit("[actionbar " + getName() + "] " + StandInServer.plain(message));
    }

    @Override
    public void showTitle(Title title) {
        StandInServer.current().emit("[title " + getName() + "] " + StandInServer.plain(title.title()) + " | "
                + StandInServer.plain(title.subtitle()));
    }

    public boolean performCommand(String command) {
        return StandInServer.current().dispatchCommand(this, command);
    }

    // Permissions

    @Override
    public boolean hasPermission(String node) {
        return StandInServer.current().getPluginManager().hasPermission(this, node);
    }

    @Override
    public boolean hasPermission(Permission permission) {
        return hasPermission(permission.getName());
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean op) {
        this.op = op;
    }

    /** Stand-in: the explicit grants (the console's perm verb), node to value. */
    public Map<String, Boolean> getGrants() {
        return grants;
    }

    public void grant(String node, boolean value) {
        grants.put(node.toLowerCase(Locale.ROOT), value);
    }

    // Movement, health, food

    @Override
    public boolean teleport(Location to) {
        return teleport(to, TeleportCause.PLUGIN);
    }

    /** Fires PlayerTeleportEvent; prints [tp name] world x y z. */
    public boolean teleport(Location to, TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to.clone(), cause);
        StandInServer.current().getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        location = event.getTo().clone();
        StandInServer.current().emit("[tp " + getName() + "] " + StandInServer.describe(location));
        return true;
    }

    /** Stand-in: a move with no event (the console's tp verb fires PlayerMoveEvent itself). */
    public void moveTo(Location to) {
        location = to.clone();
    }

    /** Zero health kills the player (death, then respawn). */
    @Override
    public void setHealth(double health) {
        super.setHealth(health);
        if (health <= 0) StandInServer.current().die(this);
    }

    private int regenTicks;

    /**
     * Stand-in natural regeneration: a fed player (food 18 or more) below full health regains one
     * health every 80 ticks, each costing a food point (EntityRegainHealthEvent SATIATED, then
     * FoodLevelChangeEvent).
     */
    @Override
    public void standInTick() {
        super.standInTick();
        if (getFoodLevel() < 18 || getHealth() <= 0 || getHealth() >= getMaxHealth() || ++regenTicks < 80) return;
        // Each heal here takes one food point at once and never uses saturation. On the server the
        // heal adds exhaustion, which drains saturation before food, and a full food bar with
        // saturation left heals every 10 ticks.
        regenTicks = 0;
        EntityRegainHealthEvent regain = new EntityRegainHealthEvent(this, 1, EntityRegainHealthEvent.RegainReason.SATIATED);
        Bukkit.getPluginManager().callEvent(regain);
        if (regain.isCancelled()) return;
        setHealth(Math.min(getMaxHealth(), getHealth() + regain.getAmount()));
        FoodLevelChangeEvent food = new FoodLevelChangeEvent(this, getFoodLevel() - 1);
        Bukkit.getPluginManager().callEvent(food);
        if (!food.isCancelled()) setFoodLevel(food.getFoodLevel());
    }

    /** PlayerVelocityEvent first: cancelled, the player keeps the velocity they had. */
    @Override
    public void setVelocity(Vector velocity) {
        PlayerVelocityEvent event = new PlayerVelocityEvent(this, velocity);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) super.setVelocity(velocity);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int level) {
        foodLevel = Math.max(0, Math.min(20, level));
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float value) {
        saturation = value;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    /** From -1 to 1; players fly at 0.1. */
    public void setFlySpeed(float value) {
        if (value < -1 || value > 1) throw new IllegalArgumentException(value + " is not between -1 and 1");
        flySpeed = value;
    }

    /** The player's own time of day; the stand-in keeps a fixed one (relative is not modelled). */
    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
    }

    public long getPlayerTime() {
        return playerTime;
    }

    /** Where the player's compass points; null until a plug-in sets it. */
    public void setCompassTarget(Location location) {
        compassTarget = location.clone();
    }

    public Location getCompassTarget() {
        return compassTarget;
    }

    /** The name shown in the tab list: the player's own unless a plug-in sets one (null: their own again). */
    public Component playerListName() {
        return listName != null ? listName : Component.text(getName());
    }

    /** Stand-in: the tab list name a plug-in set, null when none (the client then decorates the name by its team). */
    public Component standInListName() {
        return listName;
    }

    public void playerListName(Component name) {
        listName = name;
    }

    /** Stand-in players are in the server's own process: no network delay unless the console's ping verb sets one. */
    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    /**
     * The body is empty in this stub; the server sends the whole inventory to the client again.
     */
    public void updateInventory() {
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** Printed as [sound name] key volume pitch: only this player hears it. */
    public void playSound(Location location, String sound, float volume, float pitch) {
        // The location is ignored in this stub; on the server the sound comes from that position.
        StandInServer.current().emit("[sound " + getName() + "] " + sound + " " + volume + " " + pitch);
    }

    /** Printed as [totem name] and the material the animation shows: the death-protecting item in the main or off hand. */
    public void playEffect(EntityEffect effect) {
        // The effect argument is ignored, so every effect is printed as the totem animation; the
        // server plays whichever effect it is given.
        ItemStack shown = getInventory().getItemInMainHand();
        if (shown == null || !shown.hasData(DataComponentTypes.DEATH_PROTECTION)) shown = getInventory().getItemInOffHand();
        StandInServer.current().emit("[totem " + getName() + "] " + (shown != null && shown.hasData(DataComponentTypes.DEATH_PROTECTION)
                ? shown.getType() : Material.TOTEM_OF_UNDYING));
    }

    // The experience bar: the level and the bar's fill from 0 to 1 (the hotbar verb shows them).

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        if (exp < 0 || exp > 1) throw new IllegalArgumentException("Experience progress must be between 0 and 1, was " + exp);
        this.exp = exp;
    }

    // Visibility and scoreboard

    public void hidePlayer(Plugin plugin, Player other) {
        hideEntity(plugin, other);
    }

    public void showPlayer(Plugin plugin, Player other) {
        showEntity(plugin, other);
    }

    /** A hidden player leaves this player's tab list too, as on the server; shown again, they are back in it. */
    public void hideEntity(Plugin plugin, Entity entity) {
        // The plugin is not recorded, so one showEntity from any plug-in undoes every hide. The
        // server keeps the entity hidden until each plug-in that hid it has shown it again.
        hidden.add(entity.getUniqueId());
        unlisted.add(entity.getUniqueId());
    }

    public void showEntity(Plugin plugin, Entity entity) {
        hidden.remove(entity.getUniqueId());
        unlisted.remove(entity.getUniqueId());
    }

    /** Whether the other player is in this player's tab list (the console's tablist verb). */
    public boolean isListed(Player other) {
        return !unlisted.contains(other.getUniqueId());
    }

    /** Puts the other player in this player's tab list; the stand-in lists a hidden player too. */
    public boolean listPlayer(Player other) {
        return unlisted.remove(other.getUniqueId());
    }

    public boolean unlistPlayer(Player other) {
        return unlisted.add(other.getUniqueId());
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other.getUniqueId());
    }

    public Scoreboard getScoreboard() {
        return scoreboard != null ? scoreboard : StandInServer.current().getScoreboardManager().getMainScoreboard();
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Player p && p.getUniqueId().equals(getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return "Player{" + getName() + "}";
    }
}
