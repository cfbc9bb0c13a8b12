/*
 * Describes, with defaults, the settings for a group of kit-editing menus: a category picker,
 * per-category item lists, an enchanting screen, a count changer, and two numeric prompts for
 * durability and count. Items is the root, and each of its six fields holds one nested settings
 * class. Every default is built by a field initializer or a static factory, so a new Items already
 * holds a full set of values before any file is read. Keys map to uppercase hyphenated names
 * through @JsonProperty, and Lombok's @Getter adds read accessors only, with no setters. Item list
 * entries are material names, some followed by "::" and a variant name.
 */
package dev.obvivan.practice.config.playerkit;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Root object; every field starts at a newly built default instance, so two Items objects never
 * share the nested settings objects they create.
 */
@Getter
public class Items {

    /**
     * Settings for the picker that lists the categories, including the icon map whose keys name
     * the categories.
     */
    @JsonProperty("CATEGORY-GUI")
    private CategoryGui categoryGui = new CategoryGui();

    /**
     * Settings for the screens that list the items of one category, plus the paging icons.
     */
    @JsonProperty("ITEMS-GUI")
    private ItemsGui itemsGui = new ItemsGui();

    /**
     * Settings for the enchanting screen, which also carries the durability and breakable toggles.
     */
    @JsonProperty("ENCHANT-GUI")
    private EnchantGui enchantGui = new EnchantGui();

    @JsonProperty("CUSTOM-DURABILITY-GUI")
    private CustomDurabilityGui customDurabilityGui = new CustomDurabilityGui();

    /**
     * Settings for the menu that changes an item's stack count.
     */
    @JsonProperty("CHANGE-COUNT-GUI")
    private ChangeCountGui changeCountGui = new ChangeCountGui();

    /**
     * Prompt text for typing a custom count; kept apart from the durability prompt so each can be
     * worded on its own.
     */
    @JsonProperty("CUSTOM-COUNT-GUI")
    private CustomCountGui customCountGui = new CustomCountGui();

    /**
     * Picker settings: a title with color tags, a SIZE of 6, and an ordered map of icons keyed by
     * name, where each icon carries its own SLOT.
     */
    @Getter
    public static class CategoryGui {

        @JsonProperty("TITLE")
        private String title = "<dark_gray>Item categories";

        @JsonProperty("SIZE")
        private int size = 6;

        @Comment({
                "Any key added here that isn't a built-in becomes a custom category.",
                "Add a matching entry under ITEMS-GUI.CATEGORIES with TITLE and ITEMS."
        })
        @JsonProperty("ICONS")
        private Map<String, CategoryIcon> icons = defaultIcons();

        /**
         * Builds a new LinkedHashMap on each call, so iteration keeps insertion order, BACK-TO
         * first and BLOCKS last, even though slots do not follow that order (SHULKER-BOXES at slot
         * 32 is inserted before FOOD at 23). BACK-TO and NONE sit beside the seven item categories
         * as ordinary map entries.
         */
        private static Map<String, CategoryIcon> defaultIcons() {
            Map<String, CategoryIcon> values = new LinkedHashMap<>();
            values.put("BACK-TO", CategoryIcon.backTo());
            values.put("NONE", CategoryIcon.none());
            values.put("ARMOR", CategoryIcon.armor());
            values.put("WEAPONS-TOOLS", CategoryIcon.weaponsTools());
            values.put("BOWS-ARROWS", CategoryIcon.bowsArrows());
            values.put("POTIONS", CategoryIcon.potions());
            values.put("SHULKER-BOXES", CategoryIcon.shulkerBoxes());
            values.put("FOOD", CategoryIcon.food());
            values.put("BLOCKS", CategoryIcon.blocks());
            return values;
        }

        /**
         * An ItemConfig with an added SLOT. Each static factory builds one default icon by setting
         * the slot field directly and then chaining material and name, with lore added only for
         * the BACK-TO icon.
         */
        @Getter
        public static class CategoryIcon extends ItemConfig {

            /**
             * Integer rather than int, so an icon whose SLOT is left unset stays null instead of
             * becoming zero; code reading getSlot has to allow for null.
             */
            @JsonProperty("SLOT")
            private Integer slot;

