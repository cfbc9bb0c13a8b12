/*
 * Holds the live state of one arena's FFA: each player's ladder, spectators, kill streaks,
 * per-join session counts, combat tags, kit-choice timers, placed blocks and the nametag displays
 * over each player. FfaManager drives it. Its event handlers call join, tag, handleDeath, giveKit
 * and removePlayer, one timer calls second once a second and another calls moveNametags every
 * tick. The per-player maps are filled on join or first use and all cleared together in
 * removePlayer, and handleDeath clears the victim's streak and tag. Arena rule getters read the
 * arena's data and fall back to the FFA settings when a value is unset.
 */
package dev.obvivan.practice.manager.fight.ffa.game;

import dev.obvivan.api.event.FfaRemovePlayerEvent;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaType;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.nametag.NametagManager;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.profile.statistics.FfaStats;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.PapiUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.TextDisplay;
import org.bukkit.inventory.ItemStack;

/**
 * The FFA of an FFA arena: players join one by one with a ladder's kit at the arena's FFA
 * positions, fight anyone there and come back after a death. Kills, deaths and streaks go to
 * their FFA stats; a hit tags both players in combat (settings FFA.COMBAT-LOG).
 */
@Getter
public class Ffa implements dev.obvivan.api.interfaces.Ffa, Spectatable {

    private final FfaArena arena;
    /**
     * Each player with the ladder whose kit they fight with.
     */
    private final Map<Player, NormalLadder> players = new LinkedHashMap<>();
    private final List<Player> spectators = new ArrayList<>();
    /**
     * Kills since the player's last death.
     */
    private final Map<Player, Integer> streaks = new HashMap<>();
    /**
     * Kills, deaths and best streak since the player joined.
     */
    private final Map<Player, int[]> sessions = new HashMap<>();
    /**
     * Seconds each tagged player stays in combat, and who hit them last.
     */
    private final Map<Player, Integer> combat = new HashMap<>();
    private final Map<Player, Player> lastAttackers = new HashMap<>();
    /**
     * Blocks placed since the last rollback, and the seconds since it (build arenas).
     */
    private final Set<Block> placedBlocks = new HashSet<>();
    /**
     * Counts only for build or blowable arenas and goes back to 0 at each rollback.
     */
    private int rollbackSeconds;
    /**
     * Seconds left to players choosing among their kits before they get the ladder's.
     */
    private final Map<Player, Integer> kitSelection = new HashMap<>();
    /**
     * The NAMETAG lines over each player: TOP-LINE above the name, BOTTOM-LINE below it.
     */
    private final Map<Player, TextDisplay[]> nametags = new HashMap<>();
    /**
     * One height per line, in the same order as each player's display array.
     */
    private static final double[] NAMETAG_HEIGHTS = {2.55, 2.05};

    public Ffa(FfaArena arena) {
        this.arena = arena;
    }

    private static SettingsConfig.Ffa settings() {
        return PracticeConfig.settings().getFfa();
    }

    private static LanguageConfig.Ffa language() {
        return PracticeConfig.language().getFfa();
    }

    // The arena's rules; unset ones take the settings' defaults.

    public boolean isHealthResetOnKill() {
        ArenaData data = arena.getData();
        return data.getHealthResetOnKill() != null ? data.getHealthResetOnKill() : settings().isHealthResetOnKill();
    }

    public boolean isReKitAfterKill() {
        // Unlike the health and drop rules, an unset value means off; there is no settings
        // default.
        return Boolean.TRUE.equals(arena.getData().getReKitAfterKill());
    }

    public boolean isLobbyAfterDeath() {
        return Boolean.TRUE.equals(arena.getData().getLobbyAfterDeath());
    }

    public boolean isHealthBelowName() {
        ArenaData data = arena.getData();
        return data.getHealthBelowName() != null ? data.getHealthBelowName() : settings().isHealthBelowName();
    }

