/*
 * Default configuration for the player-kit editor menus, read and written through the shaded
 * Jackson annotations. Each field pairs a JsonProperty key with a default built at construction,
 * so a plain new Gui already holds a complete tree of titles and icons. The tree has four
 * branches: the main kit editor, the armor picker, the custom-settings menu, and a shared ITEMS
 * section. Lombok generates only getters, so code outside the class reads values but cannot
 * replace them; Jackson fills the private fields through their annotations.
 */
package dev.obvivan.practice.config.playerkit;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

/**
 * Lombok adds one getter per section field; each section is its own nested class keyed by an
 * upper-case hyphenated name in the config file.
 */
@Getter
public class Gui {
	
	@JsonProperty("MAIN")
	private Main main = new Main();
	
	@JsonProperty("MAIN-ARMOR")
	private MainArmor mainArmor = new MainArmor();
	
	@JsonProperty("CUSTOM-SETTINGS")
	private CustomSettings customSettings = new CustomSettings();
	
	/**
	 * The Items type is not declared in this class, so it is resolved from the same package.
	 */
	@JsonProperty("ITEMS")
	private Items items = new Items();
	
	/**
	 * Settings for the main kit editor menu: its title plus the icons it places.
	 */
	@Getter
	public static class Main {
		/**
		 * The default title carries a %name% token as literal text, so any title override should
		 * keep a placeholder if the name is still wanted.
		 */
		@JsonProperty("TITLE")
		private String title = "<dark_gray>%name%";
		
		@JsonProperty("ICONS")
		private Icons icons = new Icons();
		
		@Getter
		public static class Icons {
			/**
			 * Each icon is built with ItemConfig's chained calls: of sets the material, name sets
			 * the display name, and lore takes the description lines as varargs.
			 */
			@JsonProperty("BACK-TO")
			private ItemConfig backTo = ItemConfig.of("ARROW").name("<gray><bold>Back").lore("<gray>Click to go back");
			
			@JsonProperty("CUSTOM-SETTINGS")
			private ItemConfig customSettings = ItemConfig.of("COMPARATOR").name("<aqua>Custom Settings");
			
			/**
			 * The four lore lines describe the click actions the editor offers: left, shift-left,
			 * right and shift-right.
			 */
			@JsonProperty("GUIDE")
			private ItemConfig guide = ItemConfig.of("PAPER").name("<aqua><bold>Guide").lore(
					"<white>Left click to change item",
					"<white>Shit left click to remove item",
					"<white>Right click to enchant or change count",
					"<white>Shift right click to copy or paste item"
			);
			
			@JsonProperty("RESET-KIT")
			private ItemConfig resetKit = ItemConfig.of("GUNPOWDER").name("<red>Reset Kit");
			
			@JsonProperty("CHANGE-NAME")
			private ItemConfig changeName = ItemConfig.of("NAME_TAG").name("<aqua>Change the name of kit");
			
			@JsonProperty("SHARE-KIT")
			private ItemConfig shareKit = ItemConfig.of("OAK_SIGN").name("<aqua>Share Kit");
			
			/**
			 * Placeholder items for kit slots that are still empty, grouped by slot category.
			 */
			@JsonProperty("KIT-SLOT-PLACEHOLDERS")
			private KitSlotPlaceholders kitSlotPlaceholders = new KitSlotPlaceholders();
			
			@Getter
			public static class KitSlotPlaceholders {
				/**
				 * Head, chest, legs, boots and offhand share one pane material and differ only in
				 * their display names.
				 */
				@JsonProperty("HEAD")
				private ItemConfig head = ItemConfig.of("BLUE_STAINED_GLASS_PANE").name("<gray>Head").lore("<dark_aqua>Click to add");
				
				@JsonProperty("CHEST")
				private ItemConfig chest = ItemConfig.of("BLUE_STAINED_GLASS_PANE").name("<gray>Chest").lore("<dark_aqua>Click to add");
				
				@JsonProperty("LEGS")
				private ItemConfig legs = ItemConfig.of("BLUE_STAINED_GLASS_PANE").name("<gray>Legs").lore("<dark_aqua>Click to add");
				
				@JsonProperty("BOOTS")
				private ItemConfig boots = ItemConfig.of("BLUE_STAINED_GLASS_PANE").name("<gray>Feet").lore("<dark_aqua>Click to add");
				
