/*
 * Holds the default text, item definitions, slot numbers and entry tables for a group of cosmetics
 * menus: armor trims, shield layouts, lobby items, death effects and presets. Each field carries a
 * Jackson @JsonProperty key, and its initializer supplies the value a freshly constructed instance
 * holds. Nested static classes group the settings of one menu each, and menu code reaches them
 * through Lombok getters chained from the top-level instance. Every default map is a LinkedHashMap
 * built by a static helper, so iteration follows insertion order and each instance owns its own
 * map. No formatting happens here: tags such as <gray> and %placeholder% tokens are stored
 * verbatim for the code that reads them.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class Cosmetics {

    @JsonProperty("MAIN-TITLE")
    private String mainTitle = "<dark_gray>Armor Cosmetics";

    /**
     * Messages are stored verbatim and nothing here checks them, so a malformed tag is not caught
     * when the configuration is loaded.
     */
    @Comment("Error messages for permission denied")
    @JsonProperty("PERMISSION-DENIED-MESSAGE")
    private String permissionDeniedMessage = "<red>You do not have permission for the selected armor tier.";

    @JsonProperty("TIER-PERMISSION-DENIED-MESSAGE")
    private String tierPermissionDeniedMessage = "<red>You do not have permission for this armor tier.";

    @JsonProperty("PATTERN-PERMISSION-DENIED-MESSAGE")
    private String patternPermissionDeniedMessage = "<red>You do not have permission to use this trim pattern.";

    @JsonProperty("MATERIAL-PERMISSION-DENIED-MESSAGE")
    private String materialPermissionDeniedMessage = "<red>You do not have permission to use this trim material.";

    @JsonProperty("NO-TIER-PERMISSION-MESSAGE")
    private String noTierPermissionMessage = "<red>You do not have permission for any armor tier.";

    /**
     * The error and success texts for applying a tier to all armor are a pair, and neither
     * contains a %...% token.
     */
    @JsonProperty("APPLY-ALL-TIERS-ERROR-MESSAGE")
    private String applyAllTiersErrorMessage = "<red>You don't have permission to apply this tier to all armor.";

    @JsonProperty("APPLY-ALL-TIERS-SUCCESS-MESSAGE")
    private String applyAllTiersSuccessMessage = "<green>Applied the current tier trim setup to all armor tiers.";

    /**
     * defaultArmorTiers() runs once per Cosmetics instance, so instances never share this map.
     * With Jackson's default non-merging handling, a present ARMOR-TIERS key replaces the whole
     * map, so a file listing two tiers yields exactly two.
     */
    @Comment("Armor Tier customization")
    @JsonProperty("ARMOR-TIERS")
    private Map<String, ArmorTier> armorTiers = defaultArmorTiers();

    @JsonProperty("ICONS")
    private Icons icons = new Icons();

    /**
     * The %tier%, %pattern% and %material% tokens stay literal here. List.of gives an immutable
     * list that rejects null elements, so callers must copy it before adding or changing lines.
     */
    @Comment("Dynamically built lore templates for armor cosmetics")
    @JsonProperty("ARMOR-PREVIEW-LORE")
    private List<String> armorPreviewLore = List.of(
            "<gray>Tier: <yellow>%tier%",
            "<gray>Active Pattern: %pattern%",
            "<gray>Active Material: %material%",
            "",
            "<yellow>Left-Click to customize",
            "<red>Right-Click to reset"
    );

    /**
     * The left and right click directions live only in this text, and no field here links them to
     * the order of armorTiers.
     */
    @JsonProperty("TIER-TOGGLE-LORE")
    private List<String> tierToggleLore = List.of(
            "",
            "<gray>Left-click: <red>Previous tier",
            "<gray>Right-click: <green>Next tier"
    );

    /**
     * %armor% also appears in the pattern and material inventory titles, so all three expect the
     * same token name.
     */
    @JsonProperty("SUB-TITLE")
    private String subTitle = "<dark_gray>Customize %armor% Cosmetics";

    @Comment("Armor Piece Hub Configuration")
    @JsonProperty("ARMOR-PIECE-HUB")
    private ArmorPieceHub armorPieceHub = new ArmorPieceHub();

    @Comment("Pattern Selection GUI Configuration")
    @JsonProperty("PATTERN-SELECTION")
    private PatternSelection patternSelection = new PatternSelection();

    @Comment("Material Selection GUI Configuration")
    @JsonProperty("MATERIAL-SELECTION")
    private MaterialSelection materialSelection = new MaterialSelection();

    @JsonProperty("HUB")
    private Hub hub = new Hub();

    /**
     * Inside the Cosmetics body, LobbyItems resolves to Cosmetics.LobbyItems, not the button class
     * of the same simple name nested in Hub.Buttons.
     */
    @JsonProperty("LOBBY-ITEMS")
    private LobbyItems lobbyItems = new LobbyItems();

    @JsonProperty("DEATH-EFFECTS")
    private DeathEffects deathEffects = new DeathEffects();

    @JsonProperty("PRESETS")
    private Presets presets = new Presets();

    /**
     * Shield here is Cosmetics.Shield, the message-and-menu group, not Hub.Buttons.Shield, which
     * is an ItemConfig button.
     */
    @Comment("\u2500\u2500 Shield Cosmetics \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
    @JsonProperty("SHIELD")
    private Shield shield = new Shield();

    /**
     * The LinkedHashMap keeps insertion order, so iteration yields LEATHER, GOLD, IRON, DIAMOND,
     * NETHERITE, whereas a HashMap would leave the order unspecified. The upper-case keys are
     * identifiers, and the readable names sit in each ArmorTier's displayName.
     */
    private static Map<String, ArmorTier> defaultArmorTiers() {
        Map<String, ArmorTier> values = new LinkedHashMap<>();
        values.put("LEATHER", ArmorTier.leather());
        values.put("GOLD", ArmorTier.gold());
        values.put("IRON", ArmorTier.iron());
        values.put("DIAMOND", ArmorTier.diamond());
        values.put("NETHERITE", ArmorTier.netherite());
        return values;
    }

    /**
     * ArmorTier has no initializers and no setters. A tier from the factories below has all five
     * fields set, but one read from a file that omits a key keeps null for that field.
     */
    @Getter
    public static class ArmorTier {
        @JsonProperty("DISPLAY-NAME")
        private String displayName;
        @JsonProperty("HELMET-MATERIAL")
        private String helmetMaterial;
        @JsonProperty("CHESTPLATE-MATERIAL")
        private String chestplateMaterial;
        @JsonProperty("LEGGINGS-MATERIAL")
        private String leggingsMaterial;
        @JsonProperty("BOOTS-MATERIAL")
        private String bootsMaterial;

        /**
         * Each factory builds a new instance and writes the private fields directly, which it may
         * do because it is declared in ArmorTier itself. The five factories are package-private,
         * so only code in this package can call them.
         */
        static ArmorTier leather() {
            ArmorTier value = new ArmorTier();
            value.displayName = "Leather";
            value.helmetMaterial = "LEATHER_HELMET";
            value.chestplateMaterial = "LEATHER_CHESTPLATE";
            value.leggingsMaterial = "LEATHER_LEGGINGS";
            value.bootsMaterial = "LEATHER_BOOTS";
            return value;
        }

        /**
         * The display name is "Gold" but the item ids use the GOLDEN_ prefix, so a display name
         * cannot be turned into item ids by upper-casing it.
         */
        static ArmorTier gold() {
            ArmorTier value = new ArmorTier();
            value.displayName = "Gold";
            value.helmetMaterial = "GOLDEN_HELMET";
            value.chestplateMaterial = "GOLDEN_CHESTPLATE";
            value.leggingsMaterial = "GOLDEN_LEGGINGS";
            value.bootsMaterial = "GOLDEN_BOOTS";
            return value;
        }

        static ArmorTier iron() {
            ArmorTier value = new ArmorTier();
            value.displayName = "Iron";
            value.helmetMaterial = "IRON_HELMET";
            value.chestplateMaterial = "IRON_CHESTPLATE";
            value.leggingsMaterial = "IRON_LEGGINGS";
            value.bootsMaterial = "IRON_BOOTS";
            return value;
        }

        static ArmorTier diamond() {
            ArmorTier value = new ArmorTier();
            value.displayName = "Diamond";
            value.helmetMaterial = "DIAMOND_HELMET";
            value.chestplateMaterial = "DIAMOND_CHESTPLATE";
            value.leggingsMaterial = "DIAMOND_LEGGINGS";
            value.bootsMaterial = "DIAMOND_BOOTS";
            return value;
        }

        static ArmorTier netherite() {
            ArmorTier value = new ArmorTier();
            value.displayName = "Netherite";
            value.helmetMaterial = "NETHERITE_HELMET";
            value.chestplateMaterial = "NETHERITE_CHESTPLATE";
            value.leggingsMaterial = "NETHERITE_LEGGINGS";
            value.bootsMaterial = "NETHERITE_BOOTS";
            return value;
        }
    }

    /**
     * Every icon is an ItemConfig built eagerly when Icons is constructed, using the static of
     * factory followed by chained name and lore calls.
     */
    @Getter
    public static class Icons {
        @JsonProperty("HELMET-ICON")
        private ItemConfig helmetIcon = ItemConfig.of("LEATHER_HELMET")
                .name("<yellow>Helmet")
                .lore(
                        "",
                        "<gray>Click here to customize",
                        "<gray>armor trim patterns and materials",
                        "<gray>for your helmet.",
                        ""
                );

        @JsonProperty("CHESTPLATE-ICON")
        private ItemConfig chestplateIcon = ItemConfig.of("LEATHER_CHESTPLATE")
                .name("<yellow>Chestplate")
                .lore(
                        "",
                        "<gray>Click here to customize",
                        "<gray>armor trim patterns and materials",
                        "<gray>for your chestplate.",
                        ""
                );

        @JsonProperty("LEGGINGS-ICON")
        private ItemConfig leggingsIcon = ItemConfig.of("LEATHER_LEGGINGS")
                .name("<yellow>Leggings")
                .lore(
                        "",
                        "<gray>Click here to customize",
                        "<gray>armor trim patterns and materials",
                        "<gray>for your leggings.",
                        ""
                );

        @JsonProperty("BOOTS-ICON")
        private ItemConfig bootsIcon = ItemConfig.of("LEATHER_BOOTS")
                .name("<yellow>Boots")
                .lore(
                        "",
                        "<gray>Click here to customize",
                        "<gray>armor trim patterns and materials",
                        "<gray>for your boots.",
                        ""
                );

        /**
         * The shield icon's lore has one descriptive line fewer than the four armor-piece icons,
         * which otherwise share the same wording.
         */
        @JsonProperty("SHIELD-ICON")
        private ItemConfig shieldIcon = ItemConfig.of("SHIELD")
                .name("<yellow>Shield")
                .lore(
                        "",
                        "<gray>Click here to customize",
                        "<gray>the trim pattern for your shield.",
                        ""
                );

        /**
         * The four tokens pair up as unlocked over total, for patterns and then materials, between
         * two strike-through rule lines.
         */
        @JsonProperty("INFO-ICON")
        private ItemConfig infoIcon = ItemConfig.of("BOOK")
                .name("<aqua>Cosmetics Information")
                .lore(
                        "<dark_gray><st>------------------------",
                        "<gray>Unlocked Patterns: <aqua>%pattern_unlocked%<gray>/<aqua>%pattern_total%",
                        "<gray>Unlocked Materials: <gold>%material_unlocked%<gray>/<gold>%material_total%",
                        "",
                        "<gray>Select a category item to edit",
                        "<gray>your active trim cosmetics.",
                        "<dark_gray><st>------------------------"
                );

        /**
         * The Helmet -> Helmet style lines are display text only, and nothing in this class ties
         * them to how the copy is performed.
         */
        @JsonProperty("APPLY-ALL-TIERS")
        private ItemConfig applyAllTiers = ItemConfig.of("SMITHING_TABLE")
                .name("<green>Apply To All Armor Tiers")
                .lore(
                        "<dark_gray><st>------------------------",
                        "<gray>Copies the active tier trim",
                        "<gray>pattern and material to all tiers.",
                        "",
                        "<yellow>Helmet -> Helmet",
                        "<yellow>Chestplate -> Chestplate",
                        "<yellow>Leggings -> Leggings",
                        "<yellow>Boots -> Boots",
                        "",
                        "<green>Click to apply",
                        "<dark_gray><st>------------------------"
                );
        /**
         * backTo is given only a name, with no lore call, unlike the other icons in this class.
         */
        @JsonProperty("BACK-TO")
        private ItemConfig backTo = ItemConfig.of("ARROW")
                .name("<red>Back");
    }

    /**
     * ArmorPieceHub holds the per-piece screen: its size, where its four items go, and the text
     * and default item for each.
     */
    @Getter
    public static class ArmorPieceHub {
        /**
         * If rows hold nine slots, as a standard chest inventory does, 4 rows give slots 0 to 35.
         * Every index in Slots must stay within that range, and changing the row count changes
         * which indices are valid.
         */
        @JsonProperty("INVENTORY-ROWS")
        private int inventoryRows = 4;

        @JsonProperty("SLOTS")
        private Slots slots = new Slots();

        @JsonProperty("PREVIEW-ITEM")
        private PreviewItem previewItem = new PreviewItem();

        @JsonProperty("PATTERN-SELECTION-BUTTON")
        private PatternSelectionButton patternSelectionButton = new PatternSelectionButton();

        @JsonProperty("MATERIAL-SELECTION-BUTTON")
        private MaterialSelectionButton materialSelectionButton = new MaterialSelectionButton();

        /**
         * With nine columns and zero-based indices, 13 is the second row, fifth column (the
         * centre). 20 and 24 are the third row, third and seventh columns, symmetric around that
         * centre, and 27 is the first slot of the fourth row. Nothing here checks that the indices
         * are distinct or in range.
         */
        @Getter
        public static class Slots {
            @JsonProperty("BACK")
            private int back = 27;

            @JsonProperty("PREVIEW")
            private int preview = 13;

            @JsonProperty("PATTERN-MENU")
            private int patternMenu = 20;

            @JsonProperty("MATERIAL-MENU")
            private int materialMenu = 24;
        }

        /**
         * PreviewItem configures only a name, with no lore or item field.
         */
        @Getter
        public static class PreviewItem {
            @JsonProperty("NAME")
            private String name = "<yellow>Current Preview";
        }

        @Getter
        public static class PatternSelectionButton {
            @JsonProperty("NAME")
            private String name = "<aqua>Pattern Selection";

            @JsonProperty("LORE")
            private List<String> lore = List.of(
                    "<gray>Open all available trim patterns.",
                    "<yellow>Click to open."
            );
            @JsonProperty("DEFAULT-MATERIAL")
            private String defaultMaterial = "SMITHING_TABLE";
        }

        @Getter
        public static class MaterialSelectionButton {
            @JsonProperty("NAME")
            private String name = "<gold>Material Selection";

            @JsonProperty("LORE")
            private List<String> lore = List.of(
                    "<gray>Open all available trim materials.",
                    "<yellow>Click to open."
            );
            @JsonProperty("DEFAULT-MATERIAL")
            private String defaultMaterial = "ANVIL";
        }
    }

    @Getter
    public static class PatternSelection {
        /**
         * At nine slots a row, 5 rows give slots 0 to 44. backSlot 36 is the first slot of the
         * fifth row (36 / 9 = 4, remainder 0), and startSlot 10 is the second slot of the second
         * row.
         */
        @JsonProperty("INVENTORY-ROWS")
        private int inventoryRows = 5;

        @JsonProperty("BACK-SLOT")
        private int backSlot = 36;

        @JsonProperty("START-SLOT")
        private int startSlot = 10;

        @JsonProperty("INVENTORY-TITLE")
        private String inventoryTitle = "<dark_gray>Select Pattern - %armor%";

        @JsonProperty("PATTERN-ITEM")
        private PatternItem patternItem = new PatternItem();

        /**
         * The name uses %pattern_name%, while the lore uses the two separate tokens %state% and
         * %access%.
         */
        @Getter
        public static class PatternItem {
            @JsonProperty("NAME")
            private String name = "<aqua>%pattern_name% Pattern";

            @JsonProperty("LORE")
            private List<String> lore = List.of(
                    "<gray>Status: %state%",
                    "<gray>Access: %access%"
            );
        }
    }

    @Getter
    public static class MaterialSelection {
        @JsonProperty("INVENTORY-ROWS")
        private int inventoryRows = 5;

        @JsonProperty("BACK-SLOT")
        private int backSlot = 36;

        @JsonProperty("START-SLOT")
        private int startSlot = 10;

        @JsonProperty("INVENTORY-TITLE")
        private String inventoryTitle = "<dark_gray>Select Material - %armor%";

        @JsonProperty("MATERIAL-ITEM")
        private MaterialItem materialItem = new MaterialItem();

        /**
         * Keys are short material names and values are item ids. With Jackson's default handling,
         * a present MATERIAL-ICONS key replaces the three defaults rather than adding to them.
         */
        @JsonProperty("MATERIAL-ICONS")
        private Map<String, String> materialIcons = defaultMaterialIcons();

        /**
         * A new map is built per instance, iterating LAPIS, AMETHYST, RESIN. In each pair the key
         * and the item id differ.
         */
        private static Map<String, String> defaultMaterialIcons() {
            Map<String, String> values = new LinkedHashMap<>();
            values.put("LAPIS", "LAPIS_LAZULI");
            values.put("AMETHYST", "AMETHYST_SHARD");
            values.put("RESIN", "RESIN_BRICK");
            return values;
        }

        @Getter
        public static class MaterialItem {
            @JsonProperty("NAME")
            private String name = "<gold>%material_name% Material";

            @JsonProperty("LORE")
            private List<String> lore = List.of(
                    "<gray>Status: %state%",
                    "<gray>Access: %access%"
            );
        }
    }

    /**
     * Hub holds the top-level cosmetics menu: its title and the four buttons grouped in Buttons.
     */
    @Getter
    public static class Hub {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>✦ Cosmetics";

        @JsonProperty("BUTTONS")
        private Buttons buttons = new Buttons();

        /**
         * The four button classes extend ItemConfig instead of calling ItemConfig.of, which lets
         * each one carry an extra GLOW flag beside the inherited item settings. Inside Buttons,
         * the names Shield and LobbyItems mean these nested classes and shadow Cosmetics.Shield
         * and Cosmetics.LobbyItems, so the outer ones need qualified names here.
         */
        @Getter
        public static class Buttons {
            @JsonProperty("ARMOR-TRIMS")
            private ArmorTrims armorTrims = new ArmorTrims();

            @JsonProperty("SHIELD")
            private Shield shield = new Shield();

            @JsonProperty("LOBBY-ITEMS")
            private LobbyItems lobbyItems = new LobbyItems();

            @JsonProperty("KILL-EFFECTS")
            private KillEffects killEffects = new KillEffects();

            public static class ArmorTrims extends ItemConfig {
                @JsonProperty("GLOW")
                @Getter
                private boolean glow = true;

                /**
                 * The item settings are applied through the inherited methods on this inside the
                 * no-arg constructor. Any instance created through it, including one built by
                 * Jackson, starts from these values before file input is applied.
                 */
                public ArmorTrims() {
                    this.material("DIAMOND_CHESTPLATE");
                    this.name("<gold>✦ Armor Trims").lore("",
                            "<gray>Customize your armor tier,",
                            "<gray>trim patterns and materials.",
                            "",
                            "<yellow>Click to open.");
                }
            }

            /**
             * Same pattern as ArmorTrims: the item id, name and lore come from the constructor,
             * and glow is off by default.
             */
            public static class Shield extends ItemConfig {
                @JsonProperty("GLOW")
                @Getter
                private boolean glow = false;

                public Shield() {
                    this.material("SHIELD");
                    this.name("<blue>✦ Shield")
                            .lore("",
                                    "<gray>Design your shield with any",
                                    "<gray>color and pattern combination.",
                                    "<gray>Save multiple layouts.",
                                    "",
                                    "<yellow>Click to open.");
                }
            }

            /**
             * The button uses the ELYTRA item id, which is also the key of one entry in
             * Cosmetics.LobbyItems, but nothing links the two.
             */
            public static class LobbyItems extends ItemConfig {
                @JsonProperty("GLOW")
                @Getter
                private boolean glow = false;

                public LobbyItems() {
                    this.material("ELYTRA");
                    this.name("<aqua>✦ Lobby Items").lore("",
                            "<gray>Choose your lobby movement",
                            "<gray>cosmetic item loadout.",
                            "",
                            "<yellow>Click to open.");
                }
            }

            /**
             * The class and its KILL-EFFECTS key are independent of the label text, which reads
             * Death Effects.
             */
            public static class KillEffects extends ItemConfig {
                @JsonProperty("GLOW")
                @Getter
                private boolean glow = false;

                public KillEffects() {
                    this.material("BLAZE_POWDER");
                    this.name("<red>✦ Death Effects").lore("",
                            "<gray>Choose a particle effect that",
                            "<gray>plays when you kill someone.",
                            "",
                            "<yellow>Click to open.");
                }
            }
        }
    }

    /**
     * Entries map an upper-case key to a full ItemConfig, and every default lore contains %status%
     * as its second-to-last line.
     */
    @Getter
    public static class LobbyItems {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>✦ Lobby Items";

        @JsonProperty("NO-PERMISSION-MESSAGE")
        private String noPermissionMessage = "<red>You don't have permission for this lobby cosmetic item!";

        @JsonProperty("ENTRIES")
        private Map<String, ItemConfig> entries = defaultEntries();

        /**
         * Iteration order is NONE, WIND_CHARGE, TRIDENT, SPEAR, ELYTRA. Keys are not always item
         * ids: SPEAR uses NETHERITE_SPEAR.
         */
        private static Map<String, ItemConfig> defaultEntries() {
            Map<String, ItemConfig> values = new LinkedHashMap<>();
            values.put("NONE", ItemConfig.of("BARRIER")
                    .name("<gray>None")
                    .lore("", "<gray>Disable lobby movement cosmetics.", "", "<gray>Status: %status%", ""));
            values.put("WIND_CHARGE", ItemConfig.of("WIND_CHARGE")
                    .name("<aqua>Wind Charge")
                    .lore("", "<gray>Infinite lobby wind charge", "<gray>while you are in lobby states.", "", "<gray>Status: %status%", ""));
            values.put("TRIDENT", ItemConfig.of("TRIDENT")
                    .name("<dark_aqua>Riptide Trident")
                    .lore("", "<gray>Right-click with Trident in main hand", "<gray>to trigger riptide boost in lobby.", "", "<gray>Status: %status%", ""));
            values.put("SPEAR", ItemConfig.of("NETHERITE_SPEAR")
                    .name("<dark_purple>Lunge Spear")
                    .lore("", "<gray>Right-click with Spear in main hand", "<gray>to trigger lunge dash in lobby.", "", "<gray>Status: %status%", ""));
            values.put("ELYTRA", ItemConfig.of("ELYTRA")
                    .name("<light_purple>Elytra")
                    .lore("", "<gray>Infinite lobby firework rockets", "<gray>and elytra to fly in lobby.", "", "<gray>Status: %status%", ""));
            return values;
        }
    }

    /**
     * The prefix and click texts are separate fragments, not templates. selectedPrefix and
     * lockedPrefix end with a space, but unlockedPrefix is only a colour tag, so text joined after
     * it is not spaced.
     */
    @Getter
    public static class DeathEffects {
        @JsonProperty("TITLE")
        private String title = "<dark_gray>✦ Death Effects";

        @JsonProperty("NO-PERMISSION-MESSAGE")
        private String noPermissionMessage = "<red>You don't have permission for this death effect!";

        @JsonProperty("SELECTED-PREFIX")
        private String selectedPrefix = "<green>✔ ";

        @JsonProperty("UNLOCKED-PREFIX")
        private String unlockedPrefix = "<yellow>";

        @JsonProperty("LOCKED-PREFIX")
        private String lockedPrefix = "<red>🔒 ";

        @JsonProperty("CLICK-TO-SELECT")
        private String clickToSelect = "<yellow>Click to select.";

        @JsonProperty("CLICK-TO-DESELECT")
        private String clickToDeselect = "<gray>Click to deselect.";

        /**
         * noPermissionLore is a single string with %permission%, unlike the list-valued lore
         * fields.
         */
        @JsonProperty("NO-PERMISSION-LORE")
        private String noPermissionLore = "<red>Requires: <gray>%permission%";

        /**
         * defaultLore is immutable, like the other List.of defaults, and places %status% on its
         * middle line.
         */
        @JsonProperty("DEFAULT-LORE")
        private List<String> defaultLore = List.of("", "<gray>Status: %status%", "");

        /**
         * Fourteen default entries are built by defaultEntries(). With Jackson's default handling,
         * a present ENTRIES key replaces them all.
         */
        @JsonProperty("ENTRIES")
        private Map<String, DeathEffectEntry> entries = defaultEntries();

        /**
         * Each key is paired with its same-named factory, and the LinkedHashMap keeps the listed
         * order from NONE to COMET.
         */
        private static Map<String, DeathEffectEntry> defaultEntries() {
            Map<String, DeathEffectEntry> values = new LinkedHashMap<>();
            values.put("NONE", DeathEffectEntry.none());
            values.put("FLAME", DeathEffectEntry.flame());
            values.put("LIGHTNING", DeathEffectEntry.lightning());
            values.put("FIREWORK", DeathEffectEntry.firework());
            values.put("EXPLOSION", DeathEffectEntry.explosion());
            values.put("BLOOD", DeathEffectEntry.blood());
            values.put("ENCHANT", DeathEffectEntry.enchant());
            values.put("ENDER", DeathEffectEntry.ender());
            values.put("HEARTS", DeathEffectEntry.hearts());
            values.put("ICE", DeathEffectEntry.ice());
            values.put("SUPERNOVA", DeathEffectEntry.supernova());
            values.put("VOIDSTORM", DeathEffectEntry.voidstorm());
            values.put("PHOENIX", DeathEffectEntry.phoenix());
            values.put("COMET", DeathEffectEntry.comet());
            return values;
        }

        /**
         * DeathEffectEntry has no initializers. An entry read from a file without ICON,
         * DISPLAY-NAME or LORE keeps null for that field.
         */
        @Getter
        public static class DeathEffectEntry {
            @JsonProperty("DISPLAY-NAME")
            private String displayName;
            @JsonProperty("ICON")
            private String icon;
            @JsonProperty("LORE")
            private List<String> lore;

            /**
             * Each factory returns a new instance whose lore list is immutable. In every default,
             * %status% is the second-to-last element.
             */
            static DeathEffectEntry none() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "None";
                value.icon = "BARRIER";
                value.lore = List.of("", "<gray>No kill effect.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry flame() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Flame";
                value.icon = "BLAZE_POWDER";
                value.lore = List.of("", "<gray>Bursts of fire on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry lightning() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Lightning";
                value.icon = "LIGHTNING_ROD";
                value.lore = List.of("", "<gray>A lightning strike on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry firework() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Firework";
                value.icon = "FIREWORK_ROCKET";
                value.lore = List.of("", "<gray>Fireworks burst on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry explosion() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Explosion";
                value.icon = "TNT";
                value.lore = List.of("", "<gray>Smoke & fire explosion on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry blood() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Blood";
                value.icon = "REDSTONE";
                value.lore = List.of("", "<gray>Red dust particles on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry enchant() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Enchant";
                value.icon = "ENCHANTING_TABLE";
                value.lore = List.of("", "<gray>Magic enchant particles on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry ender() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Ender";
                value.icon = "ENDER_PEARL";
                value.lore = List.of("", "<gray>Ender portal particles on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry hearts() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Hearts";
                value.icon = "PINK_DYE";
                value.lore = List.of("", "<gray>Floating hearts on kill.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry ice() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Ice";
                value.icon = "PACKED_ICE";
                value.lore = List.of("", "<gray>Snowflake & ice particles on kill.", "<gray>Status: %status%", "");
                return value;
            }

            /**
             * The last four factories use two descriptive lines, so their lore lists have five
             * elements instead of four.
             */
            static DeathEffectEntry supernova() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Supernova";
                value.icon = "NETHER_STAR";
                value.lore = List.of("", "<gray>Massive cosmic blast with", "<gray>bright starburst visuals.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry voidstorm() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Voidstorm";
                value.icon = "ENDER_EYE";
                value.lore = List.of("", "<gray>Dark void surge with portal", "<gray>and dragon-breath energy.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry phoenix() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Phoenix";
                value.icon = "TOTEM_OF_UNDYING";
                value.lore = List.of("", "<gray>Fiery rebirth burst with", "<gray>totem-like impact effects.", "<gray>Status: %status%", "");
                return value;
            }

            static DeathEffectEntry comet() {
                DeathEffectEntry value = new DeathEffectEntry();
                value.displayName = "Comet";
                value.icon = "FIRE_CHARGE";
                value.lore = List.of("", "<gray>A high-energy comet strike", "<gray>with sparkling shockwaves.", "<gray>Status: %status%", "");
                return value;
            }
        }
    }

    /**
     * Presets holds text for both trim and shield preset menus. The three STATUS strings cover the
     * selected, unlocked and locked states, and PRESET-LORE carries %status%.
     */
    @Getter
    public static class Presets {
        @JsonProperty("TRIM-TITLE")
        private String trimTitle = "<dark_gray>✦ Armor Trim Presets";

        @JsonProperty("SHIELD-TITLE")
        private String shieldTitle = "<dark_gray>✦ Shield Presets";

        @JsonProperty("NONE")
        private String none = "<red>None";

        /**
         * %active% sits inside the open button's lore, and NONE is a separate string field.
         */
        @JsonProperty("OPEN-BUTTON")
        private ItemConfig openButton = ItemConfig.of("BOOKSHELF")
                .name("<light_purple>✦ Presets")
                .lore("",
                        "<gray>Pick a pre-made design.",
                        "<gray>Active: %active%",
                        "",
                        "<yellow>Click to open.");

        @JsonProperty("CUSTOM-BUTTON")
        private ItemConfig customButton = ItemConfig.of("ANVIL")
                .name("<yellow>Use My Own Design")
                .lore("",
                        "<gray>Turn off the preset and use",
                        "<gray>your own design again.");

        @JsonProperty("PRESET-LORE")
        private List<String> presetLore = List.of("", "<gray>Status: %status%");

        @JsonProperty("STATUS-SELECTED")
        private String statusSelected = "<green>Selected <gray>(click to turn off)";

        @JsonProperty("STATUS-UNLOCKED")
        private String statusUnlocked = "<yellow>Click to select";

        @JsonProperty("STATUS-LOCKED")
        private String statusLocked = "<red>Locked";

        @JsonProperty("NO-PERMISSION-MESSAGE")
        private String noPermissionMessage = "<red>You don't have permission for this preset!";

        /**
         * %preset% is the only token in the preset chat messages, and customMessage has none.
         */
        @JsonProperty("SELECTED-MESSAGE")
        private String selectedMessage = "<green>Preset selected: %preset%";

        @JsonProperty("CUSTOM-MESSAGE")
        private String customMessage = "<gray>Using your own design again.";
    }

    /**
     * Shield groups a permission message with the settings of four sub-menus, each in its own
     * nested class.
     */
    @Getter
    public static class Shield {
        @JsonProperty("NO-PERMISSION-MESSAGE")
        private String noPermissionMessage = "<red>You don't have permission to use shield cosmetics!";

        @Comment("Layout list GUI")
        @JsonProperty("LAYOUTS")
        private Layouts layouts = new Layouts();

        @Comment("Editor GUI")
        @JsonProperty("EDITOR")
        private Editor editor = new Editor();

        @Comment("Color picker GUI")
        @JsonProperty("COLOR-PICKER")
        private ColorPicker colorPicker = new ColorPicker();

        @Comment("Pattern picker GUI")
        @JsonProperty("PATTERN-PICKER")
        private PatternPicker patternPicker = new PatternPicker();

        @Getter
        public static class Layouts {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>❖ Shield Layouts";

            /**
             * The name and rename titles carry no angle-bracket tags, unlike the other titles.
             */
            @JsonProperty("NAME-TITLE")
            private String nameTitle = "Layout Name";

            @JsonProperty("RENAME-TITLE")
            private String renameTitle = "Rename Layout";

            /**
             * limitReached contains no number or token, so it cannot report the actual limit.
             */
            @JsonProperty("LIMIT-REACHED")
            private String limitReached = "<red>You've reached your layout limit! Get a higher rank for more.";

            @JsonProperty("DELETED-MESSAGE")
            private String deletedMessage = "<green>Layout deleted.";

            @JsonProperty("NEW-BUTTON")
            private NewButton newButton = new NewButton();

            @Getter
            public static class NewButton {
                @JsonProperty("NAME")
                private String name = "<green>New Layout";
            }
        }

        /**
         * The editor title carries %name%, and the applied and unapplied messages carry no tokens.
         */
        @Getter
        public static class Editor {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Editing: <yellow>%name%";

            @JsonProperty("APPLIED-MESSAGE")
            private String appliedMessage = "<green>Shield layout applied!";

            @JsonProperty("UNAPPLIED-MESSAGE")
            private String unappliedMessage = "<gray>Shield cosmetic removed.";

            @JsonProperty("ADD-LAYER")
            private AddLayer addLayer = new AddLayer();

            @JsonProperty("MAX-LAYERS")
            private MaxLayers maxLayers = new MaxLayers();

            @JsonProperty("REMOVE-LAYER")
            private RemoveLayer removeLayer = new RemoveLayer();

            @Getter
            public static class AddLayer {
                @JsonProperty("NAME")
                private String name = "<green>Add Layer";
            }

            /**
             * The 6 in the message is literal text and is not tied to any numeric field in this
             * class.
             */
            @Getter
            public static class MaxLayers {
                @JsonProperty("NAME")
                private String name = "<red>Max Layers Reached";
                @JsonProperty("MESSAGE")
                private String message = "<red>Maximum of 6 layers reached!";
            }

            @Getter
            public static class RemoveLayer {
                @JsonProperty("NAME")
                private String name = "<red>Remove Top Layer";
            }
        }

        /**
         * The base-colour and layer-colour pickers keep separate titles, so the same picker can
         * show either title depending on what it is picking for.
         */
        @Getter
        public static class ColorPicker {
            @JsonProperty("BASE-TITLE")
            private String baseTitle = "<dark_gray>Pick Base Color";

            @JsonProperty("LAYER-TITLE")
            private String layerTitle = "<dark_gray>Pick Layer Color";
        }

        @Getter
        public static class PatternPicker {
            @JsonProperty("TITLE")
            private String title = "<dark_gray>Pick Pattern";

            @JsonProperty("APPLIED-MESSAGE")
            private String appliedMessage = "<green>Layer applied!";
        }
    }
}
