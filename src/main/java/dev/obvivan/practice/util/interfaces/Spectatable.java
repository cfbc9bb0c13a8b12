package dev.obvivan.practice.util.interfaces;

import dev.obvivan.practice.manager.gui.GuiItem;

/**
 * What the spectator menu lists: matches, events and FFAs.
 */
public interface Spectatable extends dev.obvivan.api.interfaces.Spectatable {
    /**
     * Whether the menu may show it now.
     */
    boolean canDisplay();

    GuiItem getSpectatorMenuItem();
}