				@JsonProperty("OFFHAND")
				private ItemConfig offhand = ItemConfig.of("BLUE_STAINED_GLASS_PANE").name("<gray>Offhand").lore("<dark_aqua>Click to add");
				
				/**
				 * Hotbar and other-inventory placeholders use two further pane materials and both
				 * have the display name "None", so only the material tells them apart by default.
				 */
				@JsonProperty("HOTBAR")
				private ItemConfig hotbar = ItemConfig.of("LIGHT_BLUE_STAINED_GLASS_PANE").name("<gray>None").lore("<dark_aqua>Click to add");
				
				@JsonProperty("OTHER-INVENTORY")
				private ItemConfig otherInventory = ItemConfig.of("GRAY_STAINED_GLASS_PANE").name("<gray>None").lore("<dark_aqua>Click to add");
			}
		}
	}
	
	/**
	 * Settings for the armor picker: title, SIZE, and icons that carry explicit slot numbers,
	 * unlike the main menu icons.
	 */
	@Getter
	public static class MainArmor {
		@JsonProperty("TITLE")
		private String title = "<dark_gray>Armor";
		
		/**
		 * SIZE is a plain int read straight from the config; no range check is made here.
		 */
		@JsonProperty("SIZE")
		private int size = 6;
		
		@JsonProperty("ICONS")
		private Icons icons = new Icons();
		
		@Getter
		public static class Icons {
			/**
			 * Fixed icons with their own slot fields: the back button at slot 45 and a "None" item
			 * at slot 18.
			 */
			@JsonProperty("OFFICIAL")
			private Official official = new Official();
			
			@Getter
			public static class Official {
				@JsonProperty("BACK-TO")
				private BackTo backTo = new BackTo();
				
				@JsonProperty("NONE")
				private None none = new None();
				
				/**
				 * BackTo extends ItemConfig, so its inherited item properties and its extra SLOT
				 * key sit at the same level in the config. The public no-arg constructor sets the
				 * defaults; Jackson can build the object through it and then overwrite any keys
				 * that appear in the file.
				 */
				public static class BackTo extends ItemConfig {
					@JsonProperty("SLOT")
					@Getter
					private int slot;

					/**
					 * Sets the defaults with ItemConfig's own setter-style calls rather than
					 * ItemConfig.of, because this object is already the ItemConfig.
					 */
					public BackTo() {
						this.material("ARROW");
						this.name("<gray><bold>Back");
						this.lore("<gray>Click to go back");
						this.slot = 45;
					}
				}
				
				/**
				 * Built like BackTo, but it sets no lore. Its default slot is 18.
				 */
				public static class None extends ItemConfig {
					@JsonProperty("SLOT")
					@Getter
					private int slot;

					public None() {
						this.material("GRAY_STAINED_GLASS_PANE");
						this.name("<gray>None");
						this.slot = 18;
					}
				}
			}
			
			/**
			 * Each armor map goes from a tier key such as LEATHER to an icon with its own slot.
			 * The defaults come from the static builders below.
			 */
			@JsonProperty("HELMETS")
			private Map<String, ArmorIcon> helmets = defaultHelmets();
			
			@JsonProperty("CHESTPLATES")
			private Map<String, ArmorIcon> chestplates = defaultChestplates();
			
			@JsonProperty("LEGGINGS")
			private Map<String, ArmorIcon> leggings = defaultLeggings();
			
			@JsonProperty("BOOTS")
			private Map<String, ArmorIcon> boots = defaultBoots();
			
			/**
			 * An armor tier icon: an ItemConfig plus a SLOT. The field is a boxed Integer, so an
			 * icon made by the implicit no-arg constructor, for example one read from a config
			 * entry with no SLOT key, returns null from getSlot().
			 */
			@Getter
			public static class ArmorIcon extends ItemConfig {
				@JsonProperty("SLOT")
				private Integer slot;
				
				/**
				 * The package-private factories set only slot and material and leave name and lore
				 * to ItemConfig's defaults. In each category slots start at 19 and rise by one in
				 * map order, for example helmets LEATHER 19, GOLD 20, and so on to PUMPKIN 26.
				 */
				static ArmorIcon helmetsLeather() {
					var icon = new ArmorIcon();
					icon.slot = 19;
					icon.material("LEATHER_HELMET");
					return icon;
				}
				