    /**
     * Health below the name: every player's health on every player's board.
     */
    public void showHealth() {
        if (isHealthBelowName()) players.keySet().forEach(player -> Match.setHealthScore(players.keySet(), player, player.getHealth()));
    }

    /**
     * Blowable: explosions break the arena's blocks, which the rollback puts back.
     */
    public boolean isMapBlowable() {
        return Boolean.TRUE.equals(arena.getData().getMapBlowable());
    }

    public boolean isAllowDropItems() {
        ArenaData data = arena.getData();
        return data.getAllowDropItems() != null ? data.getAllowDropItems() : settings().isAllowDropItems();
    }

    public void join(Player player, NormalLadder ladder) {
        // The ladder has to be stored before spawn, because giveKit reads it from this map.
        players.put(player, ladder);
        sessions.put(player, new int[3]);
        ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.FFA);
        spawn(player);
        sendMessage(language().getGame().getPlayerJoin().replace("%player%", player.getName()), true);
        SpectatorManager.updateMenu();
    }

    public Location getPosition() {
        List<Location> positions = arena.getFfaPositions();
        // A random FFA position, cloned so callers can change it. An arena with no positions makes
        // nextInt throw.
        return positions.get(ThreadLocalRandom.current().nextInt(positions.size())).clone();
    }

    public void spawn(Player player) {
        player.teleport(getPosition());
        giveKit(player);
    }

    public void giveKit(Player player) {
        player.closeInventory();
        InventoryManager.getInstance().clearInventory(player);
        reset(player);
        PlayerKitManager.getInstance().giveKit(player, players.get(player), false);
        // The countdown starts only when the kit manager puts the player into choosing among their
        // own kits. second counts it down.
        if (PlayerKitManager.getInstance().isChoosingKit(player)) kitSelection.put(player, settings().getCustomKitSelectionTime());
        showHealth();
    }

    public void setLadder(Player player, NormalLadder ladder) {
        players.put(player, ladder);
        giveKit(player);
    }

    public boolean isInCombat(Player player) {
        return combat.containsKey(player);
    }

    public void tag(Player attacker, Player victim) {
        // The last attacker is kept even with the combat log off, but it is read only for a tagged
        // player who quits.
        lastAttackers.put(victim, attacker);
        if (!settings().getCombatLog().isEnabled()) return;
        // Both sides get the full duration again on every hit.
        combat.put(attacker, settings().getCombatLog().getTagDuration());
        combat.put(victim, settings().getCombatLog().getTagDuration());
    }

    /**
     * A second passed: combat tags run down, shown in the action bar; kit choices run out (FFA
     * CUSTOM-KIT-SELECTION-TIME); a build or blowable arena is put back every ROLLBACK.SECONDS.
     */
    public void second() {
        SettingsConfig.Ffa.CombatLog combatLog = settings().getCombatLog();
        for (Map.Entry<Player, Integer> entry : new ArrayList<>(combat.entrySet())) {
            if (combatLog.isActionBar()) {
                // The shown value is the one before the decrement. A tag of 3 shows 3, 2 and 1,
                // and is removed on the pass that shows 1.
                entry.getKey().sendActionBar(Common.deserializeMiniMessage(combatLog.getActionBarMsg().replace("%remaining%", String.valueOf(entry.getValue()))));
            }
            if (entry.getValue() <= 1) combat.remove(entry.getKey());
            else entry.setValue(entry.getValue() - 1);
        }
        for (Map.Entry<Player, Integer> entry : new ArrayList<>(kitSelection.entrySet())) {
            // A player who finished choosing on their own is dropped from the countdown.
            if (!PlayerKitManager.getInstance().isChoosingKit(entry.getKey())) kitSelection.remove(entry.getKey());
            else if (entry.getValue() > 1) kitSelection.put(entry.getKey(), entry.getValue() - 1);
            else {
                kitSelection.remove(entry.getKey());
                // With a selection time of 10, the default kit comes on the tenth pass: values 10
                // to 2 are decremented, and the value 1 triggers the default.
                PlayerKitManager.getInstance().giveDefaultKit(entry.getKey());
            }
        }
        SettingsConfig.Ffa.Nametag nametag = settings().getNametag();
        nametags.forEach((player, displays) -> {
            if (displays[0] != null) displays[0].text(PapiUtil.format(player, nametag.getTopLine()));
            if (displays[1] != null) displays[1].text(PapiUtil.format(player, nametag.getBottomLine()));
        });
        SettingsConfig.Ffa.Rollback rollback = settings().getRollback();
        // The pre-increment counts this pass. With SECONDS at 300, the arena is restored on every
        // 300th pass.
        if ((arena.isBuild() || isMapBlowable()) && ++rollbackSeconds >= rollback.getSeconds()) {
            rollbackSeconds = 0;
            arena.restore();
            placedBlocks.clear();
            // Everyone is sent to a fresh random position, each getting their own.
            if (rollback.isTeleportToSpawn()) players.keySet().forEach(player -> player.teleport(getPosition()));
        }
    }

    /**
     * Every tick: the NAMETAG lines follow their players, spawned when first needed; their text (with
     * PlaceholderAPI placeholders) is set each second.
     */
    public void moveNametags() {
        SettingsConfig.Ffa.Nametag config = settings().getNametag();
        String[] lines = {config.getTopLine(), config.getBottomLine()};
        // An empty line gets no display.
        boolean[] shown = {!lines[0].isEmpty(), !lines[1].isEmpty()};
        for (Player player : players.keySet()) {
            // The display array is created empty on first use. NametagManager.follow receives it
            // with the heights, visibility flags and a text supplier per line index.
            NametagManager.follow(player, nametags.computeIfAbsent(player, key -> new TextDisplay[2]), NAMETAG_HEIGHTS, shown,
                    config.isTextShadow(), config.getBackground(), i -> PapiUtil.format(player, lines[i]));
        }
    }

    /**
     * The victim died (or logged out in combat); the killer, when in this FFA, gets the kill.
     */
    public void handleDeath(Player victim, Player killer, boolean combatLog) {
        combat.remove(victim);
        lastAttackers.remove(victim);
        streaks.remove(victim);
        // The victim must be a current player, since their session array is read.
        sessions.get(victim)[1]++;
        Profile victimProfile = ProfileManager.getInstance().getProfile(victim);
        victimProfile.getStats().getFfaStats().increaseDeaths();
        save(victimProfile);
        // A suicide, an unknown killer or a killer outside this FFA counts only as a death, with a
        // death message without a killer.
        if (killer == null || killer.equals(victim) || !players.containsKey(killer)) {
            sendMessage(FightUtil.deathMessage(victim, null, null), true);
            return;
        }
        Profile profile = ProfileManager.getInstance().getProfile(killer);
        FfaStats stats = profile.getStats().getFfaStats();
        stats.increaseKills();
        // merge starts a streak at 1 or adds one. For example, a streak of 2 becomes 3, and that
        // is passed on as a possible best.
        int streak = streaks.merge(killer, 1, Integer::sum);
        stats.updateBestKillStreak(streak);
        int[] session = sessions.get(killer);
        session[0]++;
        session[2] = Math.max(session[2], streak);
        save(profile);
        if (isHealthResetOnKill()) killer.setHealth(killer.getMaxHealth());
        // giveKit also resets health, food and effects, and may start a new kit choice.
        if (isReKitAfterKill()) giveKit(killer);
        showHealth();
        // Only the killer's tag may be cleared here; the victim's was removed at the start.
        if (settings().getCombatLog().isClearOnKill()) combat.remove(killer);
        // A combat-log quit gets its own message naming both players; otherwise the usual death
        // message names the killer.
        sendMessage(combatLog ? PracticeConfig.language().getFight().getDeathMessages().getCombatLogQuit().replace("%player%", victim.getName())
                .replace("%killer%", killer.getName()) : FightUtil.deathMessage(victim, killer, null), true);
    }

    private static void save(Profile profile) {
        profile.save();
        LeaderboardManager.getInstance().update(profile);
    }

    /**
     * The player leaves (command, quit, lobby after death); FfaRemovePlayerEvent tells listeners.
     */
    public void removePlayer(Player player, boolean quit) {
        // Returns early for someone not in this FFA, so a second call does nothing.
        if (players.remove(player) == null) return;
        // The leaving player is added back to the list so the health scores are cleared both ways:
        // theirs from everyone's boards and everyone's from theirs.
        List<Player> everyone = new ArrayList<>(players.keySet());
        everyone.add(player);
        Match.removeHealthScores(everyone, List.of(player));
        Match.removeHealthScores(List.of(player), everyone);
        kitSelection.remove(player);
        NametagManager.remove(nametags.remove(player));
        streaks.remove(player);
        sessions.remove(player);
        combat.remove(player);
        lastAttackers.remove(player);
        // Listeners run after the player's state is gone but before the leave message and the
        // lobby status.
        Bukkit.getPluginManager().callEvent(new FfaRemovePlayerEvent(this, player));
        String message = language().getGame().getPlayerLeave().replace("%player%", player.getName());
        sendMessage(message, true);
        ProfileManager.getInstance().getProfile(player).setStatus(ProfileStatus.LOBBY);
        if (!quit) {
            // A leaving player who isn't quitting also gets the leave message, because they are no
            // longer in the broadcast list.
            Common.sendMmMessage(player, message);
            reset(player);
            ProfileManager.getInstance().toLobby(player);
        }
        SpectatorManager.updateMenu();
    }

    private static void reset(Player player) {
        player.setHealth(player.getMaxHealth());
        // 20 is a full food bar.
        player.setFoodLevel(20);
        player.clearActivePotionEffects();
    }

    // Spectating

    @Override
    public void sendMessage(String message, boolean toSpectators) {
        players.keySet().forEach(player -> Common.sendMmMessage(player, message));
        // Players always get the message; spectators only when toSpectators is set.
        if (toSpectators) spectators.forEach(player -> Common.sendMmMessage(player, message));
    }

    @Override
    public void addSpectator(Player spectator, Player target, boolean silent, boolean teleport) {
        // Nothing happens when the spectator manager refuses.
        if (!SpectatorManager.getInstance().startSpectating(spectator, this, InventoryType.SPECTATOR_FFA)) return;
        spectators.add(spectator);
        if (!silent) sendMessage(language().getGame().getSpectateStart().replace("%player%", spectator.getName()), true);
        Location position = arena.getData().getSpectatorPosition();
        // The destination is the target player if given, then the arena's spectator position, then
        // a random FFA position.
        if (teleport) spectator.teleport(target != null ? target.getLocation() : position != null ? position.clone() : getPosition());
    }

    @Override
    public void removeSpectator(Player spectator) {
        // stopSpectating runs only for someone who was spectating this FFA.
        if (spectators.remove(spectator)) SpectatorManager.getInstance().stopSpectating(spectator);
    }

    @Override
    public boolean canDisplay() {
        // An FFA without players isn't offered in the spectator menu.
        return !players.isEmpty();
    }

    @Override
    public GuiItem getSpectatorMenuItem() {
        Guis.SpectatorMenu.Icons.FfaIcon icon = PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getFfaIcon();
        // The arena's icon is cloned so the GUI item never changes the stored one.
        ItemStack item = arena.getData().getIcon() != null ? arena.getData().getIcon().clone() : new ItemStack(ArenaType.FFA.getIcon());
        return new GuiItem(item).setName(icon.getName()).setLore(icon.getLore())
                .replace("%build_status%", arena.isBuild() ? icon.getBuildStatus().getEnabled() : icon.getBuildStatus().getDisabled())
                .replace("%arena%", arena.getName()).replace("%players%", String.valueOf(players.size()))
                .replace("%spectators%", String.valueOf(spectators.size()));
    }
}
