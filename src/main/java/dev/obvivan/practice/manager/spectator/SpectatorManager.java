/*
 * Moves players into and out of spectating matches, events and FFAs, and serves the spectator
 * items. startSpectating is called by a target before it adds the player to its own spectator
 * list; stopSpectating runs after the target has let them go. The current target is always found
 * by scanning every target's spectator list, so those lists are the only record of who watches
 * what. A quit removes the player from that list.
 */
package dev.obvivan.practice.manager.spectator;

import dev.obvivan.api.event.spectate.start.SpectateStartEvent;
import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.PlayerInventoryGui;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.staffitems.PlayerInventoryInvItem;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.cooldown.CooldownObject;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;
import dev.obvivan.practice.util.entityhider.PlayerHider;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Starts and stops spectating for matches, events and FFAs, and runs the spectator menu and the
 * random match item.
 */
public class SpectatorManager implements Listener {

    private static SpectatorManager instance;

    public static SpectatorManager getInstance() {
        if (instance == null) {
            instance = new SpectatorManager();
        }
        return instance;
    }

    private SpectatorManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * What the player spectates; null when nothing.
     */
    public Spectatable getSpectatable(Player player) {
        // The first target whose spectator list holds the player wins.
        for (Spectatable spectatable : FightUtil.getSpectatables()) {
            if (spectatable.getSpectators().contains(player)) return spectatable;
        }
        return null;
    }

    /**
     * Opens the spectator menu, rebuilt first so its counts and durations are current.
     */
    public void spectateMenuUse(Player player) {
        if (!PracticeConfig.settings().getSpectatorSettings().isSpectatorMenu()) return;
        Gui gui = GuiManager.getInstance().searchGui(GuiType.Spectator_Menu);
        // The menu is rebuilt on every use before it opens.
        gui.update();
        gui.open(player);
    }

    /**
     * Whether the player's cooldown holds; if so the message is sent with the seconds left.
     */
    public static boolean onCooldown(Player player, CooldownObject object, String message) {
        if (!PlayerCooldown.isActive(player, object)) return false;
        // Milliseconds left are rounded up. For example, 1200 ms shows 2 seconds and 1000 ms shows
        // 1, which uses the one-second word.
        int seconds = (int) Math.ceil(PlayerCooldown.getLeft(player, object) / 1000.0);
        LanguageConfig.SecondName names = PracticeConfig.language().getSecondName();
        Common.sendMmMessage(player, message.replace("%seconds%", String.valueOf(seconds))
                .replace("%secondName%", seconds == 1 ? names.getOneSecond() : names.getMoreThanOneSecond()));
        return true;
    }

    /**
     * Spectates a random live match other than the one watched now; staff join it unannounced.
     */
    public static void spectateRandomMatchItemUse(Player player) {
        LanguageConfig.Spectate language = PracticeConfig.language().getSpectate();
        if (onCooldown(player, CooldownObject.RANDOM_MATCH, language.getRandomMatchCooldown())) return;
        List<Match> matches = MatchManager.getInstance().getMatches().stream().filter(Match::canDisplay).toList();
        Spectatable current = getInstance().getSpectatable(player);
        // The match being watched is left out of the choice.
        List<Match> others = matches.stream().filter(match -> match != current).toList();
        if (others.isEmpty()) {
            // With no displayable matches at all, the no-match message is sent. When the only one
            // is the one being watched, the player gets the "only one to spectate" message.
            Common.sendMmMessage(player, matches.isEmpty() ? language.getNoMatch() : language.getMatch().getOnlyOneToSpectate());
            return;
        }
        // The cooldown starts only after a match was found, so a failed try costs nothing.
        PlayerCooldown.addCooldown(player, CooldownObject.RANDOM_MATCH, PracticeConfig.settings().getSpectatorSettings().getRandomMatchCooldown());
        // The match is picked uniformly at random; the profile's staff mode is passed along.
        others.get(ThreadLocalRandom.current().nextInt(others.size()))
                .addSpectator(player, null, ProfileManager.getInstance().getProfile(player).isStaffMode(), true);
    }