				static ArmorIcon helmetsGold() {
					var icon = new ArmorIcon();
					icon.slot = 20;
					icon.material("GOLDEN_HELMET");
					return icon;
				}
				
				static ArmorIcon helmetsChain() {
					var icon = new ArmorIcon();
					icon.slot = 21;
					icon.material("CHAINMAIL_HELMET");
					return icon;
				}
				
				/**
				 * The turtle helmet takes slot 22 between chain and iron, which pushes IRON_HELMET
				 * to 23, one above the iron pieces of the other categories.
				 */
				static ArmorIcon turtle() {
					var icon = new ArmorIcon();
					icon.slot = 22;
					icon.material("TURTLE_HELMET");
					return icon;
				}
				
				static ArmorIcon helmetsIron() {
					var icon = new ArmorIcon();
					icon.slot = 23;
					icon.material("IRON_HELMET");
					return icon;
				}
				
				static ArmorIcon helmetsDiamond() {
					var icon = new ArmorIcon();
					icon.slot = 24;
					icon.material("DIAMOND_HELMET");
					return icon;
				}
				
				static ArmorIcon helmetsNetherite() {
					var icon = new ArmorIcon();
					icon.slot = 25;
					icon.material("NETHERITE_HELMET");
					return icon;
				}
				
				/**
				 * The carved pumpkin closes the helmet row at slot 26, the highest default armor
				 * slot.
				 */
				static ArmorIcon pumpkin() {
					var icon = new ArmorIcon();
					icon.slot = 26;
					icon.material("CARVED_PUMPKIN");
					return icon;
				}
				
				/**
				 * Chestplates reuse slots 19 to 24 for leather through netherite. The same slot
				 * numbers appear in every category.
				 */
				static ArmorIcon chestplatesLeather() {
					var icon = new ArmorIcon();
					icon.slot = 19;
					icon.material("LEATHER_CHESTPLATE");
					return icon;
				}
				
				static ArmorIcon chestplatesGold() {
					var icon = new ArmorIcon();
					icon.slot = 20;
					icon.material("GOLDEN_CHESTPLATE");
					return icon;
				}
				
				static ArmorIcon chestplatesChain() {
					var icon = new ArmorIcon();
					icon.slot = 21;
					icon.material("CHAINMAIL_CHESTPLATE");
					return icon;
				}
				
				static ArmorIcon chestplatesIron() {
					var icon = new ArmorIcon();
					icon.slot = 22;
					icon.material("IRON_CHESTPLATE");
					return icon;
				}
				
				static ArmorIcon chestplatesDiamond() {
					var icon = new ArmorIcon();
					icon.slot = 23;
					icon.material("DIAMOND_CHESTPLATE");
					return icon;
				}
				
				static ArmorIcon chestplatesNetherite() {
					var icon = new ArmorIcon();
					icon.slot = 24;
					icon.material("NETHERITE_CHESTPLATE");
					return icon;
				}
				
				/**
				 * Elytra is grouped with the chestplates and takes slot 25 after netherite.
				 */
				static ArmorIcon elytra() {
					var icon = new ArmorIcon();
					icon.slot = 25;
					icon.material("ELYTRA");
					return icon;
				}
				
				/**
				 * Leggings run from 19 for leather to 24 for netherite, six entries in all.
				 */
				static ArmorIcon leggingsLeather() {
					var icon = new ArmorIcon();
					icon.slot = 19;
					icon.material("LEATHER_LEGGINGS");
					return icon;
				}
				
				static ArmorIcon leggingsGold() {
					var icon = new ArmorIcon();
					icon.slot = 20;
					icon.material("GOLDEN_LEGGINGS");
					return icon;
				}
				
				static ArmorIcon leggingsChain() {
					var icon = new ArmorIcon();
					icon.slot = 21;
					icon.material("CHAINMAIL_LEGGINGS");
					return icon;
				}
				
				static ArmorIcon leggingsIron() {
					var icon = new ArmorIcon();
					icon.slot = 22;
					icon.material("IRON_LEGGINGS");
					return icon;
				}
				
				static ArmorIcon leggingsDiamond() {
					var icon = new ArmorIcon();
					icon.slot = 23;
					icon.material("DIAMOND_LEGGINGS");
					return icon;
				}
				
