package dev.obvivan.practice.manager.inventory.inventoryitem.spectatoritems.spectatormodeitems.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.inventory.inventoryitem.ToggleInvItem;
import dev.obvivan.practice.util.Common;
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
        if (PlayerCooldown.isActive(player, CooldownObject.SPECTATOR_VANISH)) {
            int seconds = (int) Math.ceil(PlayerCooldown.getLeft(player, CooldownObject.SPECTATOR_VANISH) / 1000.0);
            LanguageConfig.SecondName names = PracticeConfig.language().getSecondName();
            Common.sendMmMessage(player, PracticeConfig.language().getSpectate().getVanishCooldown().replace("%seconds%", String.valueOf(seconds))
                    .replace("%secondName%", seconds == 1 ? names.getOneSecond() : names.getUnderOneSecond()));
            return;
        }
        PlayerCooldown.addCooldown(player, CooldownObject.SPECTATOR_VANISH, PracticeConfig.settings().getSpectatorSettings().getVanishCooldown());
        PlayerHider.getInstance().toggleSpectatorsVisibility(player);
        refresh(player);
    }
}
