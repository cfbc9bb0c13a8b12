package dev.obvivan.practice.util;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.bukkit.entity.Player;

public final class SoundUtil {

    private SoundUtil() {
    }

    /**
     * Plays config.yml SOUNDS' entry of that name to each online player, at the player, unless the
     * entry is missing or not ENABLED (a missing VOLUME or PITCH is 1).
     */
    public static void play(Collection<Player> players, String name) {
        SettingsConfig.Sound sound = PracticeConfig.settings().getSounds().get(name);
        if (sound == null || !Boolean.TRUE.equals(sound.getEnabled()) || sound.getSound() == null) return;
        float volume = Objects.requireNonNullElse(sound.getVolume(), 1.0).floatValue();
        float pitch = Objects.requireNonNullElse(sound.getPitch(), 1.0).floatValue();
        players.stream().filter(Player::isOnline).forEach(player -> player.playSound(player.getLocation(), sound.getSound(), volume, pitch));
    }

    public static void play(Player player, String name) {
        play(List.of(player), name);
    }
}
