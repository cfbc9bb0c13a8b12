/*
 * Builds a player's group from groups.yml. of() picks the heaviest group the player belongs to and
 * wraps it in a new Group. The constructor copies the limits, with a missing value as 0, and
 * parses the nametag templates into Components once. limit() reads a single raw value of the
 * player's group straight from the config.
 */
package dev.obvivan.practice.manager.profile.group;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.group.GroupConfig;
import dev.obvivan.practice.util.NameFormatUtil;

import java.util.Map;
import java.util.function.Function;

import lombok.Getter;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

/**
 * A group of groups.yml as the player sees it: daily limits, lobby nametag parts and chat format.
 */
@Getter
public class Group {
    private final String name;
    private final int weight;
    private final int unrankedLimit;
    private final int rankedLimit;
    private final int partyBroadcastPerDay;
    private final int partyMemberLimit;
    private final String prefixTemplate;
    private final String nameTemplate;
    private final String suffixTemplate;
    private final Component prefix;
    private final Component nameFormat;
    private final Component suffix;
    /**
     * LOBBY-NAMETAG.SORT-PRIORITY: the lower, the higher in the tab list.
     */
    private final int sortPriority;
    /**
     * groups.yml CHAT-FORMAT; null when the group has none (it gets the server chat format).
     */
    private final String chatFormat;

    /**
     * A missing LOBBY-NAMETAG leaves all three templates and components null and sortPriority 0.
     */
    public Group(String name, GroupConfig.Group config) {
        this.name = name;
        this.weight = config.getWeight() != null ? config.getWeight() : 0;
        this.unrankedLimit = config.getUnrankedPerDay() != null ? config.getUnrankedPerDay() : 0;
        this.rankedLimit = config.getRankedPerDay() != null ? config.getRankedPerDay() : 0;
        this.partyBroadcastPerDay = config.getPartyBroadcastPerDay() != null ? config.getPartyBroadcastPerDay() : 0;
        this.partyMemberLimit = config.getPartyMemberLimit() != null ? config.getPartyMemberLimit() : 0;
        GroupConfig.Group.LobbyNametag nametag = config.getLobbyNametag();
        this.prefixTemplate = nametag != null ? nametag.getPrefix() : null;
        this.nameTemplate = nametag != null ? nametag.getName() : null;
        this.suffixTemplate = nametag != null ? nametag.getSuffix() : null;
        // Each template is parsed once here; the raw string is kept alongside the parsed
        // Component.
        this.prefix = prefixTemplate != null ? NameFormatUtil.parseConfiguredComponent(prefixTemplate) : null;
        this.nameFormat = nameTemplate != null ? NameFormatUtil.parseConfiguredComponent(nameTemplate) : null;
        this.suffix = suffixTemplate != null ? NameFormatUtil.parseConfiguredComponent(suffixTemplate) : null;
        this.sortPriority = nametag != null && nametag.getSortPriority() != null ? nametag.getSortPriority() : 0;
        this.chatFormat = config.getChatFormat();
    }

    /**
     * The heaviest group the player has the permission ap.group.&lt;name&gt; of (an op has them
     * all); null when there is none.
     */
    public static Group of(Player player) {
        Map.Entry<String, GroupConfig.Group> best = null;
        for (Map.Entry<String, GroupConfig.Group> entry : PracticeConfig.groups().getGroups().entrySet()) {
            int weight = entry.getValue().getWeight() != null ? entry.getValue().getWeight() : 0;
            // A player belongs to a group if they are an op, hold ap.group. with the lower-cased
            // name, or the group's weight is 0, which puts everyone in weight-0 groups.
            boolean member = player.isOp() || player.hasPermission("ap.group." + entry.getKey().toLowerCase()) || weight == 0;
            // A group wins only if it is strictly heavier, so on a tie the first in map order
            // stays; e.g. default (0), vip (10) and mvp (20) with only ap.group.vip give vip.
            if (member && (best == null || weight > (best.getValue().getWeight() != null ? best.getValue().getWeight() : 0))) {
                best = entry;
            }
        }
        // Each call builds a new Group and parses its templates again.
        return best == null ? null : new Group(best.getKey(), best.getValue());
    }

    /**
     * A limit of the player's group in groups.yml; 0 without a group or value.
     */
    public static int limit(Player player, Function<GroupConfig.Group, Integer> value) {
        // The group is looked up again by name to read the raw value, e.g. limit(player,
        // GroupConfig.Group::getRankedPerDay); a null result becomes 0.
        Group group = of(player);
        GroupConfig.Group config = group == null ? null : PracticeConfig.groups().getGroups().get(group.getName());
        Integer limit = config == null ? null : value.apply(config);
        return limit == null ? 0 : limit;
    }
}