				static ArmorIcon leggingsNetherite() {
					var icon = new ArmorIcon();
					icon.slot = 24;
					icon.material("NETHERITE_LEGGINGS");
					return icon;
				}
				
				/**
				 * Boots follow the same six-step layout as the leggings, 19 to 24.
				 */
				static ArmorIcon bootsLeather() {
					var icon = new ArmorIcon();
					icon.slot = 19;
					icon.material("LEATHER_BOOTS");
					return icon;
				}
				
				static ArmorIcon bootsGold() {
					var icon = new ArmorIcon();
					icon.slot = 20;
					icon.material("GOLDEN_BOOTS");
					return icon;
				}
				
				static ArmorIcon bootsChain() {
					var icon = new ArmorIcon();
					icon.slot = 21;
					icon.material("CHAINMAIL_BOOTS");
					return icon;
				}
				
				static ArmorIcon bootsIron() {
					var icon = new ArmorIcon();
					icon.slot = 22;
					icon.material("IRON_BOOTS");
					return icon;
				}
				
				static ArmorIcon bootsDiamond() {
					var icon = new ArmorIcon();
					icon.slot = 23;
					icon.material("DIAMOND_BOOTS");
					return icon;
				}
				
				static ArmorIcon bootsNetherite() {
					var icon = new ArmorIcon();
					icon.slot = 24;
					icon.material("NETHERITE_BOOTS");
					return icon;
				}
			}
			
			/**
			 * The LinkedHashMap keeps insertion order, so iterating the default map gives tiers
			 * from LEATHER to PUMPKIN, matching their rising slot numbers.
			 */
			private static Map<String, ArmorIcon> defaultHelmets() {
				Map<String, ArmorIcon> values = new LinkedHashMap<>();
				values.put("LEATHER", ArmorIcon.helmetsLeather());
				values.put("GOLD", ArmorIcon.helmetsGold());
				values.put("CHAIN", ArmorIcon.helmetsChain());
				values.put("TURTLE", ArmorIcon.turtle());
				values.put("IRON", ArmorIcon.helmetsIron());
				values.put("DIAMOND", ArmorIcon.helmetsDiamond());
				values.put("NETHERITE", ArmorIcon.helmetsNetherite());
				values.put("PUMPKIN", ArmorIcon.pumpkin());
				return values;
			}
			
			/**
			 * The ELYTRA key is inserted last, in step with its slot 25.
			 */
			private static Map<String, ArmorIcon> defaultChestplates() {
				Map<String, ArmorIcon> values = new LinkedHashMap<>();
				values.put("LEATHER", ArmorIcon.chestplatesLeather());
				values.put("GOLD", ArmorIcon.chestplatesGold());
				values.put("CHAIN", ArmorIcon.chestplatesChain());
				values.put("IRON", ArmorIcon.chestplatesIron());
				values.put("DIAMOND", ArmorIcon.chestplatesDiamond());
				values.put("NETHERITE", ArmorIcon.chestplatesNetherite());
				values.put("ELYTRA", ArmorIcon.elytra());
				return values;
			}
			
			/**
			 * Six tiers, the same order and slots as defaultBoots below.
			 */
			private static Map<String, ArmorIcon> defaultLeggings() {
				Map<String, ArmorIcon> values = new LinkedHashMap<>();
				values.put("LEATHER", ArmorIcon.leggingsLeather());
				values.put("GOLD", ArmorIcon.leggingsGold());
				values.put("CHAIN", ArmorIcon.leggingsChain());
				values.put("IRON", ArmorIcon.leggingsIron());
				values.put("DIAMOND", ArmorIcon.leggingsDiamond());
				values.put("NETHERITE", ArmorIcon.leggingsNetherite());
				return values;
			}
			
			private static Map<String, ArmorIcon> defaultBoots() {
				Map<String, ArmorIcon> values = new LinkedHashMap<>();
				values.put("LEATHER", ArmorIcon.bootsLeather());
				values.put("GOLD", ArmorIcon.bootsGold());
				values.put("CHAIN", ArmorIcon.bootsChain());
				values.put("IRON", ArmorIcon.bootsIron());
				values.put("DIAMOND", ArmorIcon.bootsDiamond());
				values.put("NETHERITE", ArmorIcon.bootsNetherite());
				return values;
			}
		}
	}
	
