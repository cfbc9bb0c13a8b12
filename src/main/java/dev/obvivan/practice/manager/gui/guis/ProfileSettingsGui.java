/*
 * Lets a player change their own profile settings from ten icons. The position in SLOTS, the
 * position in the items array built by update, and the case number in handleClickEvent all refer
 * to the same setting, so the three must keep the same order. A click on a setting slot checks the
 * cooldown, then toggles a flag or cycles the world time or prefix mode. It then records the
 * cooldown, applies the settings to the player, saves the profile and redraws.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfilePrefixVisibility;
import dev.obvivan.practice.manager.sidebar.SidebarManager;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.cooldown.CooldownObject;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A player's own settings (guis.yml PLAYER-SETTINGS): each click toggles or cycles one setting and
 * saves the profile.
 */
public class ProfileSettingsGui extends Gui {

    /**
     * The world-time values the click cycles through, in order; the list is shared with
     * ProfileManager.
     */
    private static final List<String> WORLD_TIMES = ProfileManager.WORLD_TIMES;
    /**
     * Players with this permission skip the change cooldown.
     */
    public static final String BYPASS_PERMISSION = "ap.settings.bypass";
    /**
     * Index i here is item i in update and case i in handleClickEvent; the slots lie in the second
     * and third rows of the four-row page.
     */
    private static final int[] SLOTS = {10, 11, 12, 13, 14, 15, 16, 21, 22, 23};

    private final Profile profile;

