/*
 * Builds a hotbar item from the "TARGETS" entry of the match spectator config. A click first
 * checks a permission, then opens a new targets GUI for the match the player is spectating.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.gui.guis.SpectatorTargetsGui;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * {@link InvItem} to open spectator gui with the players of the spectated match.
 */
public class SpectatorTargetsInvItem extends InvItem {

    public SpectatorTargetsInvItem() {
        super(PracticeConfig.inventories().getSpectator().getMatch().getNormal().get("TARGETS"));
    }

    @Override
    public void handleClickEvent(Player player) {
        // Players without this permission get the no-permission message, and no GUI opens.
        if (!player.hasPermission("ap.spectate.targets")) {
            Common.sendMmMessage(player, PracticeConfig.language().getSpectate().getNoPermissions());
            return;
        }
        // The pattern match lets only a Match through. Any other spectatable, or none, ends the
        // click silently.
        if (SpectatorManager.getInstance().getSpectatable(player) instanceof Match match) {
            // A new GUI is built for this match on each click.
            new SpectatorTargetsGui(match).open(player);
        }
    }
}
