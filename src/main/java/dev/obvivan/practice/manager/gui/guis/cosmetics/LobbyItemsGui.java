/*
 * Supplies the lobby-item entries to the shared entry screen and keeps the choice as the profile's
 * lobby item. Each icon is the entry's configured item, with %status% replaced by the presets
 * screen's selected, unlocked or locked text; it glows when chosen.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.LobbyItemManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.LOBBY-ITEMS: the lobby movement item; the choice is given at once in the
 * lobby. The status is that of the presets screen.
 */
public class LobbyItemsGui extends CosmeticEntriesGui {

    public LobbyItemsGui(Profile profile, Gui backGui) {
        // Entries appear in the key order of the configured entries map.
        super(GuiType.Cosmetics_LobbyItems, config().getTitle(), LobbyItemManager.PERMISSION_CATEGORY, profile, backGui, new ArrayList<>(config().getEntries().keySet()));
    }

    private static Cosmetics.LobbyItems config() {
        return PracticeConfig.guis().getGuis().getCosmetics().getLobbyItems();
    }

    @Override
    protected String getChosen() {
        return profile.getCosmeticsData().getLobbyItem();
    }

    @Override
    protected void setChosen(Player player, String id) {
        profile.getCosmeticsData().setLobbyItem(id);
        // The refresh reads the new choice, so it must come after the set. It runs before the base
        // class saves the profile.
        LobbyItemManager.getInstance().refresh(player);
    }

    @Override
    protected ItemStack icon(String id, boolean chosen, boolean unlocked) {
        Cosmetics.Presets presets = PracticeConfig.guis().getGuis().getCosmetics().getPresets();
        // Unlike death effects, no name prefix or no-permission lore is added here. Locked and
        // unlocked entries differ only in the status text.
        return BackendUtil.getGuiItem(config().getEntries().get(id))
                .replace("%status%", chosen ? presets.getStatusSelected() : unlocked ? presets.getStatusUnlocked() : presets.getStatusLocked())
                .setGlowing(chosen).get();
    }

    @Override
    protected String noPermissionMessage() {
        return config().getNoPermissionMessage();
    }
}
