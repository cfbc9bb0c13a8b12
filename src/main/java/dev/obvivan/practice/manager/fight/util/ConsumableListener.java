/*
 * Changes how fighting players use soup and potions: a right-click with stew heals at once instead
 * of the normal interaction, and a drunk potion's empty bottle is cleared from the hand a tick
 * later. Both handlers act only for players whose profile status is a fighting one.
 */
package dev.obvivan.practice.manager.fight.util;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Soup and potions of the players fighting in a match, FFA or event (MATCH-SETTINGS.SOUP and
 * REMOVE-EMPTY-BOTTLE).
 */
public class ConsumableListener implements Listener {

    /**
     * Any other status, or no profile at all, is not fighting and keeps vanilla behaviour.
     */
    private static final Set<ProfileStatus> FIGHTING = Set.of(ProfileStatus.MATCH, ProfileStatus.FFA, ProfileStatus.EVENT);

    private static boolean fighting(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        return profile != null && FIGHTING.contains(profile.getStatus());
    }

    /**
     * Right-clicked mushroom stew heals SOUP.HEAL health points (up to the maximum) and leaves an
     * empty bowl; at full health nothing happens.
     */
    @EventHandler
    public void onSoup(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        ItemStack item = e.getItem();
        // Returning at full health leaves the event untouched, so the stew is not used up.
        if (!e.getAction().isRightClick() || item == null || item.getType() != Material.MUSHROOM_STEW || !fighting(player)
                || player.getHealth() >= player.getMaxHealth()) return;
        // Cancelled so the normal use of the click does not run alongside the heal.
        e.setCancelled(true);
        player.heal(PracticeConfig.settings().getMatchSettings().getSoup().getHeal(), EntityRegainHealthEvent.RegainReason.EATING);
        // The bowl goes into the hand that clicked, so stew held in the off hand becomes an
        // off-hand bowl.
        player.getInventory().setItem(e.getHand(), new ItemStack(Material.BOWL));
    }

    /**
     * The glass bottle a drunk potion leaves in the hand disappears.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDrink(PlayerItemConsumeEvent e) {
        Player player = e.getPlayer();
        // MONITOR with ignoreCancelled means only a drink that went through is handled.
        if (e.getItem().getType() != Material.POTION || !fighting(player) || !PracticeConfig.settings().getMatchSettings().isRemoveEmptyBottle()) return;
        // Waits a tick because the server places the bottle after the event; the type check leaves
        // any other item that ended up in that hand.
        Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> {
            if (player.getInventory().getItem(e.getHand()).getType() == Material.GLASS_BOTTLE) player.getInventory().setItem(e.getHand(), null);
        });
    }
}
