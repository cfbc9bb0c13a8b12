package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.ToggleInvItem;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.cooldown.CooldownObject;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;
import dev.obvivan.practice.util.entityhider.PlayerHider;

import org.bukkit.entity.Player;

/**
 * Match spectator items SHOW-SPECTATORS (shown while the other spectators are hidden) and
 * HIDE-SPECTATORS (shown while they are seen), at most once every VANISH-COOLDOWN seconds.
 */
public class SpectatorsVisibilityInvItem extends ToggleInvItem {

    private final boolean show;

    public SpectatorsVisibilityInvItem(boolean show) {
        super(PracticeConfig.inventories().getSpectator().getMatch().getNormal().get(show ? "SHOW-SPECTATORS" : "HIDE-SPECTATORS"));
        this.show = show;
    }

    @Override
    public boolean isShown(Player player) {
        return PlayerHider.getInstance().isHidingSpectators(player) == show;
    }

    @Override
    public void handleClickEvent(Player player) {
        if (SpectatorManager.onCooldown(player, CooldownObject.SPECTATOR_VANISH, PracticeConfig.language().getSpectate().getVanishCooldown())) return;
        PlayerCooldown.addCooldown(player, CooldownObject.SPECTATOR_VANISH, PracticeConfig.settings().getSpectatorSettings().getVanishCooldown());
        PlayerHider.getInstance().toggleSpectatorsVisibility(player);
        refresh(player);
    }
}
