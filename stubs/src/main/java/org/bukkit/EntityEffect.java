// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

public enum EntityEffect {
    /** The totem animation, drawn with the death-protecting item the player holds (a totem when none). */
    TOTEM_RESURRECT
}