    public ProfileSettingsGui(Profile profile) {
        super(GuiType.Profile_Settings);
        this.profile = profile;
        // String.valueOf turns a null name into the text "null", so replace is never passed null.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getPlayerSettings().getTitle()
                .replace("%player%", String.valueOf(profile.getPlayer().getName())), 4));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.PlayerSettings.Icons icons = PracticeConfig.guis().getGuis().getPlayerSettings().getIcons();
        Guis.PlayerSettings.Icons.Sidebar sidebar = icons.getSidebar();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        }
        // Order must match SLOTS and the click cases; the world-time and prefix icons are the same
        // whatever their value, and show it through placeholders.
        ItemConfig[] items = {
                profile.isDuelRequest() ? icons.getDuelRequest().getEnabled() : icons.getDuelRequest().getDisabled(),
                profile.isAutoQueue() ? icons.getAutoQueue().getEnabled() : icons.getAutoQueue().getDisabled(),
                profile.isSidebar() ? sidebar.getEnabled() : sidebar.getDisabled(),
                profile.isPartyInvites() ? sidebar.getPartyInvite().getEnabled() : sidebar.getPartyInvite().getDisabled(),
                profile.isPrivateMessages() ? sidebar.getPrivateMessage().getEnabled() : sidebar.getPrivateMessage().getDisabled(),
                // The icons name the opposite: ENABLED is seeing the lobby players.
                profile.isHidePlayers() ? sidebar.getHidePlayers().getDisabled() : sidebar.getHidePlayers().getEnabled(),
                profile.isAllowSpectate() ? sidebar.getAllowSpectators().getEnabled() : sidebar.getAllowSpectators().getDisabled(),
                profile.isFlying() ? sidebar.getFlying().getEnabled() : sidebar.getFlying().getDisabled(),
                sidebar.getWorldTime(),
                sidebar.getPrefixVisibility()
        };
        for (int i = 0; i < items.length; i++) {
            // Both placeholders are replaced on every icon, so the world-time and prefix icons
            // show the current values, and other icons are left alone unless their text uses them.
            inventory.setItem(SLOTS[i], BackendUtil.getGuiItem(items[i])
                    .replace("%worldTime%", worldTimeName(profile.getWorldTime()))
                    .replace("%prefixVisibility%", prefixVisibilityName(profile.getPrefixVisibility())).get());
        }
        updatePlayers();
    }

    /**
     * The language's WORLD-TIME-NAMES name of the world time.
     */
    private static String worldTimeName(String time) {
        LanguageConfig.Profile.WorldTimeNames names = PracticeConfig.language().getProfile().getWorldTimeNames();
        return switch (time) {
            case "SUNRISE" -> names.getSunrise();
            case "SUNSET" -> names.getSunset();
            case "NIGHT" -> names.getNight();
            case "DAY" -> names.getDay();
            // A value with no configured name is shown as it is stored.
            default -> time;
        };
    }

    /**
     * The language's PREFIX-VISIBILITY-NAMES name of the Name Decorations mode.
     */
    private static String prefixVisibilityName(ProfilePrefixVisibility visibility) {
        LanguageConfig.Profile.PrefixVisibilityNames names = PracticeConfig.language().getProfile().getPrefixVisibilityNames();
        // The switch has no default, so it must name every constant of the enum.
        return switch (visibility) {
            case NONE -> names.getNone();
            case PREFIX -> names.getPrefix();
            case SUFFIX -> names.getSuffix();
            case PREFIX_AND_SUFFIX -> names.getPrefixAndSuffix();
        };
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Stays -1 when the click is not on a setting slot; the cooldown check is then skipped and
        // the default case returns.
        int index = -1;
        for (int i = 0; i < SLOTS.length; i++) {
            if (SLOTS[i] == e.getRawSlot()) index = i;
        }
        // PLAYER.SETTINGS-DELAY between two changes, unless the player may bypass it.
        if (index >= 0 && !player.hasPermission(BYPASS_PERMISSION) && SpectatorManager.onCooldown(player, CooldownObject.PLAYER_SETTINGS,
                PracticeConfig.language().getProfile().getToggleCooldown())) return;
        switch (index) {
            case 0 -> profile.setDuelRequest(!profile.isDuelRequest());
            case 1 -> profile.setAutoQueue(!profile.isAutoQueue());
            case 2 -> {
                // When the sidebar is off server-wide, the method returns before the cooldown is
                // recorded or the profile is saved, so a refused toggle costs nothing.
                if (!PracticeConfig.settings().getSidebar().isEnabled()) {
                    Common.sendMmMessage(player, PracticeConfig.language().getProfile().getSidebarGloballyDisabled());
                    return;
                }
                profile.setSidebar(!profile.isSidebar());
                // The player's sidebar is redrawn at once to match the new flag.
                SidebarManager.getInstance().update(player);
            }
            case 3 -> profile.setPartyInvites(!profile.isPartyInvites());
            case 4 -> {
                // Same as the sidebar case: a refused toggle returns before the cooldown and the
                // save.
                if (!PracticeConfig.settings().getChat().isPrivateChatEnabled()) {
                    Common.sendMmMessage(player, PracticeConfig.language().getProfile().getPrivateMsgOff());
                    return;
                }
                profile.setPrivateMessages(!profile.isPrivateMessages());
            }
            case 5 -> profile.setHidePlayers(!profile.isHidePlayers());
            case 6 -> profile.setAllowSpectate(!profile.isAllowSpectate());
            case 7 -> profile.setFlying(!profile.isFlying());
            // Steps to the next world time and wraps around. With four entries, index 3 goes to 0.
            // A value missing from the list has index -1, so it moves to the first entry.
            case 8 -> profile.setWorldTime(WORLD_TIMES.get((WORLD_TIMES.indexOf(profile.getWorldTime()) + 1) % WORLD_TIMES.size()));
            // Steps to the next constant by ordinal, and the last constant wraps to the first.
            case 9 -> profile.setPrefixVisibility(ProfilePrefixVisibility.values()[(profile.getPrefixVisibility().ordinal() + 1)
                    % ProfilePrefixVisibility.values().length]);
            default -> {
                return;
            }
        }
        // Recorded only after a change has been made, because every refusing path returns earlier.
        PlayerCooldown.addCooldown(player, CooldownObject.PLAYER_SETTINGS, PracticeConfig.settings().getPlayer().getSettingsDelay());
        // Pushes the new values onto the live player before the profile is saved and the icons are
        // redrawn.
        ProfileManager.getInstance().applySettings(player);
        profile.save();
        update();
    }
}
