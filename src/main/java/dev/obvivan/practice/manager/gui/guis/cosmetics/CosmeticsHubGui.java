/*
 * Builds the three-row cosmetics hub: four fixed buttons, then one icon for each API-registered
 * category the viewing player may see. Each update clears the inventory and the slot-to-category
 * map and refills both, so clicks match exactly what is drawn. The built-in entry screens get this
 * hub as their way back. A click on a category icon is passed on to that category.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics;

import dev.obvivan.api.cosmetics.CosmeticCategory;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim.ArmorTrimMainGui;
import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldLayoutsGui;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsCategoryManager;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * guis.yml COSMETICS.HUB: the armour trim, shield, lobby item and death effect buttons, then the categories other plug-ins
 * registered through the API, each at its own slot or the first free one.
 */
public class CosmeticsHubGui extends Gui {

    private static final int ARMOR_TRIMS_SLOT = 11;
    private static final int SHIELD_SLOT = 15;
    private static final int LOBBY_ITEMS_SLOT = 21;
    private static final int DEATH_EFFECTS_SLOT = 23;

    private final Profile profile;
    private final Map<Integer, CosmeticCategory> categorySlots = new HashMap<>();

    public CosmeticsHubGui(Profile profile) {
        super(GuiType.Cosmetics_Hub);
        this.profile = profile;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getCosmetics().getHub().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        inventory.clear();
        categorySlots.clear();
        Cosmetics.Hub.Buttons buttons = PracticeConfig.guis().getGuis().getCosmetics().getHub().getButtons();
        // The fixed buttons are placed before any category, so no category can take their slots.
        inventory.setItem(ARMOR_TRIMS_SLOT, BackendUtil.getGuiItem(buttons.getArmorTrims()).setGlowing(buttons.getArmorTrims().isGlow()).get());
        inventory.setItem(SHIELD_SLOT, BackendUtil.getGuiItem(buttons.getShield()).setGlowing(buttons.getShield().isGlow()).get());
        inventory.setItem(LOBBY_ITEMS_SLOT, BackendUtil.getGuiItem(buttons.getLobbyItems()).setGlowing(buttons.getLobbyItems().isGlow()).get());
        inventory.setItem(DEATH_EFFECTS_SLOT, BackendUtil.getGuiItem(buttons.getKillEffects()).setGlowing(buttons.getKillEffects().isGlow()).get());
        Player player = profile.getPlayer().getPlayer();
        for (CosmeticCategory category : CosmeticsCategoryManager.getInstance().getCategories()) {
            // A null player shows no categories at all.
            if (player == null || !category.isVisible(player)) continue;
            int slot = category.getSlot();
            // A slot outside the inventory, or one already filled, falls back to the first empty
            // slot. For example, a category asking for slot 11 lands on slot 0 while slot 0 is
            // free. When two categories ask for the same slot, the one listed first gets it.
            if (slot < 0 || slot >= inventory.getSize() || inventory.getItem(slot) != null) slot = inventory.firstEmpty();
            // firstEmpty gives -1 once all slots are filled, and every later category is then left
            // out.
            if (slot < 0) break;
            inventory.setItem(slot, category.getIcon(player));
            categorySlots.put(slot, category);
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        int slot = e.getRawSlot();
        if (slot == ARMOR_TRIMS_SLOT) {
            ArmorTrimMainGui.show(player, profile);
        } else if (slot == SHIELD_SLOT) {
            ShieldLayoutsGui.show(player, profile);
        } else if (slot == LOBBY_ITEMS_SLOT) {
            new LobbyItemsGui(profile, this).open(player);
        } else if (slot == DEATH_EFFECTS_SLOT) {
            new DeathEffectsGui(profile, this).open(player);
        } else if (categorySlots.containsKey(slot)) {
            // Only slots recorded by the last update reach a category. Clicks in the player's own
            // inventory have raw slots past the hub's 27 and match nothing.
            categorySlots.get(slot).onClick(player, e);
        }
    }
}
