package dev.obvivan.api.utilities;

import net.kyori.adventure.text.Component;

/**
 * A player's lobby nametag: the prefix, the formatted name and the suffix.
 */
public record PlayerNametag(Component prefix, Component name, Component suffix) {
}