    /**
     * Fires SpectateStartEvent, then leaves what the player watched before and makes them a hidden
     * spectator with the hotbar; false when refused or cancelled. The spectatable adds them to its
     * list after.
     */
    public boolean startSpectating(Player player, Spectatable spectatable, InventoryType hotbar) {
        Spectatable current = getSpectatable(player);
        // Asking for the target already being watched is refused before any event fires.
        if (current == spectatable) {
            Common.sendMmMessage(player, PracticeConfig.language().getSpectate().getMatch().getAlreadySpectating());
            return false;
        }
        SpectateStartEvent event = new SpectateStartEvent(player, spectatable);
        Bukkit.getPluginManager().callEvent(event);
        // The event fires before any state change, so a cancel leaves the player exactly as
        // before.
        if (event.isCancelled()) return false;
        // The player is taken off the previous target's list here, so they are on only one list at
        // a time; the new target adds them itself.
        if (current != null) current.getSpectators().remove(player);
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // Staff stay in staff mode while they watch, with the staff hotbar.
        if (!profile.isStaffMode()) profile.setStatus(ProfileStatus.SPECTATE);
        player.closeInventory();
        InventoryManager.getInstance().setInventory(player, profile.isStaffMode() ? InventoryType.STAFF_MODE : hotbar);
        player.setAllowFlight(true);
        // SPECTATOR-SPEED and STAFF-SPECTATOR-SPEED run from 1 to 10; 1 is the normal 0.1.
        double speed = profile.isStaffMode() ? PracticeConfig.settings().getStaffMode().getStaffSpectatorSpeed()
                : PracticeConfig.settings().getSpectatorSettings().getSpectatorSpeed();
        // The value is clamped to 1..10 and then divided by 10. For example, 3 gives 0.3 and 15
        // gives 1.0.
        player.setFlySpeed((float) Math.clamp(speed, 1, 10) / 10);
        PlayerHider.getInstance().hideSpectator(player);
        return true;
    }

    /**
     * After the spectatable let the player go: back to the lobby, staff to the staff hotbar.
     */
    public void stopSpectating(Player player) {
        PlayerHider.getInstance().showSpectator(player);
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // Flight goes back to the player's own profile setting, and the speed back to the normal
        // 0.1.
        player.setAllowFlight(profile.isFlying());
        player.setFlySpeed(0.1f);
        ProfileManager.getInstance().toLobby(player);
        // The staff hotbar is set after toLobby, so it is the last inventory applied.
        if (profile.isStaffMode()) InventoryManager.getInstance().setStaffModeInventory(player);
        else profile.setStatus(ProfileStatus.LOBBY);
    }

    /**
     * Rebuilds the spectator menu; called when a match, event or FFA starts or ends.
     */
    public static void updateMenu() {
        Gui gui = GuiManager.getInstance().searchGui(GuiType.Spectator_Menu);
        // The menu may not exist; in that case nothing is rebuilt.
        if (gui != null) gui.update();
    }

    /**
     * A right-click on a player with the staff PLAYER-INVENTORY item opens their inventory.
     */
    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent e) {
        Inventory inventory = InventoryManager.getInstance().getInventory(e.getPlayer());
        int slot = e.getPlayer().getInventory().getHeldItemSlot();
        if (!(e.getRightClicked() instanceof Player target) || inventory == null
                || inventory.getInvItems().stream().noneMatch(item -> item instanceof PlayerInventoryInvItem && item.getSlot() == slot)) return;
        // Cancelling stops the normal interaction with the clicked player.
        e.setCancelled(true);
        new PlayerInventoryGui(target).open(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Spectatable spectatable = getSpectatable(e.getPlayer());
        // Only the list entry is removed; stopSpectating is not called for a player who quits.
        if (spectatable != null) spectatable.getSpectators().remove(e.getPlayer());
    }
}
