/*
 * Supplies the death-effect entries to the shared entry screen. The entry ids are the keys of the
 * configured entries, and the choice is kept as the profile's death effect. Each icon gets a name
 * prefix and a status line, picked by whether the entry is chosen, unlocked or locked.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.DeathEffectManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.DEATH-EFFECTS: the effect played where the player's victims die.
 */
public class DeathEffectsGui extends CosmeticEntriesGui {

    public DeathEffectsGui(Profile profile, Gui backGui) {
        // The config is read through a static method because it is needed in the super call,
        // before the instance exists.
        super(GuiType.Cosmetics_DeathEffects, config().getTitle(), DeathEffectManager.PERMISSION_CATEGORY, profile, backGui, new ArrayList<>(config().getEntries().keySet()));
    }

    private static Cosmetics.DeathEffects config() {
        return PracticeConfig.guis().getGuis().getCosmetics().getDeathEffects();
    }

    @Override
    protected String getChosen() {
        return profile.getCosmeticsData().getDeathEffect();
    }

    @Override
    protected void setChosen(Player player, String id) {
        profile.getCosmeticsData().setDeathEffect(id);
    }

    @Override
    protected ItemStack icon(String id, boolean chosen, boolean unlocked) {
        Cosmetics.DeathEffects config = config();
        Cosmetics.DeathEffects.DeathEffectEntry entry = config.getEntries().get(id);
        // Chosen takes precedence over unlocked, so a chosen entry shows the deselect text even
        // without its permission. A locked entry shows the no-permission lore, with its permission
        // node filled in.
        String status = chosen ? config.getClickToDeselect() : unlocked ? config.getClickToSelect()
                : config.getNoPermissionLore().replace("%permission%", permissionNode(id));
        String prefix = chosen ? config.getSelectedPrefix() : unlocked ? config.getUnlockedPrefix() : config.getLockedPrefix();
        // An entry without its own lore uses the default lore. The status only appears where that
        // lore holds %status%.
        return BackendUtil.getGuiItem(ItemConfig.of(entry.getIcon()).name(prefix + entry.getDisplayName()))
                .setLore(entry.getLore() != null ? entry.getLore() : config.getDefaultLore())
                .replace("%status%", status).setGlowing(chosen).get();
    }

    @Override
    protected String noPermissionMessage() {
        return config().getNoPermissionMessage();
    }
}
