/*
 * Reads the player-kit editor's menu titles, sizes and icons from the current practice
 * configuration on every call, with nothing cached. Each config entry comes back in one of three
 * forms. Some are resolved into an ItemStack through BackendUtil.getGuiItem(...).get(). Some are
 * returned as a GuiItem so the caller can still substitute placeholders. The rest are wrapped as
 * EditorIcons through the PlayerKitManager singleton. Many lookups use fixed string keys into
 * config maps, and a few helpers build lists or maps from config collections: potions,
 * enchantment-level icons, disabled enchantments and armor choices.
 */
package dev.obvivan.practice.manager.playerkit;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.playerkit.Gui;
import dev.obvivan.practice.config.playerkit.Items;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.manager.playerkit.items.EditorIcon;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * An enum with no constants (the lone semicolon below) has no instances, so the type acts only as
 * a holder for static accessors.
 */
public enum StaticItems {
    ;

    public static String mainGuiTitle() {
        return PracticeConfig.playerKit().getGui().getMain().getTitle();
    }

    /**
     * Main-menu icon accessors call get() on the GuiItem straight away, so callers receive a
     * finished ItemStack rather than a GuiItem whose placeholders could still be replaced.
     */
    public static ItemStack mainGuiBack() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getBackTo()).get();
    }

    public static ItemStack mainGuiSettingsIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getCustomSettings()).get();
    }

    public static ItemStack mainGuiGuideIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getGuide()).get();
    }

    public static ItemStack mainGuiResetKitIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getResetKit()).get();
    }

    public static ItemStack mainGuiChangeName() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getChangeName()).get();
    }

    public static ItemStack mainGuiShareKit() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getShareKit()).get();
    }

    /**
     * The seven kit-slot placeholder icons all come from one getKitSlotPlaceholders() section,
     * with one getter per area: head, chest, legs, boots, offhand, hotbar and the remaining
     * inventory.
     */
    public static ItemStack mainGuiHeadPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getHead()).get();
    }

    public static ItemStack mainGuiChestPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getChest()).get();
    }

    public static ItemStack mainGuiLegsPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getLegs()).get();
    }

    public static ItemStack mainGuiBootsPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getBoots()).get();
    }

    public static ItemStack mainGuiOffHandPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getOffhand()).get();
    }

    public static ItemStack mainGuiHotbarPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getHotbar()).get();
    }

    public static ItemStack mainGuiInventoryPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getMain().getIcons().getKitSlotPlaceholders().getOtherInventory()).get();
    }

    public static String categoryGuiTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getCategoryGui().getTitle();
    }

    /**
     * The size is returned exactly as configured, with no range check here.
     */
    public static int categoryGuiSize() {
        return PracticeConfig.playerKit().getGui().getItems().getCategoryGui().getSize();
    }

    /**
     * Category icons are looked up by fixed keys through categoryIcon and then wrapped by
     * PlayerKitManager.getEditorItem. If the config map lacks the key, the lookup yields null, and
     * that null is what getEditorItem receives.
     */
    public static EditorIcon categoryGuiBackIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("BACK-TO"));
    }

    public static EditorIcon categoryGuiNoneIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("NONE"));
    }

    public static EditorIcon categoryGuiArmorIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("ARMOR"));
    }

    public static EditorIcon categoryGuiWeaponToolsIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("WEAPONS-TOOLS"));
    }

    public static EditorIcon categoryGuiBowsIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("BOWS-ARROWS"));
    }

    public static EditorIcon categoryGuiPotionsIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("POTIONS"));
    }

    public static EditorIcon categoryGuiFoodIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("FOOD"));
    }

    public static EditorIcon categoryGuiBlocksIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("BLOCKS"));
    }

    public static EditorIcon categoryGuiShulkerIcon() {
        return PlayerKitManager.getInstance().getEditorItem(categoryIcon("SHULKER-BOXES"));
    }

    /**
     * Despite the categoryGui prefix, these three page-navigation icons are read from the items
     * GUI's official icons section through itemsGuiIcons, not from the category GUI section.
     */
    public static EditorIcon categoryGuiPageBackIcon() {
        return PlayerKitManager.getInstance().getEditorItem(itemsGuiIcons().getBackTo());
    }

    public static EditorIcon categoryGuiPageNextIcon() {
        return PlayerKitManager.getInstance().getEditorItem(itemsGuiIcons().getNextPage());
    }

    public static EditorIcon categoryGuiPagePreviousIcon() {
        return PlayerKitManager.getInstance().getEditorItem(itemsGuiIcons().getPreviousPage());
    }

    /**
     * Also read from the items GUI, not the category GUI, so it can differ from categoryGuiSize.
     */
    public static int categoryGuiPageSize() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getSize();
    }

    /**
     * Category titles and item lists are fetched by key from the items GUI categories map, and
     * each key string must match the config. A missing key makes get return null, and the chained
     * getTitle or getItems call then throws NullPointerException.
     */
    public static String categoryArmorTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("ARMOR").getTitle();
    }

    public static List<String> categoryArmorItems() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("ARMOR").getItems();
    }

    public static String categoryWeaponsTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("WEAPONS-TOOLS").getTitle();
    }

    public static List<String> categoryWeaponsItems() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("WEAPONS-TOOLS").getItems();
    }

    public static String categoryBowsTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("BOWS-ARROWS").getTitle();
    }

    public static List<String> categoryBowsItems() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("BOWS-ARROWS").getItems();
    }

    public static String categoryFoodTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("FOOD").getTitle();
    }

    public static List<String> categoryFoodItems() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("FOOD").getItems();
    }

    public static String categoryBlocksTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("BLOCKS").getTitle();
    }

    public static List<String> categoryBlocksItems() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("BLOCKS").getItems();
    }

    public static String categoryShulkerTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("SHULKER-BOXES").getTitle();
    }

    /**
     * The potion accessors use the key POTION in the items GUI categories map. The category-icon
     * map uses the separate key POTIONS, so the two names belong to different config maps.
     */
    public static String potionsGuiTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getTitle();
    }

    /**
     * The potion screen's own navigation and toggle icons live under that category's official
     * icons, not under the shared items GUI icons.
     */
    public static ItemStack potionsGuiBackIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getOfficialIcons().getBackTo()).get();
    }

    public static ItemStack potionsGuiSwitchSplashIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getOfficialIcons().getSwitchToSplash()).get();
    }

    public static ItemStack potionsGuiSwitchDrinkableIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getOfficialIcons().getSwitchToDrinkable()).get();
    }

    /**
     * Splash and drinkable lists share the potionItems conversion and differ only in which config
     * list they pass.
     */
    public static List<ItemStack> potionsGuiSplashPotions() {
        return potionItems(PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getSplashPotions().getItems());
    }

    public static List<ItemStack> potionsGuiDrinkablePotions() {
        return potionItems(PracticeConfig.playerKit().getGui().getItems().getItemsGui().getCategories().get("POTION").getDrinkablePotions().getItems());
    }

    /**
     * Resolves each configured potion name through LadderUtil.getPotionItem and drops names that
     * resolve to null, keeping the order of the rest. For example, three names with one
     * unrecognised give a two-item list. An empty input gives an empty list, and a null input list
     * throws when the loop starts.
     */
    private static List<ItemStack> potionItems(List<String> potions) {
        List<ItemStack> items = new ArrayList<>();
        for (String potion : potions) {
            ItemStack itemStack = LadderUtil.getPotionItem(potion);
            if (itemStack != null) items.add(itemStack);
        }
        return items;
    }

    public static String mainArmorGuiTitle() {
        return PracticeConfig.playerKit().getGui().getMainArmor().getTitle();
    }

    public static int mainArmorGuiSize() {
        return PracticeConfig.playerKit().getGui().getMainArmor().getSize();
    }

    /**
     * mainArmorOfficial is called twice, so the config is read twice. The icon and its configured
     * slot go to the two-argument getEditorItem, unlike the category icons, which use the
     * one-argument form.
     */
    public static EditorIcon mainArmorBackToIcon() {
        return PlayerKitManager.getInstance().getEditorItem(mainArmorOfficial().getBackTo(), mainArmorOfficial().getBackTo().getSlot());
    }

    public static EditorIcon mainArmorNoneIcon() {
        return PlayerKitManager.getInstance().getEditorItem(mainArmorOfficial().getNone(), mainArmorOfficial().getNone().getSlot());
    }

    /**
     * Each armor-piece list starts empty and is filled by addArmorIcons. When the config map for
     * that piece is null, an empty list is returned rather than null.
     */
    public static List<EditorIcon> mainArmorHelmetIcons() {
        List<EditorIcon> icons = new ArrayList<>();
        addArmorIcons(icons, PracticeConfig.playerKit().getGui().getMainArmor().getIcons().getHelmets());
        return icons;
    }

    public static List<EditorIcon> mainArmorChestIcons() {
        List<EditorIcon> icons = new ArrayList<>();
        addArmorIcons(icons, PracticeConfig.playerKit().getGui().getMainArmor().getIcons().getChestplates());
        return icons;
    }

    public static List<EditorIcon> mainArmorLegIcons() {
        List<EditorIcon> icons = new ArrayList<>();
        addArmorIcons(icons, PracticeConfig.playerKit().getGui().getMainArmor().getIcons().getLeggings());
        return icons;
    }

    public static List<EditorIcon> mainArmorBootIcons() {
        List<EditorIcon> icons = new ArrayList<>();
        addArmorIcons(icons, PracticeConfig.playerKit().getGui().getMainArmor().getIcons().getBoots());
        return icons;
    }

    /**
     * Titles and icons for the item-count screens come from the changeCountGui and customCountGui
     * sections.
     */
    public static String changeAmountTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getChangeCountGui().getTitle();
    }

    public static ItemStack changeAmountBackIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getChangeCountGui().getIcons().getBackTo()).get();
    }

    public static ItemStack changeCustomAmountIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getChangeCountGui().getIcons().getCustomCount()).get();
    }

    public static String changeCustomAmountTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getCustomCountGui().getTitle();
    }

    /**
     * Enchant screen accessors read from the enchantGui section. Most return finished ItemStacks.
     */
    public static String enchantGuiTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getTitle();
    }

    public static ItemStack enchantGuiBackIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getBackTo()).get();
    }

    public static ItemStack enchantGuiUnbreakableIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getMakeUnbreakable()).get();
    }

    public static ItemStack enchantGuiBreakableIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getMakeBreakable()).get();
    }

    public static ItemStack enchantGuiClearEnchantsIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getClearEnchants()).get();
    }

    public static ItemStack enchantGuiChangeDurabilityIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getChangeDurability()).get();
    }

    /**
     * Unlike its neighbours, this returns the GuiItem itself without calling get(), so the caller
     * can fill in per-enchantment placeholders before building the stack.
     */
    public static GuiItem enchantGuiEnchantIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getEnchantmentIcon());
    }

    public static ItemStack enchantGuiSetLevelPlaceholderIcon() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getSetEnchantmentLevelPlaceholder()).get();
    }

    /**
     * Builds one entry per level from 1 through 5 inclusive. Each entry is a fresh GuiItem from
     * the same setEnchantmentLevel template, with %level% replaced by the number, so key 3 maps to
     * the template with 3 in place of the placeholder. Values stay GuiItems for the caller to
     * finish, and a level outside 1 to 5 has no entry, so get returns null for it.
     */
    public static Map<Integer, GuiItem> enchantmentLevelMap() {
        Map<Integer, GuiItem> levels = new HashMap<>();
        for (int i = 1; i <= 5; i++) {
            levels.put(i, BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getItems().getEnchantGui().getIcons().getSetEnchantmentLevel()).replace("%level%", String.valueOf(i)));
        }
        return levels;
    }

    /**
     * Converts the config map from a string key to enchantment names into a map from the same key
     * to Enchantment objects. The result has one entry for each config entry.
     */
    public static Map<String, List<Enchantment>> disabledEnchantments() {
        Map<String, List<Enchantment>> disabled = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : PracticeConfig.playerKit().getDisabledEnchants().entrySet()) {
            List<Enchantment> enchantments = new ArrayList<>();
            // A null name list is treated as empty, so its key still appears in the result, mapped
            // to an empty list.
            for (String enchantment : entry.getValue() != null ? entry.getValue() : List.<String>of()) {
                try {
                    // Names that resolve to null are skipped silently. Names whose resolution
                    // throws are reported on the console and skipped, so one bad name does not
                    // stop the rest. For example, two valid names and one that throws give a
                    // two-element list and one console message. A name listed twice appears twice.
                    Enchantment parsed = Common.resolveEnchantment(enchantment);
                    if (parsed != null) {
                        enchantments.add(parsed);
                    }
                } catch (Exception e) {
                    Common.sendConsoleMmMessage("<red>Invalid enchantment name: " + enchantment);
                }
            }
            disabled.put(entry.getKey(), enchantments);
        }
        return disabled;
    }

    public static String customDurabilityGuiTitle() {
        return PracticeConfig.playerKit().getGui().getItems().getCustomDurabilityGui().getTitle();
    }

    /**
     * The go-back icon for the custom settings screen comes from its nav section, apart from the
     * back icons of the other screens.
     */
    public static ItemStack backToItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNav().getGoBack()).get();
    }

    /**
     * Each toggle pair is built with the enabled-state icon as the first constructor argument and
     * the disabled-state icon as the second. Both stacks are built on every call.
     */
    public static Pair<ItemStack, ItemStack> regenItem() {
        return new Pair<>(
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getRegeneration().getEnabled()).get(),
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getRegeneration().getDisabled()).get()
        );
    }

    public static Pair<ItemStack, ItemStack> hungerItem() {
        return new Pair<>(
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getHunger().getEnabled()).get(),
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getHunger().getDisabled()).get()
        );
    }

    public static Pair<ItemStack, ItemStack> buildItem() {
        return new Pair<>(
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getBuild().getEnabled()).get(),
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getBuild().getDisabled()).get()
        );
    }

    /**
     * Numeric settings return the GuiItem unresolved, so the caller can insert the current value
     * before calling get().
     */
    public static GuiItem roundsItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getRounds());
    }

    public static GuiItem knockbackItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getKnockback());
    }

    public static GuiItem hitdelayItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getHitdelay());
    }

    public static GuiItem enderpearlItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getEnderpearlCooldown());
    }

    public static GuiItem gappleItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getGoldenappleCooldown());
    }

    public static GuiItem windChargeItem() {
        return BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getWindChargeCooldown());
    }

    public static Pair<ItemStack, ItemStack> healthBelowNameItem() {
        return new Pair<>(
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getHealthBelowName().getEnabled()).get(),
                BackendUtil.getGuiItem(PracticeConfig.playerKit().getGui().getCustomSettings().getIcons().getNormalSettings().getHealthBelowName().getDisabled()).get()
        );
    }

    /**
     * Returns the raw map lookup, which is null for a key the config lacks. The public category
     * accessors pass that result on without checking it.
     */
    private static Items.CategoryGui.CategoryIcon categoryIcon(String key) {
        return PracticeConfig.playerKit().getGui().getItems().getCategoryGui().getIcons().get(key);
    }

    /**
     * Shared by the three page-navigation accessors so they read the same official-icons section.
     */
    private static Items.ItemsGui.OfficialIcons itemsGuiIcons() {
        return PracticeConfig.playerKit().getGui().getItems().getItemsGui().getOfficialIcons();
    }

    /**
     * Re-reads the config on every call, so each caller sees the current back and none icons.
     */
    private static Gui.MainArmor.Icons.Official mainArmorOfficial() {
        return PracticeConfig.playerKit().getGui().getMainArmor().getIcons().getOfficial();
    }

    /**
     * Appends one EditorIcon for each map value, in the map's own iteration order, so the order of
     * the result depends on the map type the config supplies. A null map adds nothing. A null
     * value is still passed to getEditorItem, with a null slot instead of calling getSlot on it,
     * which avoids a NullPointerException in this loop.
     */
    private static void addArmorIcons(List<EditorIcon> target, Map<String, Gui.MainArmor.Icons.ArmorIcon> icons) {
        if (icons == null) return;
        for (Gui.MainArmor.Icons.ArmorIcon icon : icons.values()) {
            target.add(PlayerKitManager.getInstance().getEditorItem(icon, icon != null ? icon.getSlot() : null));
        }
    }
}
