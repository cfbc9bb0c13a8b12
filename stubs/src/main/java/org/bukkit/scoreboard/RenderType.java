// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

public enum RenderType {
    INTEGER, HEARTS
}
