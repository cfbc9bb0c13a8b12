/*
 * Defines the default icons for a ladder-settings menu. Each private field holds an ItemConfig
 * built from a material string, a display name and lore lines, and @JsonProperty binds it to an
 * upper-case, hyphenated key. Two-state settings are grouped into static nested classes, each
 * holding an ENABLED and a DISABLED item under its own key. Numeric settings use a single item
 * whose text carries a %token% for the current value. Every field starts with a value, and Jackson
 * fills an object created by its no-argument constructor, so any key absent from the loaded data
 * keeps the built-in default.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

@Getter
public class SetupLadderSettingsIcons {

    /**
     * GO-BACK has no state and no value token, so one item fits every time it is shown. The chain
     * ItemConfig.of(material).name(...) must return an ItemConfig for this assignment to compile,
     * and the same holds for each .lore(...) chain below.
     */
    @JsonProperty("GO-BACK")
    private ItemConfig goBack = ItemConfig.of("ARROW")
            .name("<red>Go Back");

    @Getter
    public static class Regeneration {
        /**
         * The ENABLED text names the current state and offers the opposite action, "Click here to
         * disable", so the item describes what a click switches to from this state.
         */
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("GLOWSTONE_DUST")
                .name("<gray>Regeneration: <green>Enabled")
                .lore("",
                        "<gray>Players health is automatically regenerate (normally).",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        /**
         * This mirrors ENABLED with the same GLOWSTONE_DUST material, so only the name colour and
         * the lore tell the two states apart.
         */
        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("GLOWSTONE_DUST")
                .name("<gray>Regeneration: <red>Disabled")
                .lore("",
                        "<gray>Players health is not regenerate.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    /**
     * The serialized form nests an object with ENABLED and DISABLED keys under REGENERATION. When
     * this key is present, Jackson builds a fresh Regeneration through its implicit no-argument
     * constructor. A file that gives only ENABLED therefore still keeps the DISABLED default from
     * the initializer.
     */
    @JsonProperty("REGENERATION")
    private Regeneration regeneration = new Regeneration();

    /**
     * Hunger follows the same ENABLED/DISABLED layout as Regeneration. Both of its items use
     * COOKED_BEEF, so the state shows only through the name and lore.
     */
    @Getter
    public static class Hunger {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("COOKED_BEEF")
                .name("<gray>Hunger: <green>Enabled")
                .lore("",
                        "<gray>Players starve during the game.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable <gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("COOKED_BEEF")
                .name("<gray>Hunger: <red>Disabled")
                .lore("",
                        "<gray>Players don't starve.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable <gray>.");
    }

    /**
     * Without this initializer, getHunger() would return null whenever HUNGER is absent from the
     * loaded data.
     */
    @JsonProperty("HUNGER")
    private Hunger hunger = new Hunger();

    /**
     * The %rounds% token sits in the name rather than the lore, so whatever text replaces it
     * appears in the item title. The LEFT-CLICK and RIGHT-CLICK lines are text only; nothing in
     * this class binds them to an action.
     */
    @JsonProperty("ROUNDS")
    private ItemConfig rounds = ItemConfig.of("FIREWORK_STAR")
            .name("<gray>Rounds: <gold>%rounds%")
            .lore("",
                    "<gray>The first player/team to reach",
                    "<gray>the, winning rounds wins.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the rounds.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the rounds.");

    /**
     * HEARTS uses RED_DYE, the same material as both HealthBelowName items, so those icons are
     * told apart by their name text, not by material. %hearts% is the value token.
     */
    @JsonProperty("HEARTS")
    private ItemConfig hearts = ItemConfig.of("RED_DYE")
            .name("<gray>Hearts: <red>%hearts%")
            .lore("",
                    "<gray>Sets the maximum hearts players",
                    "<gray>can have in this ladder.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce hearts.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase hearts.");

    /**
     * The second lore line is only the %knockbackTypes% token, so all of the list content comes
     * from whatever replaces it. The name has no token and stays fixed.
     */
    @JsonProperty("KNOCKBACK")
    private ItemConfig knockback = ItemConfig.of("STICK")
            .name("<yellow>Knockback Modifier")
            .lore("",
                    "%knockbackTypes%",
                    "",
                    "<red><bold>Note: <gray>Default won't change the knockback.",
                    "<gray>You can change the normal and combo knockbacks",
                    "<gray>in the config file.");

    /**
     * The %attackcooldown% token appears twice, in the name and in the Current Multiplier lore
     * line, and a literal x follows it both times; a value of 0.9 would read 0.9x in both places.
     * The 0.1 step is stated only in the text.
     */
    @JsonProperty("ATTACKCOOLDOWN")
    private ItemConfig attackcooldown = ItemConfig.of("DIAMOND_SWORD")
            .name("<gray>Attack Cooldown: <gold>%attackcooldown%x")
            .lore("",
                    "<gray>Adjust the speed at which the",
                    "<gray>attack strength bar recharges.",
                    "",
                    "<yellow>Current Multiplier: <white>%attackcooldown%x",
                    "<gray>(Lower = Faster swinging)",
                    "",
                    "<green><bold>LEFT-CLICK <gray>to decrease by <red>0.1",
                    "<aqua><bold>RIGHT-CLICK <gray>to increase by <aqua>0.1");

    /**
     * The name appends a literal "sec" after %maxDuration%, so the text reads correctly only if
     * the value put into the token is in seconds. CLOCK is shared with START-COUNTDOWN,
     * ROUND-END-DELAY and both CountdownTitles items.
     */
    @JsonProperty("MAX-DURATION")
    private ItemConfig maxDuration = ItemConfig.of("CLOCK")
            .name("<gray>Max Duration: <gold>%maxDuration% sec")
            .lore("",
                    "<gray>The maximum time the match can last.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time.");

    /**
     * %tntFuseTime% is followed by "sec". The ENABLED lore of TntAutoIgnite refers back to this
     * item as "the fuse time above".
     */
    @JsonProperty("TNT-FUSE-TIME")
    private ItemConfig tntFuseTime = ItemConfig.of("TNT")
            .name("<gray>TNT Fuse Time: <gold>%tntFuseTime% sec")
            .lore("",
                    "<gray>The time until the tnt explodes.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time.");

    /**
     * TntAutoIgnite groups the two states of the auto-ignite toggle. All three TNT-related icons,
     * this pair and TNT-FUSE-TIME, use the TNT material.
     */
    @Getter
    public static class TntAutoIgnite {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("TNT")
                .name("<gray>TNT Auto Ignite: <green>Enabled")
                .lore("",
                        "<gray>TNT explodes on its own after being placed.",
                        "<gray>The fuse time above is still used.");

        /**
         * The DISABLED lore offers "LEFT-CLICK to toggle" rather than the "Click here" wording
         * used by most other toggles in this class.
         */
        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("TNT")
                .name("<gray>TNT Auto Ignite: <red>Disabled")
                .lore("",
                        "<gray>TNT has to be ignited with flint and steel.",
                        "",
                        "<green><bold>LEFT-CLICK <green>to toggle.");
    }

    @JsonProperty("TNT-AUTO-IGNITE")
    private TntAutoIgnite tntAutoIgnite = new TntAutoIgnite();

    /**
     * Editable uses BOOK for both variants and the same "Click here" wording as Regeneration, with
     * the offered action reversed between the two states.
     */
    @Getter
    public static class Editable {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("BOOK")
                .name("<gray>Editable: <green>Enabled")
                .lore("",
                        "<gray>Players can customize the ladder.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("BOOK")
                .name("<gray>Editable: <red>Disabled")
                .lore("",
                        "<gray>Players can't customize the ladder.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("EDITABLE")
    private Editable editable = new Editable();

    /**
     * WEIGHT-CLASS has a fixed name. Its lore is a blank line followed by the %weightClassTypes%
     * token, so everything shown below the name comes from that token's replacement.
     */
    @JsonProperty("WEIGHT-CLASS")
    private ItemConfig weightClass = ItemConfig.of("SUNFLOWER")
            .name("<yellow>Weight Class Selector")
            .lore("",
                    "%weightClassTypes%");

    /**
     * The name shows %startCountdown% with no unit, unlike MAX-DURATION and ROUND-END-DELAY, which
     * append "sec".
     */
    @JsonProperty("START-COUNTDOWN")
    private ItemConfig startCountdown = ItemConfig.of("CLOCK")
            .name("<gray>Start Countdown: <gold>%startCountdown%")
            .lore("",
                    "<gray>When the match/round starts the server",
                    "<gray>counts down this amount of time.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time.");

    /**
     * StartMoving's text describes movement during the round start countdown that START-COUNTDOWN
     * configures. Both variants use DIRT and differ only in the name colour, the "can"/"can't"
     * line and the click hint.
     */
    @Getter
    public static class StartMoving {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("DIRT")
                .name("<gray>Start moving: <green>Enabled")
                .lore("",
                        "<gray>Players can move during",
                        "<gray>round start countdown.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("DIRT")
                .name("<gray>Start moving: <red>Disabled")
                .lore("",
                        "<gray>Players can't move during",
                        "<gray>round start countdown.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("START-MOVING")
    private StartMoving startMoving = new StartMoving();

    /**
     * Both HealthBelowName items use RED_DYE and the same two description lines, so only the name
     * and the click hint differ between the two states.
     */
    @Getter
    public static class HealthBelowName {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("RED_DYE")
                .name("<gray>Health Below Name: <green>Enabled")
                .lore("",
                        "<gray>Players will display their hearts",
                        "<gray>during the match.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("RED_DYE")
                .name("<gray>Health Below Name: <red>Disabled")
                .lore("",
                        "<gray>Players will display their hearts",
                        "<gray>during the match.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("HEALTH-BELOW-NAME")
    private HealthBelowName healthBelowName = new HealthBelowName();

    /**
     * Both variants use GRASS_BLOCK. Each lore explains its own state, and the click line names
     * the opposite state.
     */
    @Getter
    public static class ResetBuildAfterRound {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("GRASS_BLOCK")
                .name("<gray>Reset Build After Round: <green>Enabled")
                .lore("",
                        "<gray>The arena will be reset after each",
                        "<gray>round, before the next one starts.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("GRASS_BLOCK")
                .name("<gray>Reset Build After Round: <red>Disabled")
                .lore("",
                        "<gray>The arena will not be reset between",
                        "<gray>rounds. Placed blocks persist.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("RESET-BUILD-AFTER-ROUND")
    private ResetBuildAfterRound resetBuildAfterRound = new ResetBuildAfterRound();

    /**
     * BreakAllBlocks is the only toggle here whose variants use different materials:
     * DIAMOND_PICKAXE when enabled and WOODEN_PICKAXE when disabled. Its state therefore shows in
     * the icon itself, not just in the text.
     */
    @Getter
    public static class BreakAllBlocks {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("DIAMOND_PICKAXE")
                .name("<gray>Break All Blocks: <green>Enabled")
                .lore("",
                        "<gray>Players can break any block in the arena,",
                        "<gray>not just blocks they placed themselves.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("WOODEN_PICKAXE")
                .name("<gray>Break All Blocks: <red>Disabled")
                .lore("",
                        "<gray>Players can only break blocks they",
                        "<gray>placed during the match.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("BREAK-ALL-BLOCKS")
    private BreakAllBlocks breakAllBlocks = new BreakAllBlocks();

    /**
     * FireballBlockDestroy and FIREBALL-COOLDOWN both use FIRE_CHARGE. Only the ENABLED lore adds
     * the dark_gray line saying arena blocks are not affected.
     */
    @Getter
    public static class FireballBlockDestroy {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("FIRE_CHARGE")
                .name("<gray>Fireball Block Destroy: <green>Enabled")
                .lore("",
                        "<gray>Fireball explosions will destroy",
                        "<gray>blocks placed by players.",
                        "<dark_gray>(Arena blocks are not affected)",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("FIRE_CHARGE")
                .name("<gray>Fireball Block Destroy: <red>Disabled")
                .lore("",
                        "<gray>Fireball explosions will not",
                        "<gray>destroy any blocks.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("FIREBALL-BLOCK-DESTROY")
    private FireballBlockDestroy fireballBlockDestroy = new FireballBlockDestroy();

    /**
     * Both SpleefSnowballMode variants use SNOWBALL. The DISABLED lore describes what enabling
     * would do instead of restating the current state.
     */
    @Getter
    public static class SpleefSnowballMode {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("SNOWBALL")
                .name("<gray>Snowball Mode: <green>Enabled")
                .lore("",
                        "<gray>Breaking a snow block gives a snowball.",
                        "<gray>Throw snowballs to destroy snow blocks",
                        "<gray>beneath other players.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("SNOWBALL")
                .name("<gray>Snowball Mode: <red>Disabled")
                .lore("",
                        "<gray>Enable to let players collect and throw",
                        "<gray>snowballs that destroy snow blocks.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("SPLEEF-SNOWBALL-MODE")
    private SpleefSnowballMode spleefSnowballMode = new SpleefSnowballMode();

    /**
     * The value token is %epCooldown%, not the field or key name. Token names in this class follow
     * no single pattern, so each must be used exactly as written here.
     */
    @JsonProperty("ENDERPEARL-COOLDOWN")
    private ItemConfig enderpearlCooldown = ItemConfig.of("ENDER_PEARL")
            .name("<gray>EnderPearl Cooldown: <gold>%epCooldown% sec")
            .lore("",
                    "<gray>Players must wait this long before",
                    "<gray>they can throw the next enderpearl.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown.");

    /**
     * %golden_apple_cooldown% is snake case and has no unit after it, unlike the enderpearl, wind
     * charge and fireball cooldowns, which append "sec".
     */
    @JsonProperty("GOLDENAPPLE-COOLDOWN")
    private ItemConfig goldenappleCooldown = ItemConfig.of("GOLDEN_APPLE")
            .name("<gray>Golden Apple Cooldown: <gold>%golden_apple_cooldown%")
            .lore("",
                    "<gray>Players must wait this long before",
                    "<gray>they can consume the next golden apple.",
                    "",
                    "<gray>This setting includes both enchanted",
                    "<gray>and non-enchanted golden apples.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown.");

    /**
     * The name shows %windChargeCooldown% followed by "sec". Nothing in this class checks that a
     * material string such as WIND_CHARGE names a real item type; ItemConfig.of receives it as a
     * plain string.
     */
    @JsonProperty("WIND-CHARGE-COOLDOWN")
    private ItemConfig windChargeCooldown = ItemConfig.of("WIND_CHARGE")
            .name("<gray>Wind Charge Cooldown: <gold>%windChargeCooldown% sec")
            .lore("",
                    "<gray>Players must wait this long before",
                    "<gray>they can launch the next wind charge.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown.");

    /**
     * Both DropInventoryPartyGames variants use GHAST_TEAR and the same three description lines.
     * Only the name colour and the click hint differ.
     */
    @Getter
    public static class DropInventoryPartyGames {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("GHAST_TEAR")
                .name("<gray>Drop Inventory: <green>Enabled")
                .lore("",
                        "<gray>When several players are playing a",
                        "<gray>party match and someone dies, should",
                        "<gray>the inventory be dropped out or not.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("GHAST_TEAR")
                .name("<gray>Drop Inventory: <red>Disabled")
                .lore("",
                        "<gray>When several players are playing a",
                        "<gray>party match and someone dies, should",
                        "<gray>the inventory be dropped out or not.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("DROP-INVENTORY-PARTY-GAMES")
    private DropInventoryPartyGames dropInventoryPartyGames = new DropInventoryPartyGames();

    /**
     * Both variants use NETHER_WART. The lore is the longest of the toggles, and its Note line
     * says the counter at the start of the match works the same way whichever state is chosen.
     */
    @Getter
    public static class MultiRoundStartCountdown {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("NETHER_WART")
                .name("<gray>Multi Round Start Countdown: <green>Enabled")
                .lore("",
                        "<gray>If a ladder has several rounds,",
                        "<gray>you have the option to turn off",
                        "<gray>the start counter before the",
                        "<gray>round with this setting.",
                        "",
                        "<red><bold>Note: <gray>At the start of the match,",
                        "<gray>the counter will work the same way.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("NETHER_WART")
                .name("<gray>Multi Round Start Countdown: <red>Disabled")
                .lore("",
                        "<gray>If a ladder has several rounds,",
                        "<gray>you have the option to turn off",
                        "<gray>the start counter before the",
                        "<gray>round with this setting.",
                        "",
                        "<red><bold>Note: <gray>At the start of the match,",
                        "<gray>the counter will work the same way.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("MULTI-ROUND-START-COUNTDOWN")
    private MultiRoundStartCountdown multiRoundStartCountdown = new MultiRoundStartCountdown();

    /**
     * SKYWARS is an action item rather than a setting. It has no value token and no state pair,
     * and its lore points to editing chest loot.
     */
    @JsonProperty("SKYWARS")
    private ItemConfig skywars = ItemConfig.of("CHEST")
            .name("<gold>SkyWars Chest Loot")
            .lore("",
                    "<yellow><bold>Click here <gray>to edit the",
                    "<gray>loot which the players get when",
                    "<gray>they open chests during the game.");

    /**
     * %blockReturnDelayTarget% appears in both the name and the first lore line, so one item text
     * can name different targets. %blockReturnDelay% carries the value, and the lore presents -1
     * as the value that turns auto return off.
     */
    @JsonProperty("BLOCK-RETURN-DELAY")
    private ItemConfig blockReturnDelay = ItemConfig.of("BLUE_TERRACOTTA")
            .name("<gray>%blockReturnDelayTarget% Return Delay: <gold>%blockReturnDelay%")
            .lore("",
                    "<gray>This controls the %blockReturnDelayTarget%",
                    "<gray>return delay after placement.",
                    "<gray>Set to <yellow>-1 <gray>to disable auto return.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the delay.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the delay.");

    /**
     * TEMP-BUILD-RETURN-DELAY is the fixed-label counterpart of BLOCK-RETURN-DELAY. It uses
     * RED_TERRACOTTA instead of BLUE_TERRACOTTA and carries the same -1 text.
     */
    @JsonProperty("TEMP-BUILD-RETURN-DELAY")
    private ItemConfig tempBuildReturnDelay = ItemConfig.of("RED_TERRACOTTA")
            .name("<gray>Temporary Block Return Delay: <gold>%tempBuildReturnDelay%")
            .lore("",
                    "<gray>This controls how long placed",
                    "<gray>temporary blocks stay before",
                    "<gray>they automatically disappear.",
                    "<gray>Set to <yellow>-1 <gray>to disable auto return.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the delay.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the delay.");

    /**
     * %roundEndDelay% is followed by "sec". The lore frames this delay as the wait between a round
     * ending and the next transition.
     */
    @JsonProperty("ROUND-END-DELAY")
    private ItemConfig roundEndDelay = ItemConfig.of("CLOCK")
            .name("<gray>Round End Delay: <gold>%roundEndDelay% sec")
            .lore("",
                    "<gray>Time to wait after a round ends before",
                    "<gray>starting the next transition. Allows",
                    "<gray>death effects to complete.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the delay.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the delay.");

    /**
     * Both RoundStatusTitles variants use WRITTEN_BOOK with identical description lines. The
     * colour tags inside those lines tint the words VICTORY! and DEFEAT themselves.
     */
    @Getter
    public static class RoundStatusTitles {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("WRITTEN_BOOK")
                .name("<gray>Round Status Titles: <green>Enabled")
                .lore("",
                        "<gray>Shows green <green>VICTORY! <gray>and red",
                        "<red>DEFEAT <gray>titles when a round ends.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("WRITTEN_BOOK")
                .name("<gray>Round Status Titles: <red>Disabled")
                .lore("",
                        "<gray>Shows green <green>VICTORY! <gray>and red",
                        "<red>DEFEAT <gray>titles when a round ends.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("ROUND-STATUS-TITLES")
    private RoundStatusTitles roundStatusTitles = new RoundStatusTitles();

    /**
     * CountdownTitles uses CLOCK in both states, making five CLOCK items in this class along with
     * MAX-DURATION, START-COUNTDOWN and ROUND-END-DELAY.
     */
    @Getter
    public static class CountdownTitles {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("CLOCK")
                .name("<gray>Countdown Titles: <green>Enabled")
                .lore("",
                        "<gray>Displays <gold>3, 2, 1, FIGHT! <gray>titles",
                        "<gray>during the round start countdown.",
                        "",
                        "<yellow><bold>Click here <gray>to <red>disable<gray>.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("CLOCK")
                .name("<gray>Countdown Titles: <red>Disabled")
                .lore("",
                        "<gray>Displays <gold>3, 2, 1, FIGHT! <gray>titles",
                        "<gray>during the round start countdown.",
                        "",
                        "<yellow><bold>Click here <gray>to <green>enable<gray>.");
    }

    @JsonProperty("COUNTDOWN-TITLES")
    private CountdownTitles countdownTitles = new CountdownTitles();

    /**
     * %boxingWinHits% is a stroke count with no unit appended. The lore states that in a team
     * match, the players' strokes are added together.
     */
    @JsonProperty("BOXING")
    private ItemConfig boxing = ItemConfig.of("LEVER")
            .name("<gray>Boxing Strokes to Win: <gold>%boxingWinHits%")
            .lore("",
                    "<gray>A player or team wins if they have",
                    "<gray>gained that many strokes.",
                    "<gray>In a team match, player's",
                    "<gray>strokes are added together.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the strokes.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the strokes.");

    /**
     * The name shows %respawnTime% with no unit after it. The lore lists the cases in which the
     * respawn time applies.
     */
    @JsonProperty("RESPAWN")
    private ItemConfig respawn = ItemConfig.of("RED_BED")
            .name("<gray>Respawn Time: <gold>%respawnTime%")
            .lore("",
                    "<gray>That's how long it takes",
                    "<gray>for a player to come back to life",
                    "<gray>when he dies without his bed being broken",
                    "<gray>or when the ladder type is battle rush / bridges.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the time.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the time.");

    /**
     * FIREBALL-COOLDOWN uses the generic %cooldown% token, the only cooldown item whose token does
     * not name its own setting.
     */
    @JsonProperty("FIREBALL-COOLDOWN")
    private ItemConfig fireballCooldown = ItemConfig.of("FIRE_CHARGE")
            .name("<gray>Fireball Cooldown: <gold>%cooldown% sec")
            .lore("",
                    "<gray>Players must wait this long before",
                    "<gray>they throw another fireball.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the cooldown.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the cooldown.");

    /**
     * The name shows %creeperExplosionDelay% followed by "sec", in the same reduce/increase
     * pattern as the other timed items.
     */
    @JsonProperty("CREEPER-EXPLOSION-DELAY")
    private ItemConfig creeperExplosionDelay = ItemConfig.of("CREEPER_HEAD")
            .name("<gray>Creeper Explosion Delay: <gold>%creeperExplosionDelay% sec")
            .lore("",
                    "<gray>How long a creeper stays primed before it explodes.",
                    "",
                    "<green><bold>LEFT-CLICK <green>to reduce the delay.",
                    "<aqua><bold>RIGHT-CLICK <aqua>to increase the delay.");

    /**
     * Both PullPlayersWithRod variants use FISHING_ROD. As with TntAutoIgnite, the DISABLED lore
     * offers "LEFT-CLICK to toggle" while the ENABLED lore ends after its description line.
     */
    @Getter
    public static class PullPlayersWithRod {
        @JsonProperty("ENABLED")
        private ItemConfig enabled = ItemConfig.of("FISHING_ROD")
                .name("<gray>Pull Players With Rod: <green>Enabled")
                .lore("",
                        "<gray>Players can be pulled with a fishing rod.");

        @JsonProperty("DISABLED")
        private ItemConfig disabled = ItemConfig.of("FISHING_ROD")
                .name("<gray>Pull Players With Rod: <red>Disabled")
                .lore("",
                        "<gray>Players cannot be pulled with a fishing rod.",
                        "",
                        "<green><bold>LEFT-CLICK <green>to toggle.");
    }

    /**
     * Every nested group field in this class, this one included, is created in its initializer.
     * Its getter is therefore non-null on a freshly constructed object unless the loaded data
     * gives an explicit null for the key.
     */
    @JsonProperty("PULL-PLAYERS-WITH-ROD")
    private PullPlayersWithRod pullPlayersWithRod = new PullPlayersWithRod();
}
