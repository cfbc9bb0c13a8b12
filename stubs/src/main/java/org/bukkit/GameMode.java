// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
