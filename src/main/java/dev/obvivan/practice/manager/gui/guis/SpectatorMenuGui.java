/*
 * Builds a paged menu of the fights that can currently be shown and handles clicks in it. update()
 * keeps only the entries whose canDisplay() is true and lays each page out as a five-row
 * inventory, with filler on the top and bottom rows and up to 27 entries in between. It also
 * records which slot holds which entry on each page. handleClickEvent reads the viewer's page from
 * inGuiPlayers and uses that slot map to go back, go forward, close, or add the player as a
 * spectator.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.util.FightUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.PageUtil;
import dev.obvivan.practice.util.interfaces.Spectatable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SpectatorMenuGui extends Gui {

    /**
     * Entries per page, matching the three middle rows (slots 9 to 35) left open between the
     * filler rows.
     */
    private static final int SPACES = 27;

    /**
     * Page number to (slot to entry), rebuilt on every update so a click can be resolved to the
     * entry shown under it.
     */
    @Getter private final Map<Integer, Map<Integer, Spectatable>> pageSlots = new HashMap<>();
    /**
     * Count of displayable entries from the last update, used to decide whether a next page
     * exists.
     */
    @Getter private int totalSpectatables = 0;

    public SpectatorMenuGui() {
        super(GuiType.Spectator_Menu);
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {

        if (!AstralPractice.getInstance().isEnabled()) return;

        List<Spectatable> spectatables = new ArrayList<>();

        for (Spectatable spectatable : FightUtil.getSpectatables()) {
            if (!spectatable.canDisplay()) continue;
            spectatables.add(spectatable);
        }

        totalSpectatables = spectatables.size();

        Map<Integer, Inventory> newGui = new HashMap<>();
        Map<Integer, Map<Integer, Spectatable>> newPageSlots = new HashMap<>();
        final ItemStack fillerItem = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getFillerItem()).get();

        int maxPage = PageUtil.getMaxPage(spectatables.size(), SPACES);

        for (int page = 1; page <= maxPage; page++) {
            Inventory inventory = gui.get(page);

            // A page's existing inventory is reused only when it has 45 slots; otherwise a new
            // five-row one is made with %page% in the title replaced by the page number.
            if (inventory != null && inventory.getSize() == 45) {
                inventory.clear();
            }
            else {
                inventory = InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSpectatorMenu().getTitle().replace("%page%", String.valueOf(page)), 5);
            }

            newGui.put(page, inventory);

            // Fill the top and bottom rows
            for (int i : new int[] {
                    0, 1, 2, 3, 4, 5, 6, 7, 8,
                    36, 37, 38, 39, 40, 41, 42, 43, 44
            }) {
                inventory.setItem(i, fillerItem);
            }

            Map<Integer, Spectatable> currentSlots = new HashMap<>();

            // Example: with 30 entries, page 2 covers indexes 27 up to min(54, 30) = 30, so it
            // shows three entries.
            int startIndex = (page - 1) * SPACES;
            int endIndex = Math.min(startIndex + SPACES, spectatables.size());

            for (int i = startIndex; i < endIndex; i++) {
                Spectatable spectatable = spectatables.get(i);

                // The top and bottom rows are already filled, so firstEmpty() hands out slots from
                // 9 upward and never gives slot 36 or 44.
                int slot = inventory.firstEmpty();

                if (slot == -1 || slot >= inventory.getSize()) {
                    continue;
                }

                inventory.setItem(slot, spectatable.getSpectatorMenuItem().get());
                currentSlots.put(slot, spectatable);
            }

            newPageSlots.put(page, currentSlots);

            ItemStack left;

            // Slot 36 holds the previous-page icon, or the close icon on page 1; the click handler
            // relies on this.
            if (page > 1) {
                left = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getPageLeft()).replace("%page%", String.valueOf(page - 1)).get();
            }
            else {
                left = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getClose()).get();
            }

            inventory.setItem(36, left);

            ItemStack right;

            // On the last page slot 44 gets the filler item, so it looks like border instead of a
            // next arrow.
            if (page < maxPage) {
                right = BackendUtil.getGuiItem(PracticeConfig.guis().getGuis().getSpectatorMenu().getIcons().getPageRight()).replace("%page%", String.valueOf(page + 1)).get();
            }
            else {
                right = fillerItem;
            }

            inventory.setItem(44, right);
        }

        updatePages(newGui, pageSlots, newPageSlots);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {

        final Player player = (Player) e.getWhoClicked();

        final Profile profile = ProfileManager.getInstance().getProfile(player);

        final Inventory inventory = e.getView().getTopInventory();
        final ItemStack item = e.getCurrentItem();

        final int slot = e.getRawSlot();

        // Every click is cancelled so no item can be taken out of the menu.
        e.setCancelled(true);

        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        // A raw slot at or past the top inventory's size is in the player's own inventory and is
        // ignored.
        if (inventory.getSize() <= slot) {
            return;
        }

        // Viewers with no recorded page are treated as being on page 1.
        int page = inGuiPlayers.getOrDefault(player, 1);

        switch (slot) {
            case 36: {
                if (page == 1) {
                    player.closeInventory();
                    break;
                }

                this.open(player, page - 1);
                break;
            }
            case 44: {
                // The filler in slot 44 on the last page is not AIR, so the click reaches here and
                // is dropped by this check.
                if (PageUtil.isPageValid(totalSpectatables, page + 1, SPACES)) {
                    this.open(player, page + 1);
                }
                break;
            }
            default: {
                final Map<Integer, Spectatable> currentSlots = pageSlots.get(page);

                if (currentSlots == null || !currentSlots.containsKey(slot)) {
                    return;
                }

                final Spectatable spectatable = currentSlots.get(slot);

                if (spectatable == null) return;

                // If the entry can no longer be shown since the last build, the menu is rebuilt
                // instead of the player joining.
                if (!spectatable.canDisplay()) {
                    this.update();
                    return;
                }

                // The last argument is false for players in staff mode.
                spectatable.addSpectator(
                        player,
                        null,
                        true,
                        !profile.isStaffMode()
                );
                break;
            }
        }
    }
}