	/**
	 * Settings for the per-kit custom settings menu: its title, the navigation icon and the
	 * setting toggles and counters.
	 */
	@Getter
	public static class CustomSettings {
		@JsonProperty("TITLE")
		private String title = "<dark_gray>Settings";
		
		@JsonProperty("ICONS")
		private Icons icons = new Icons();
		
		@Getter
		public static class Icons {
			/**
			 * Holds the single navigation item of this menu.
			 */
			@JsonProperty("NAV")
			private Nav nav = new Nav();
			
			@JsonProperty("NORMAL-SETTINGS")
			private NormalSettings normalSettings = new NormalSettings();
			
			/**
			 * Toggle settings use an inner class with an ENABLED and a DISABLED item. Numeric
			 * settings use a single item whose name contains a %…% placeholder token.
			 */
			@Getter
			public static class NormalSettings {
				@JsonProperty("REGENERATION")
				private Regeneration regeneration = new Regeneration();
				
				/**
				 * The two regeneration items share a material and differ in name and lore. The
				 * enabled item's lore offers to disable and the disabled item's lore offers to
				 * enable, so each item describes the click that leaves its state.
				 */
				@Getter
				public static class Regeneration {
					@JsonProperty("ENABLED")
					private ItemConfig enabled = ItemConfig.of("GLOWSTONE_DUST").name("<gray>Regeneration: <green>Enabled").lore(
							"",
							"<gray>Players health is automatically regenerate.",
							"",
							"<yellow><bold>Click here <gray>to <red>disable<gray>."
					);
					
					@JsonProperty("DISABLED")
					private ItemConfig disabled = ItemConfig.of("GLOWSTONE_DUST").name("<gray>Regeneration: <red>Disabled").lore(
							"",
							"<gray>Players health is not regenerate.",
							"",
							"<yellow><bold>Click here <gray>to <green>enable<gray>."
					);
				}
				
				@JsonProperty("HUNGER")
				private Hunger hunger = new Hunger();
				
				/**
				 * Same two-state layout as Regeneration, with cooked beef for both states.
				 */
				@Getter
				public static class Hunger {
					@JsonProperty("ENABLED")
					private ItemConfig enabled = ItemConfig.of("COOKED_BEEF").name("<gray>Hunger: <green>Enabled").lore(
							"",
							"<gray>Players starve during the game.",
							"",
							"<yellow><bold>Click here <gray>to <red>disable<gray>."
					);
					
					@JsonProperty("DISABLED")
					private ItemConfig disabled = ItemConfig.of("COOKED_BEEF").name("<gray>Hunger: <red>Disabled").lore(
							"",
							"<gray>Players don't starve.",
							"",
							"<yellow><bold>Click here <gray>to <green>enable<gray>."
					);
				}
				
				@JsonProperty("BUILD")
				private Build build = new Build();
				
				/**
				 * Same two-state layout, with a diamond pickaxe for both states.
				 */
				@Getter
				public static class Build {
					@JsonProperty("ENABLED")
					private ItemConfig enabled = ItemConfig.of("DIAMOND_PICKAXE").name("<gray>Build: <green>Enabled").lore(
							"",
							"<gray>Players can build during the game.",
							"",
							"<yellow><bold>Click here <gray>to <red>disable<gray>."
					);
					
					@JsonProperty("DISABLED")
					private ItemConfig disabled = ItemConfig.of("DIAMOND_PICKAXE").name("<gray>Build: <red>Disabled").lore(
							"",
							"<gray>Players can't build.",
							"",
							"<yellow><bold>Click here <gray>to <green>enable<gray>."
					);
				}
				
				/**
				 * The name embeds a %rounds% token for the current count. Per the lore, left-click
				 * lowers the count and right-click raises it.
				 */
				@JsonProperty("ROUNDS")
				private ItemConfig rounds = ItemConfig.of("FIRE_CHARGE").name("<gray>Rounds: <gold>%rounds%").lore(
						"",
						"<gray>The first player/team to reach",
						"<gray>the, winning rounds wins.",
						"",
						"<green><bold>LEFT-CLICK <green>to reduce the rounds.",
						"<aqua><bold>RIGHT-CLICK <aqua>to increase the rounds."
				);
				
