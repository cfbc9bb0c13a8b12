package dev.obvivan.practice.util;

import dev.obvivan.api.utilities.PlayerNametag;
import dev.obvivan.practice.manager.profile.Profile;

import org.bukkit.entity.Player;

public final class LobbyNametagUtil {

    private LobbyNametagUtil() {
    }

    /**
     * The nametag a player shows in the lobby, from their group, division and own overrides.
     */
    public static PlayerNametag getLobbyNametag(Profile profile) {
        Player player = profile.getPlayer().getPlayer();
        String name = profile.getPlayer().getName();
        return new PlayerNametag(NameFormatUtil.resolvePrefix(profile, player),
                NameFormatUtil.resolveName(profile, name), NameFormatUtil.resolveSuffix(profile, player));
    }
}
