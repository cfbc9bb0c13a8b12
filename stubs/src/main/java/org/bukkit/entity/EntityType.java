// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, TEXT_DISPLAY, FIREBALL, EGG, ARROW, PRIMED_TNT, CREEPER, POTION
}