				/**
				 * Lore is two entries, the second being only the %knockbackTypes% token, so the
				 * list of knockback types is supplied as a single lore entry.
				 */
				@JsonProperty("KNOCKBACK")
				private ItemConfig knockback = ItemConfig.of("STICK").name("<yellow>Knockback Modifier").lore(
						"",
						"%knockbackTypes%"
				);
				
				/**
				 * The name shows a %hitdelay% multiplier followed by "x". The lore explains the
				 * scale against 20 ticks: by that text 1.0 is 20 ticks, 0.5 is 10 ticks (twice as
				 * fast) and 2.0 is 40 ticks.
				 */
				@JsonProperty("HITDELAY")
				private ItemConfig hitdelay = ItemConfig.of("DIAMOND_SWORD").name("<gray>Attack Cooldown: <gold>%hitdelay%x").lore(
						"",
						"<gray>1.0 = Normal speed (20 ticks)",
						"<gray>0.5 = 2x faster",
						"<gray>2.0 = 2x slower",
						"",
						"<red><bold>Note: <gray>1 sec = 20 tick",
						"",
						"<green><bold>LEFT-CLICK <green>to reduce the rounds.",
						"<aqua><bold>RIGHT-CLICK <aqua>to increase the rounds."
				);
				
				/**
				 * The name puts the %epCooldown% token before the unit "sec".
				 */
				@JsonProperty("ENDERPEARL-COOLDOWN")
				private ItemConfig enderpearlCooldown = ItemConfig.of("ENDER_PEARL").name("<gray>EnderPearl Cooldown: <gold>%epCooldown% sec").lore(
						"",
						"<gray>Players must wait this long before",
						"<gray>they can throw the next enderpearl.",
						"",
						"<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
						"<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown."
				);
				
				/**
				 * The lore states that this one cooldown covers both enchanted and plain golden
				 * apples. The name shows the %gaCooldown% token with no unit after it.
				 */
				@JsonProperty("GOLDENAPPLE-COOLDOWN")
				private ItemConfig goldenappleCooldown = ItemConfig.of("GOLDEN_APPLE").name("<gray>Golden Apple Cooldown: <gold>%gaCooldown%").lore(
						"",
						"<gray>Players must wait this long before",
						"<gray>they can consume the next golden apple.",
						"",
						"<gray>This setting includes both enchanted",
						"<gray>and non-enchanted golden apples.",
						"",
						"<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
						"<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown."
				);
				
				/**
				 * Built like the ender pearl item, with a %windChargeCooldown% token followed by
				 * "sec".
				 */
				@JsonProperty("WIND-CHARGE-COOLDOWN")
				private ItemConfig windChargeCooldown = ItemConfig.of("WIND_CHARGE").name("<gray>Wind Charge Cooldown: <gold>%windChargeCooldown% sec").lore(
						"",
						"<gray>Players must wait this long before",
						"<gray>they can launch the next wind charge.",
						"",
						"<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
						"<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown."
				);
				
				@JsonProperty("HEALTH-BELOW-NAME")
				private HealthBelowName healthBelowName = new HealthBelowName();
				
				/**
				 * The two health-below-name items share material and descriptive lore lines. They
				 * differ only in the state shown in the name and in the action offered on the last
				 * lore line.
				 */
				@Getter
				public static class HealthBelowName {
					@JsonProperty("ENABLED")
					private ItemConfig enabled = ItemConfig.of("RED_DYE").name("<gray>Health Below Name: <green>Enabled").lore(
							"",
							"<gray>Players will display their hearts",
							"<gray>during the match.",
							"",
							"<yellow><bold>Click here <gray>to <red>disable<gray>."
					);
					
					@JsonProperty("DISABLED")
					private ItemConfig disabled = ItemConfig.of("RED_DYE").name("<gray>Health Below Name: <red>Disabled").lore(
							"",
							"<gray>Players will display their hearts",
							"<gray>during the match.",
							"",
							"<yellow><bold>Click here <gray>to <green>enable<gray>."
					);
				}
			}
			
			/**
			 * A single-field holder keyed NAV, so more navigation items can be added under the
			 * same section key.
			 */
			@Getter
			public static class Nav {
				@JsonProperty("GO-BACK")
				private ItemConfig goBack = ItemConfig.of("ARROW").name("<red>Go Back");
			}
		}
	}
}
