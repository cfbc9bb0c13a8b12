/*
 * Holds static helpers for ladders: picking a ladder type's messages from language.yml, refusing
 * edits of enabled ladders, testing item arrays for emptiness and building potions from
 * playerkit.yml text. OLD_NAMES lets older potion names still resolve, and MATCH_TYPES lists the
 * match types a ladder can offer.
 */
package dev.obvivan.practice.manager.ladder.util;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LadderTypeMessages;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.util.Common;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;

public final class LadderUtil {

    /**
     * The older potion names playerkit.yml still uses, to the names the server knows them by.
     */
    private static final Map<String, String> OLD_NAMES = Map.of("JUMP", "LEAPING", "SPEED", "SWIFTNESS",
            "INSTANT_HEAL", "HEALING", "INSTANT_DAMAGE", "HARMING", "REGEN", "REGENERATION");

    /**
     * The match types a ladder can be played in (playerkit.yml MATCH-TYPES options); a ladder
     * offers them all until the admin turns some off.
     */
    public static final List<String> MATCH_TYPES = List.of("DUEL", "PARTY_FFA", "PARTY_SPLIT", "PARTY_VS_PARTY");

    private LadderUtil() {
    }

    /**
     * The language.yml LADDER-TYPES entry of a type name of LadderManager.TYPES.
     */
    public static LadderTypeMessages getTypeMessages(String type) {
        // The language config is read on each call, so the newest loaded messages are used.
        LanguageConfig.Ladder.LadderTypes types = PracticeConfig.language().getLadder().getLadderTypes();
        return switch (type) {
            case "BUILD" -> types.getBuild();
            case "SPLEEF" -> types.getSpleef();
            case "SKYWARS" -> types.getSkywars();
            case "FIREBALL-FIGHT" -> types.getFireballFight();
            case "BOXING" -> types.getBoxing();
            // Any type not named above, "BASIC" or an unknown one, gets the basic messages.
            default -> types.getBasic();
        };
    }

    /**
     * An enabled ladder can't be edited: tells the player so and returns true.
     */
    public static boolean refuseEdit(Player player, Ladder ladder) {
        // A disabled ladder returns false and sends nothing.
        if (!ladder.isEnabled()) return false;
        Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getLadder().getCantEditEnabled());
        return true;
    }

    /**
     * True when the items hold nothing but empty slots.
     */
    public static boolean isEmpty(ItemStack[] items) {
        // A null array counts as empty, and so do slots holding null or an air item.
        return items == null || Arrays.stream(items).allMatch(item -> item == null || item.getType().isAir());
    }

    /**
     * A potion from "MATERIAL::POTION_TYPE", e.g. "SPLASH_POTION::STRONG_HEALING"; null when either
     * part is unknown.
     */
    public static ItemStack getPotionItem(String potion) {
        // For example "SPLASH_POTION::JUMP" splits into "SPLASH_POTION" and "JUMP"; text without
        // "::" yields one part and returns null below.
        String[] parts = potion.split("::");
        Material material = Material.matchMaterial(parts[0]);
        if (material == null || parts.length < 2) return null;
        PotionType type;
        try {
            // The name is trimmed and upper-cased before the lookup, so " jump" becomes "JUMP",
            // then "LEAPING" through OLD_NAMES; valueOf throws for a name PotionType lacks.
            type = PotionType.valueOf(OLD_NAMES.getOrDefault(parts[1].trim().toUpperCase(), parts[1].trim().toUpperCase()));
        } catch (IllegalArgumentException e) {
            return null;
        }
        ItemStack item = new ItemStack(material);
        // A known material that is not a potion, such as STONE, has no PotionMeta and gives null.
        if (!(item.getItemMeta() instanceof PotionMeta meta)) return null;
        meta.setBasePotionType(type);
        // The meta is set back on the item, since the change is made on the meta object taken from
        // it.
        item.setItemMeta(meta);
        return item;
    }
}