            static CategoryIcon backTo() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 45;
                // The chain's return value is discarded and value itself is returned, so material,
                // name and lore must change value in place for the icon to keep them.
                value.material("ARROW")
                        .name("<gray><bold>Back")
                        .lore("<gray>Click to go back");
                return value;
            }

            static CategoryIcon none() {
                CategoryIcon value = new CategoryIcon();
                // Slots 18 through 24 run in one row for NONE, ARMOR, WEAPONS-TOOLS, BOWS-ARROWS,
                // POTIONS, FOOD and BLOCKS; SHULKER-BOXES alone sits apart at 32, and BACK-TO at
                // 45.
                value.slot = 18;
                value.material("GRAY_STAINED_GLASS_PANE").name("<aqua>None");
                return value;
            }

            static CategoryIcon armor() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 19;
                value.material("DIAMOND_CHESTPLATE").name("<aqua>Armor");
                return value;
            }

            static CategoryIcon weaponsTools() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 20;
                value.material("IRON_SWORD").name("<aqua>Weapons & Tools");
                return value;
            }

            static CategoryIcon bowsArrows() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 21;
                value.material("BOW").name("<aqua>Bows & Arrows");
                return value;
            }

            static CategoryIcon potions() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 22;
                value.material("POTION").name("<aqua>Potions");
                return value;
            }

            static CategoryIcon shulkerBoxes() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 32;
                value.material("PURPLE_SHULKER_BOX").name("<aqua>Shulker Boxes");
                return value;
            }

            static CategoryIcon food() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 23;
                value.material("COOKED_BEEF").name("<aqua>Food");
                return value;
            }

            static CategoryIcon blocks() {
                CategoryIcon value = new CategoryIcon();
                value.slot = 24;
                value.material("COBBLESTONE").name("<aqua>Blocks");
                return value;
            }
        }
    }

    /**
     * Item list settings: a SIZE, one set of paging icons shared by all categories, and the
     * category map itself.
     */
    @Getter
    public static class ItemsGui {
        @JsonProperty("SIZE")
        private int size = 6;

        @JsonProperty("OFFICIAL-ICONS")
        private OfficialIcons officialIcons = new OfficialIcons();

        /**
         * Filled by defaultCategories with a new map per instance; keys are plain strings matched
         * exactly, and entries keep their insertion order.
         */
        @JsonProperty("CATEGORIES")
        private Map<String, ItemCategory> categories = defaultCategories();

        /**
         * Back, next page and previous page icons, all arrows told apart only by name and lore. A
         * class with the same simple name is nested in ItemCategory with different buttons.
         */
        @Getter
        public static class OfficialIcons {
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<gray><bold>Back")
                    .lore("<gray>Click to go back");

            @JsonProperty("NEXT-PAGE")
            private ItemConfig nextPage = ItemConfig.of("ARROW")
                    .name("<gray><bold>Next Page")
                    .lore("<gray>Click");

            @JsonProperty("PREVIOUS-PAGE")
            private ItemConfig previousPage = ItemConfig.of("ARROW")
                    .name("<gray><bold>Previous Page")
                    .lore("<gray>Click");
        }

        /**
         * Seven default categories, ARMOR through SHULKER-BOXES, stored in a LinkedHashMap so
         * their order survives iteration.
         */
        private static Map<String, ItemCategory> defaultCategories() {
            Map<String, ItemCategory> values = new LinkedHashMap<>();
            values.put("ARMOR", ItemCategory.armor());
            values.put("WEAPONS-TOOLS", ItemCategory.weaponsTools());
            values.put("BOWS-ARROWS", ItemCategory.bowsArrows());
            values.put("POTION", ItemCategory.potion());
            values.put("FOOD", ItemCategory.food());
            values.put("BLOCKS", ItemCategory.blocks());
            values.put("SHULKER-BOXES", ItemCategory.shulkerBoxes());
            return values;
        }

        /**
         * One category's content. The defaults set ITEMS, or the three potion fields, or neither
         * (SHULKER-BOXES); whatever a factory leaves unset stays null, so readers must null-check
         * each field.
         */
        @Getter
        public static class ItemCategory {
            @JsonProperty("TITLE")
            private String title;

            @JsonProperty("ITEMS")
            private List<String> items;

            /**
             * Inside ItemCategory the simple name OfficialIcons resolves to
             * ItemCategory.OfficialIcons, with back and switch buttons, not to
             * ItemsGui.OfficialIcons with paging buttons, because the innermost declaration
             * shadows the outer one.
             */
            @JsonProperty("OFFICIAL-ICONS")
            private OfficialIcons officialIcons;

            @JsonProperty("DRINKABLE-POTIONS")
            private DrinkablePotions drinkablePotions;

            @JsonProperty("SPLASH-POTIONS")
            private SplashPotions splashPotions;

            static ItemCategory armor() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Armor";
                // Empty strings pad each group to nine entries: 7 helmets plus 2, 7 chestplates
                // and elytra plus 2, 6 leggings plus 3. So chestplates start at index 9, leggings
                // at 18 and boots at 27, and the list holds 33 entries.
                value.items = List.of(
                        "LEATHER_HELMET", "GOLDEN_HELMET", "CHAINMAIL_HELMET", "IRON_HELMET", "DIAMOND_HELMET", "NETHERITE_HELMET", "TURTLE_HELMET",
                        "", "",
                        "LEATHER_CHESTPLATE", "GOLDEN_CHESTPLATE", "CHAINMAIL_CHESTPLATE", "IRON_CHESTPLATE", "DIAMOND_CHESTPLATE", "NETHERITE_CHESTPLATE", "ELYTRA",
                        "", "",
                        "LEATHER_LEGGINGS", "GOLDEN_LEGGINGS", "CHAINMAIL_LEGGINGS", "IRON_LEGGINGS", "DIAMOND_LEGGINGS", "NETHERITE_LEGGINGS",
                        "", "", "",
                        "LEATHER_BOOTS", "GOLDEN_BOOTS", "CHAINMAIL_BOOTS", "IRON_BOOTS", "DIAMOND_BOOTS", "NETHERITE_BOOTS"
                );
                return value;
            }

            static ItemCategory weaponsTools() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Weapons and Tools";
                // List.of returns an unmodifiable list that also rejects null elements, so code
                // wanting to add to a default list must copy it first.
                value.items = List.of(
                        "WOODEN_SWORD", "GOLDEN_SWORD", "STONE_SWORD", "IRON_SWORD", "DIAMOND_SWORD", "NETHERITE_SWORD",
                        "WOODEN_SPEAR", "GOLDEN_SPEAR", "STONE_SPEAR", "IRON_SPEAR", "DIAMOND_SPEAR", "NETHERITE_SPEAR",
                        "MACE", "SHIELD", "TRIDENT", "TOTEM_OF_UNDYING", "WOODEN_AXE", "GOLDEN_AXE", "STONE_AXE", "IRON_AXE", "DIAMOND_AXE", "NETHERITE_AXE", "FLINT_AND_STEEL", "SHEARS", "FISHING_ROD",
                        "WOODEN_PICKAXE", "GOLDEN_PICKAXE", "STONE_PICKAXE", "IRON_PICKAXE", "DIAMOND_PICKAXE", "NETHERITE_PICKAXE",
                        "BUCKET", "WATER_BUCKET", "LAVA_BUCKET", "WOODEN_SHOVEL", "GOLDEN_SHOVEL", "STONE_SHOVEL", "IRON_SHOVEL", "DIAMOND_SHOVEL", "NETHERITE_SHOVEL", "MILK_BUCKET",
                        "END_CRYSTAL", "ENDER_PEARL", "WOODEN_HOE", "GOLDEN_HOE", "STONE_HOE", "IRON_HOE", "DIAMOND_HOE", "WIND_CHARGE", "EXPERIENCE_BOTTLE", "SNOWBALL", "FIREWORK_ROCKET"
                );
                return value;
            }

            static ItemCategory bowsArrows() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Bows and Arrows";
                // The first four entries are bare materials; the rest use MATERIAL::VARIANT, and
                // the text after the double colon is kept exactly as written.
                value.items = List.of(
                        "BOW", "CROSSBOW", "ARROW", "SPECTRAL_ARROW",
                        "TIPPED_ARROW::NIGHT_VISION",
                        "TIPPED_ARROW::LONG_NIGHT_VISION",
                        "TIPPED_ARROW::INVISIBILITY",
                        "TIPPED_ARROW::LONG_INVISIBILITY",
                        "TIPPED_ARROW::LEAPING",
                        "TIPPED_ARROW::LONG_LEAPING",
                        "TIPPED_ARROW::STRONG_LEAPING",
                        "TIPPED_ARROW::FIRE_RESISTANCE",
                        "TIPPED_ARROW::LONG_FIRE_RESISTANCE",
                        "TIPPED_ARROW::SWIFTNESS",
                        "TIPPED_ARROW::LONG_SWIFTNESS",
                        "TIPPED_ARROW::STRONG_SWIFTNESS",
                        "TIPPED_ARROW::SLOWNESS",
                        "TIPPED_ARROW::LONG_SLOWNESS",
                        "TIPPED_ARROW::STRONG_SLOWNESS",
                        "TIPPED_ARROW::WATER_BREATHING",
                        "TIPPED_ARROW::LONG_WATER_BREATHING",
                        "TIPPED_ARROW::INSTANT_HEAL",
                        "TIPPED_ARROW::STRONG_HEALING",
                        "TIPPED_ARROW::INSTANT_DAMAGE",
                        "TIPPED_ARROW::STRONG_HARMING",
                        "TIPPED_ARROW::POISON",
                        "TIPPED_ARROW::LONG_POISON",
                        "TIPPED_ARROW::STRONG_POISON",
                        "TIPPED_ARROW::REGENERATION",
                        "TIPPED_ARROW::LONG_REGENERATION",
                        "TIPPED_ARROW::STRONG_REGENERATION",
                        "TIPPED_ARROW::STRENGTH",
                        "TIPPED_ARROW::LONG_STRENGTH",
                        "TIPPED_ARROW::STRONG_STRENGTH",
                        "TIPPED_ARROW::WEAKNESS",
                        "TIPPED_ARROW::LONG_WEAKNESS",
                        "TIPPED_ARROW::LUCK",
                        "TIPPED_ARROW::TURTLE_MASTER",
                        "TIPPED_ARROW::LONG_TURTLE_MASTER",
                        "TIPPED_ARROW::STRONG_TURTLE_MASTER",
                        "TIPPED_ARROW::SLOW_FALLING",
                        "TIPPED_ARROW::LONG_SLOW_FALLING"
                );
                return value;
            }

            /**
             * Leaves items null; this category's content lives in the drinkable and splash lists,
             * and its buttons in the nested OfficialIcons.
             */
            static ItemCategory potion() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Potions";
                value.officialIcons = OfficialIcons.potion();
                value.drinkablePotions = DrinkablePotions.potion();
                value.splashPotions = SplashPotions.potion();
                return value;
            }

            static ItemCategory food() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Food";
                value.items = List.of(
                        "APPLE", "MUSHROOM_STEW", "BREAD", "PORKCHOP", "COOKED_PORKCHOP", "GOLDEN_APPLE", "ENCHANTED_GOLDEN_APPLE", "COD", "SALMON", "TROPICAL_FISH", "PUFFERFISH", "COOKED_COD", "COOKED_SALMON",
                        "CAKE", "COOKIE", "MELON_SLICE", "DRIED_KELP", "BEEF", "COOKED_BEEF", "CHICKEN", "COOKED_CHICKEN", "ROTTEN_FLESH", "SPIDER_EYE", "CARROT", "POTATO", "BAKED_POTATO", "GOLDEN_CARROT",
                        "PUMPKIN_PIE", "RABBIT", "COOKED_RABBIT", "RABBIT_STEW", "MUTTON", "COOKED_MUTTON", "CHORUS_FRUIT", "BEETROOT", "BEETROOT_SOUP", "SUSPICIOUS_STEW", "SWEET_BERRIES", "GLOW_BERRIES", "HONEY_BOTTLE"
                );
                return value;
            }

            static ItemCategory blocks() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Blocks";
                value.items = List.of(
                        "OBSIDIAN", "ANVIL", "NETHERITE_BLOCK", "CRYING_OBSIDIAN", "ENCHANTING_TABLE", "ENDER_CHEST", "END_STONE", "COBBLESTONE", "COAL_BLOCK", "IRON_BLOCK", "GOLD_BLOCK", "DIAMOND_BLOCK", "EMERALD_BLOCK", "COPPER_BLOCK", "DEEPSLATE",
                        "IRON_DOOR", "COBWEB", "OAK_PLANKS", "LAPIS_BLOCK", "OAK_DOOR", "POINTED_DRIPSTONE", "BLUE_ICE", "CRAFTING_TABLE", "BONE_BLOCK", "OAK_LOG", "GRAY_CONCRETE", "AMETHYST_BLOCK",
                        "PUMPKIN", "MELON", "SHROOMLIGHT", "SANDSTONE", "WHITE_WOOL", "QUARTZ_BLOCK", "GRAVEL", "CLAY", "SPONGE", "PACKED_ICE", "MAGMA_BLOCK", "SOUL_SAND", "HAY_BLOCK", "DIRT", "SAND", "ICE", "TARGET",
                        "SOUL_SOIL", "NETHERRACK", "GLASS", "GLOWSTONE", "SNOW_BLOCK", "SLIME_BLOCK", "HONEY_BLOCK", "SCAFFOLDING", "TNT", "REDSTONE_BLOCK",
                        "NOTE_BLOCK", "PISTON", "STICKY_PISTON", "DISPENSER", "REPEATER", "COMPARATOR", "RAIL", "POWERED_RAIL", "ACTIVATOR_RAIL", "DETECTOR_RAIL", "TRIPWIRE_HOOK", "STRING", "MOSS_BLOCK", "STONE"
                );
                return value;
            }

            /**
             * Only a title is set, so items and all three potion fields are null for this default
             * category.
             */
            static ItemCategory shulkerBoxes() {
                ItemCategory value = new ItemCategory();
                value.title = "<dark_gray>Shulker Boxes";
                return value;
            }

            /**
             * Wraps a single ITEMS list so the drinkable entries sit under their own ITEMS key
             * inside DRINKABLE-POTIONS.
             */
            @Getter
            public static class DrinkablePotions {
                @JsonProperty("ITEMS")
                private List<String> items;

                static DrinkablePotions potion() {
                    DrinkablePotions value = new DrinkablePotions();
                    // Holds 38 entries in the same effect order as SplashPotions.potion, differing
                    // only in the POTION prefix, so index n names the same effect in both lists.
                    value.items = List.of(
                            "POTION::NIGHT_VISION",
                            "POTION::LONG_NIGHT_VISION",
                            "POTION::INVISIBILITY",
                            "POTION::LONG_INVISIBILITY",
                            "POTION::JUMP",
                            "POTION::LONG_LEAPING",
                            "POTION::STRONG_LEAPING",
                            "POTION::FIRE_RESISTANCE",
                            "POTION::LONG_FIRE_RESISTANCE",
                            "POTION::SPEED",
                            "POTION::LONG_SWIFTNESS",
                            "POTION::STRONG_SWIFTNESS",
                            "POTION::SLOWNESS",
                            "POTION::LONG_SLOWNESS",
                            "POTION::STRONG_SLOWNESS",
                            "POTION::WATER_BREATHING",
                            "POTION::LONG_WATER_BREATHING",
                            "POTION::INSTANT_HEAL",
                            "POTION::STRONG_HEALING",
                            "POTION::INSTANT_DAMAGE",
                            "POTION::STRONG_HARMING",
                            "POTION::POISON",
                            "POTION::LONG_POISON",
                            "POTION::STRONG_POISON",
                            "POTION::REGEN",
                            "POTION::LONG_REGENERATION",
                            "POTION::STRONG_REGENERATION",
                            "POTION::STRENGTH",
                            "POTION::LONG_STRENGTH",
                            "POTION::STRONG_STRENGTH",
                            "POTION::WEAKNESS",
                            "POTION::LONG_WEAKNESS",
                            "POTION::LUCK",
                            "POTION::TURTLE_MASTER",
                            "POTION::LONG_TURTLE_MASTER",
                            "POTION::STRONG_TURTLE_MASTER",
                            "POTION::SLOW_FALLING",
                            "POTION::LONG_SLOW_FALLING"
                    );
                    return value;
                }
            }

            /**
             * Mirrors DrinkablePotions with a SPLASH_POTION prefix; being a separate class, it
             * maps under its own SPLASH-POTIONS key.
             */
            @Getter
            public static class SplashPotions {
                @JsonProperty("ITEMS")
                private List<String> items;

                static SplashPotions potion() {
                    SplashPotions value = new SplashPotions();
                    value.items = List.of(
                            "SPLASH_POTION::NIGHT_VISION",
                            "SPLASH_POTION::LONG_NIGHT_VISION",
                            "SPLASH_POTION::INVISIBILITY",
                            "SPLASH_POTION::LONG_INVISIBILITY",
                            "SPLASH_POTION::JUMP",
                            "SPLASH_POTION::LONG_LEAPING",
                            "SPLASH_POTION::STRONG_LEAPING",
                            "SPLASH_POTION::FIRE_RESISTANCE",
                            "SPLASH_POTION::LONG_FIRE_RESISTANCE",
                            "SPLASH_POTION::SPEED",
                            "SPLASH_POTION::LONG_SWIFTNESS",
                            "SPLASH_POTION::STRONG_SWIFTNESS",
                            "SPLASH_POTION::SLOWNESS",
                            "SPLASH_POTION::LONG_SLOWNESS",
                            "SPLASH_POTION::STRONG_SLOWNESS",
                            "SPLASH_POTION::WATER_BREATHING",
                            "SPLASH_POTION::LONG_WATER_BREATHING",
                            "SPLASH_POTION::INSTANT_HEAL",
                            "SPLASH_POTION::STRONG_HEALING",
                            "SPLASH_POTION::INSTANT_DAMAGE",
                            "SPLASH_POTION::STRONG_HARMING",
                            "SPLASH_POTION::POISON",
                            "SPLASH_POTION::LONG_POISON",
                            "SPLASH_POTION::STRONG_POISON",
                            "SPLASH_POTION::REGEN",
                            "SPLASH_POTION::LONG_REGENERATION",
                            "SPLASH_POTION::STRONG_REGENERATION",
                            "SPLASH_POTION::STRENGTH",
                            "SPLASH_POTION::LONG_STRENGTH",
                            "SPLASH_POTION::STRONG_STRENGTH",
                            "SPLASH_POTION::WEAKNESS",
                            "SPLASH_POTION::LONG_WEAKNESS",
                            "SPLASH_POTION::LUCK",
                            "SPLASH_POTION::TURTLE_MASTER",
                            "SPLASH_POTION::LONG_TURTLE_MASTER",
                            "SPLASH_POTION::STRONG_TURTLE_MASTER",
                            "SPLASH_POTION::SLOW_FALLING",
                            "SPLASH_POTION::LONG_SLOW_FALLING"
                    );
                    return value;
                }
            }

            /**
             * Buttons for the potion category: a back arrow and a pair that switches between the
             * splash and drinkable lists. Each switch button's material matches the kind of potion
             * it switches to.
             */
            @Getter
            public static class OfficialIcons {
                @JsonProperty("BACK-TO")
                private ItemConfig backTo;

                @JsonProperty("SWITCH-TO-SPLASH")
                private ItemConfig switchToSplash;

                @JsonProperty("SWITCH-TO-DRINKABLE")
                private ItemConfig switchToDrinkable;

                /**
                 * Sets all three buttons, unlike the field defaults elsewhere, because these
                 * fields have no initializers and would otherwise stay null.
                 */
                static OfficialIcons potion() {
                    OfficialIcons value = new OfficialIcons();
                    value.backTo = ItemConfig.of("ARROW")
                            .name("<gray><bold>Back")
                            .lore("<gray>Click to go back");
                    value.switchToSplash = ItemConfig.of("SPLASH_POTION")
                            .name("<aqua>Show splash potions");
                    value.switchToDrinkable = ItemConfig.of("POTION")
                            .name("<aqua>Show drinkable potions");
                    return value;
                }
            }
        }
    }

    @Getter
    public static class EnchantGui {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Add enchantments";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        /**
         * Icon texts here use %enchantment% and %level% tokens; SET-ENCHANTMENT-LEVEL uses both
         * tokens, while ENCHANTMENT-ICON uses only %enchantment%.
         */
        @Getter
        public static class Icons {
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<gray><bold>Back")
                    .lore("<gray>Click to go back");

            /**
             * MAKE-UNBREAKABLE and MAKE-BREAKABLE share STONE_BRICKS and differ only in name, so
             * changing the material of one does not change the other.
             */
            @JsonProperty("MAKE-UNBREAKABLE")
            private ItemConfig makeUnbreakable = ItemConfig.of("STONE_BRICKS")
                    .name("<aqua>Make unbreakable");

            @JsonProperty("MAKE-BREAKABLE")
            private ItemConfig makeBreakable = ItemConfig.of("STONE_BRICKS")
                    .name("<aqua>Make breakable");

            /**
             * Uses a BARRIER material so it stands apart from the brick toggles and the anvil
             * beside it.
             */
            @JsonProperty("CLEAR-ENCHANTS")
            private ItemConfig clearEnchants = ItemConfig.of("BARRIER")
                    .name("<aqua>Clear Enchants");

            @JsonProperty("CHANGE-DURABILITY")
            private ItemConfig changeDurability = ItemConfig.of("ANVIL")
                    .name("<aqua>Change Durability");

            /**
             * The lore frames its text between two struck-through dark gray rules; the same frame
             * is repeated in ENCHANTMENT-ICON, so editing one leaves the other as it was.
             */
            @JsonProperty("SET-ENCHANTMENT-LEVEL")
            private ItemConfig setEnchantmentLevel = ItemConfig.of("SUGAR")
                    .name("<light_purple>%enchantment% <gray>- <yellow>%level%")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to set the level of",
                            "<gray>the <light_purple>%enchantment% <gray>enchantment.",
                            "<dark_gray><st>------------------------"
                    );

            /**
             * The name is a single space rather than an empty string, giving a filler pane whose
             * title looks blank.
             */
            @JsonProperty("SET-ENCHANTMENT-LEVEL-PLACEHOLDER")
            private ItemConfig setEnchantmentLevelPlaceholder = ItemConfig.of("BLUE_STAINED_GLASS_PANE")
                    .name(" ");

            @JsonProperty("ENCHANTMENT-ICON")
            private ItemConfig enchantmentIcon = ItemConfig.of("ENCHANTED_BOOK")
                    .name("<light_purple>%enchantment%")
                    .lore(
                            "<dark_gray><st>------------------------",
                            "<gray>Click here to select",
                            "<gray>the <light_purple>%enchantment% <gray>enchantment.",
                            "<dark_gray><st>------------------------"
                    );
        }
    }

    /**
     * Holds only a title; its default is 1- followed by a %max% token and, unlike most titles
     * here, carries no color tag.
     */
    @Getter
    public static class CustomDurabilityGui {
        @JsonProperty("TITLE")
        private String title = "1-%max%";
    }

    /**
     * Count menu settings: a title and two icons, a back arrow and a button that opens the custom
     * amount prompt.
     */
    @Getter
    public static class ChangeCountGui {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>Change item count";

        @JsonProperty("ICONS")
        private Icons icons = new Icons();

        @Getter
        public static class Icons {
            @JsonProperty("BACK-TO")
            private ItemConfig backTo = ItemConfig.of("ARROW")
                    .name("<gray><bold>Back")
                    .lore("<gray>Click to go back");

            /**
             * PAPER with an aqua name; the only icon here whose material differs from the back
             * arrow's.
             */
            @JsonProperty("CUSTOM-COUNT")
            private ItemConfig customCount = ItemConfig.of("PAPER")
                    .name("<aqua>Custom Amount");
        }
    }

    /**
     * Same shape as CustomDurabilityGui, a lone title holding %max%, but with its own default text
     * and key.
     */
    @Getter
    public static class CustomCountGui {
        @JsonProperty("TITLE")
        private String title = "Enter a number 1-%max%";
    }
}
