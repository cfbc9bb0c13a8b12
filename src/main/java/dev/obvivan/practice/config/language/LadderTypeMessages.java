/*
 * Holds the display name and multi-line description of one ladder type, read from configuration
 * under the keys NAME and DESCRIPTION. Each package-private static factory builds a new instance
 * with built-in text for one ladder kind. The factories assign the private fields directly,
 * because the class exposes only Lombok getters and no setters. Description lines carry
 * angle-bracket formatting tags. The first and last line of every default description is a
 * struck-through dark gray divider that frames the body text.
 */
package dev.obvivan.practice.config.language;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

/**
 * Lombok generates getName() and getDescription(). With no setters, the fields are only written by
 * the factories below or by Jackson, which can set annotated private fields by reflection.
 */
@Getter
public class LadderTypeMessages {

    /**
     * Config key NAME, holding the player-facing label. It has no initializer, so an instance
     * Jackson builds from a block that lacks this key keeps it null.
     */
    @JsonProperty("NAME")
    private String name;

    /**
     * Config key DESCRIPTION, with one list entry per displayed line. The factories supply it
     * through List.of, which is unmodifiable, so adding or removing lines on a default instance
     * throws UnsupportedOperationException.
     */
    @JsonProperty("DESCRIPTION")
    private List<String> description;

    /**
     * Default text for the plain ladder. Each call creates a new object, so two callers never
     * share one instance, although the list inside it cannot be edited.
     */
    static LadderTypeMessages basic() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Basic";
        // Nine entries: the two divider rules plus seven body lines. Sentences are wrapped by hand
        // across entries, so a visible line break falls wherever one entry ends.
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In this ladder, everything follows",
                "<gray>the normal PVP rules. Build is prohibited",
                "<gray>,so with this type of ladder",
                "<gray>several matches can take place in the",
                "<gray>same arena at the same time.",
                "<gray>You can only adjust the ladder settings",
                "<gray>with the general ladder settings.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for the building variant. Its description refers to the basic ladder by the
     * uppercase word BASIC, which is fixed text here and is not linked to the name "Basic" set
     * above.
     */
    static LadderTypeMessages build() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Build";
        // Six entries. Some body lines end in a space, and that space stays part of the stored
        // string.
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>This ladder works in the same way as BASIC, ",
                "<gray>except that build is allowed, so",
                "<gray>only one match can take place in ",
                "<gray>an arena at a time with this ladder type.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for the combo ladder, which is described only in terms of hit delay. The
     * description sets no rules itself.
     */
    static LadderTypeMessages combo() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Combo";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In this ladder, players can hit each other",
                "<gray>with reduced hit delay and instant attacks,",
                "<gray>allowing fast-paced combos and juggles.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for sumo, whose body lists several rule changes (water and void deaths, no
     * building, no hunger or health loss) across five wrapped entries.
     */
    static LadderTypeMessages sumo() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Sumo";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>With this ladder, players will die ",
                "<gray>if they come into contact with ",
                "<gray>water or void. In addition, build ",
                "<gray>is disabled and players life and ",
                "<gray>food levels do not go down.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * The name here is display text that contains a space. It is a value, not a config key, so it
     * may differ from the hyphenated uppercase style the keys use.
     */
    static LadderTypeMessages tntSumo() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "TNT Sumo";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>TNT explodes instantly on placement",
                "<gray>with custom knockback physics.",
                "<gray>Only player-placed blocks are destroyed",
                "<gray>and returned to their owner.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for boxing, whose description states that hit count decides the winner. This
     * class only carries that wording.
     */
    static LadderTypeMessages boxing() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Boxing";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>With this ladder, players are not ",
                "<gray>damaged and their food level does ",
                "<gray>not go down. To win, the amount of ",
                "<gray>hits counts. Build is disabled.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for pearl fight. The body spans six wrapped entries, each keeping a trailing
     * space before the next entry begins.
     */
    static LadderTypeMessages pearlFight() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Pearl Fight";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>With this ladder, players will get their ",
                "<gray>placed blocks back after a certain time. ",
                "<gray>If another player breaks a player block, ",
                "<gray>the player who originally placed it will ",
                "<gray>still get it back. Other than that, everything ",
                "<gray>works according to the normal pvp rules.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }
    /**
     * Default text for spleef, with seven body entries between the dividers, the longest
     * description after basic.
     */
    static LadderTypeMessages spleef() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Spleef";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>With this ladder, players are given an ",
                "<gray>item to shoot the snow blocks underneath ",
                "<gray>them, which they can use to get the ",
                "<gray>snow and shoot each other. Life and ",
                "<gray>food levels do not go down and players ",
                "<gray>can die in water or void.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * The name is stored in mixed case as SkyWars. Nothing here changes case, so it is shown
     * exactly as written.
     */
    static LadderTypeMessages skywars() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "SkyWars";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In this ladder, players can open ",
                "<gray>chests during the game to access ",
                "<gray>useful items. Building is allowed.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * The description names an arena type 'BedWars' in quotes. That restriction is only text in
     * this message, not a check made by this class.
     */
    static LadderTypeMessages bedwars() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "BedWars";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In this ladder, players cannot die ",
                "<gray>permanently until their bed is destroyed.",
                "<gray>Building is allowed. Can only be assigned",
                "<gray>to an arena of type 'BedWars'.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for fireball fight, which the description relates to bedwars. The two factories
     * share no data, so editing one leaves the other unchanged.
     */
    static LadderTypeMessages fireballFight() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Fireball Fight";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>This ladder is similar to bedwars,",
                "<gray>except that players can use fireballs",
                "<gray>to jump between islands. The fireball",
                "<gray>and tnt do no damage to the players,",
                "<gray>but push them very far back.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for the MLG Rush ladder, five body entries that describe scoring by bed breaks.
     */
    static LadderTypeMessages mlgRush() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "MLG Rush";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>Fast bed-rush gamemode where breaking",
                "<gray>the enemy bed scores one point instantly.",
                "<gray>Players respawn immediately with no",
                "<gray>health damage, only knockback.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for bridges. Its body is three entries describing the portal goal and that
     * building is enabled.
     */
    static LadderTypeMessages bridges() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Bridges";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In order to win the rounds players have to",
                "<gray>jump in the other team's portal which is in",
                "<gray>the other side of the bridge. Build is enabled.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for battle rush. The final body entry holds the single word "cooldown." because
     * the sentence is wrapped by hand.
     */
    static LadderTypeMessages battleRush() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Battle Rush";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>In this gamemode there is no damage. The",
                "<gray>goal is to jump in the other player's portal.",
                "<gray>Players can build and there is a respawn",
                "<gray>cooldown.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

    /**
     * Default text for the creeper ladder. The delay it mentions lives in ladder settings
     * elsewhere, and this class holds only the wording about it.
     */
    static LadderTypeMessages creeper() {
        LadderTypeMessages value = new LadderTypeMessages();
        value.name = "Creeper";
        value.description = List.of(
                "<dark_gray><st>----------------------------------",
                "<gray>With this ladder, creepers ignite as soon as a",
                "<gray>player gets close to them, even when the player is",
                "<gray>out of sight. The delay before they explode can be",
                "<gray>changed in the ladder settings.",
                "<dark_gray><st>----------------------------------"
        );
        return value;
    }

}
