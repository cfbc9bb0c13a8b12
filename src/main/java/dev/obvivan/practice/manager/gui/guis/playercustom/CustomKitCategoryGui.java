/*
 * Routes a player from one kit place to the right item list. update fills the inventory, then for
 * each configured icon puts its item, and a Player action under the icon's slot in actions; the
 * click handler only runs the action stored for the clicked raw slot. Most actions open a
 * CustomKitItemsGui built from a list of names through items(List). Potions open the drinkable
 * potion list, NONE clears the place in main, and back reopens main. Config icons whose key is not
 * built-in and that have a matching ITEMS-GUI category add further categories the same way.
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.playerkit.Items;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.manager.playerkit.items.EditorIcon;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The item categories for one kit place (playerkit.yml ITEMS.CATEGORY-GUI): each opens its items;
 * NONE empties the place. ICONS keys beyond the built-in ones are categories of their own.
 */
public class CustomKitCategoryGui extends Gui {

    /**
     * Icon keys handled by fixed code; any other key is looked up among the config categories.
     */
    private static final Set<String> BUILT_IN = Set.of("BACK-TO", "NONE", "ARMOR", "WEAPONS-TOOLS", "BOWS-ARROWS", "POTIONS",
            "FOOD", "BLOCKS", "SHULKER-BOXES");

    private final CustomKitMainGui main;
    private final int position;
    private final Map<Integer, Consumer<Player>> actions = new HashMap<>();

    public CustomKitCategoryGui(CustomKitMainGui main, int position) {
        super(GuiType.PlayerCustom_Category);
        this.main = main;
        this.position = position;
        this.gui.put(1, InventoryUtil.createInventory(StaticItems.categoryGuiTitle(), StaticItems.categoryGuiSize()));
        build();
    }

    /**
     * The items of a category list: "" keeps an empty slot, "MATERIAL::POTION_TYPE" is a potion item,
     * unknown names are left out.
     */
    static List<ItemStack> items(List<String> names) {
        List<ItemStack> items = new ArrayList<>();
        // A null list counts as empty and gives an empty item list.
        for (String name : names != null ? names : List.<String>of()) {
            Material material = Material.matchMaterial(name);
            // Names containing :: go to LadderUtil as potions; other names must match a material
            // that is an item, so block-only materials give null.
            ItemStack item = name.contains("::") ? LadderUtil.getPotionItem(name) : material != null && material.isItem() ? new ItemStack(material) : null;
            // Empty names add null so the items GUI leaves that slot empty, while other nulls are
            // dropped; STONE, an empty name and NOT_REAL give a stone stack then null.
            if (name.isEmpty() || item != null) items.add(item);
        }
        return items;
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        // Cleared before refilling, so no action is left from an icon that is no longer placed.
        actions.clear();
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        put(StaticItems.categoryGuiBackIcon(), main::reopen);
        put(StaticItems.categoryGuiNoneIcon(), player -> {
            main.set(position, null);
            main.reopen(player);
        });
        put(StaticItems.categoryGuiArmorIcon(), items(GuiType.PlayerCustom_Armor, StaticItems.categoryArmorTitle(), StaticItems.categoryArmorItems()));
        put(StaticItems.categoryGuiWeaponToolsIcon(), items(GuiType.PlayerCustom_Weapons_Tools, StaticItems.categoryWeaponsTitle(), StaticItems.categoryWeaponsItems()));
        put(StaticItems.categoryGuiBowsIcon(), items(GuiType.PlayerCustom_Bows, StaticItems.categoryBowsTitle(), StaticItems.categoryBowsItems()));
        put(StaticItems.categoryGuiFoodIcon(), items(GuiType.PlayerCustom_Food, StaticItems.categoryFoodTitle(), StaticItems.categoryFoodItems()));
        put(StaticItems.categoryGuiBlocksIcon(), items(GuiType.PlayerCustom_Blocks, StaticItems.categoryBlocksTitle(), StaticItems.categoryBlocksItems()));
        // The shulker category lists no items of its own: its items are the shulker boxes.
        put(StaticItems.categoryGuiShulkerIcon(), items(GuiType.PlayerCustom_Shulker, StaticItems.categoryShulkerTitle(),
                Arrays.stream(Material.values()).map(Material::name).filter(name -> name.endsWith("SHULKER_BOX")).toList()));
        // Potions open the drinkable list; that GUI switches to splash itself.
        put(StaticItems.categoryGuiPotionsIcon(), player -> new CustomKitItemsGui(main, position, false).open(player));
        Map<String, Items.ItemsGui.ItemCategory> categories = PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories();
        // Dynamic categories are added after the built-ins, so one placed on a built-in's slot
        // replaces it.
        PracticeConfig.playerKit().getGui().getItems().getCategoryGui().getIcons().forEach((key, icon) -> {
            Items.ItemsGui.ItemCategory category = categories.get(key);
            if (!BUILT_IN.contains(key) && category != null) {
                put(PlayerKitManager.getInstance().getEditorItem(icon), items(GuiType.PlayerCustom_DynamicCategory, category.getTitle(), category.getItems()));
            }
        });
        updatePlayers();
    }

    private Consumer<Player> items(GuiType type, String title, List<String> names) {
        // The names become items only when the icon is clicked, so each opening builds a fresh
        // list.
        return player -> new CustomKitItemsGui(main, position, type, title, items(names)).open(player);
    }

    private void put(EditorIcon icon, Consumer<Player> action) {
        // A missing icon, an icon with no slot or a slot past the size is ignored, leaving filler
        // there and no action.
        if (icon == null || icon.getSlot() == null || icon.getSlot() >= gui.get(1).getSize()) return;
        gui.get(1).setItem(icon.getSlot(), icon.getItem());
        // A later put on the same slot replaces both the item and the action.
        actions.put(icon.getSlot(), action);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Consumer<Player> action = actions.get(e.getRawSlot());
        // Clicks on filler or outside the top inventory find no action and do nothing beyond the
        // cancel.
        if (action != null) action.accept((Player) e.getWhoClicked());
    }
}
