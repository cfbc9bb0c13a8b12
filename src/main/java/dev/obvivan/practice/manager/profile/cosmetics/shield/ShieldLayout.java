/*
 * Holds a shield design as a name, a base colour and a list of banner Pattern layers. serialise
 * and deserialise convert it to and from a one-line text form, with layers separated by | and each
 * layer as COLOUR:pattern key. deserialise returns null on bad input instead of throwing, so
 * callers can drop unreadable layouts.
 */
package dev.obvivan.practice.manager.profile.cosmetics.shield;

import dev.obvivan.practice.util.NamespacedKeyUtil;

import io.papermc.paper.registry.RegistryKey;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;

/**
 * A named shield design: a base colour and up to MAX_LAYERS pattern layers, bottom layer first.
 * Stored as "&lt;name&gt;|&lt;BASE COLOUR&gt;|&lt;COLOUR&gt;:&lt;pattern key&gt;|...".
 */
@Getter
@Setter
public class ShieldLayout {
    public static final int MAX_LAYERS = 6;

    private String name;
    private DyeColor baseColor;
    private final List<Pattern> layers;

    public ShieldLayout(String name, DyeColor baseColor, List<Pattern> layers) {
        this.name = name;
        this.baseColor = baseColor;
        // The given list is copied, so later changes to the caller's list do not reach this
        // layout.
        this.layers = new ArrayList<>(layers);
    }

    /**
     * Null when the base colour, a layer colour or a pattern is unknown.
     */
    public static ShieldLayout deserialise(String text) {
        // The -1 limit keeps trailing empty parts, so "Knight|RED|" yields an empty third part;
        // that part has no colon, so it resolves no pattern and the method returns null.
        String[] parts = text.split("\\|", -1);
        // The name and base colour are required, e.g. "Knight|BLUE" is a layout with no layers.
        if (parts.length < 2) return null;
        try {
            List<Pattern> layers = new ArrayList<>();
            for (int i = 2; i < parts.length; i++) {
                // The split happens only at the first colon, so a namespaced pattern key keeps its
                // own colon.
                String[] layer = parts[i].split(":", 2);
                PatternType pattern = layer.length == 2 ? NamespacedKeyUtil.resolve(RegistryKey.BANNER_PATTERN, layer[1]) : null;
                if (pattern == null) return null;
                layers.add(new Pattern(DyeColor.valueOf(layer[0]), pattern));
            }
            return new ShieldLayout(parts[0], DyeColor.valueOf(parts[1]), layers);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String serialise() {
        StringBuilder text = new StringBuilder(name).append('|').append(baseColor.name());
        for (Pattern layer : layers) {
            text.append('|').append(layer.getColor().name()).append(':')
                    .append(NamespacedKeyUtil.toShortString(RegistryKey.BANNER_PATTERN, layer.getPattern()));
        }
        return text.toString();
    }
}
