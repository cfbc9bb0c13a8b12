/*
 * Builds Adventure components for a player's displayed name from profile and group settings.
 * Prefix, name and suffix are each resolved from MiniMessage or legacy templates, or from stored
 * components. The %player%, %division% and %division_short% placeholders are substituted, and
 * PlaceholderAPI runs when it is enabled and a player is given. resolveFullName ties these
 * together: it resolves the prefix first and passes the prefix's trailing color into the name, so
 * an uncolored name continues it. The suffix is appended last.
 */
package dev.obvivan.practice.util;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.enums.ProfilePrefixVisibility;
import dev.obvivan.practice.manager.profile.group.Group;

import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Player;

public final class NameFormatUtil {
    private static final PlainTextComponentSerializer PLAIN_TEXT_SERIALIZER = PlainTextComponentSerializer.plainText();
    /**
     * Matches the placeholder with one or two percent signs on each side, e.g. %player% and
     * %%player%%, and also mixed forms such as %%player%.
     */
    private static final Pattern PLAYER_PATTERN = Pattern.compile("%%?player%%?");
    private static final Pattern DIVISION_SHORT_PATTERN = Pattern.compile("%%?division_short%%?");
    private static final Pattern DIVISION_PATTERN = Pattern.compile("%%?division%%?");

    private NameFormatUtil() {
    }

    /**
     * Pre-order, depth-first search. The node's own color wins; otherwise the first child subtree
     * with any color is used. Returns null when nothing in the tree is colored.
     */
    private static TextColor findFirstExplicitColor(Component component) {
        if (component == null) return null;

        if (component.color() != null) {
            return component.color();
        }

        for (Component child : component.children()) {
            TextColor childColor = findFirstExplicitColor(child);
            if (childColor != null) {
                return childColor;
            }
        }
        return null;
    }

    /**
     * The last child's color, where it ends in one, is the color in effect at the end of the text;
     * an uncolored last child ends in the node's own color.
     */
    private static TextColor findLastExplicitColor(Component component) {
        if (component == null) return null;

        TextColor last = component.color();

        for (Component child : component.children()) {
            TextColor childLast = findLastExplicitColor(child);
            // Example: a red parent with children [blue text, uncolored text] ends red. The first
            // child sets blue, then the second yields null and falls back to the parent's red.
            last = childLast != null ? childLast : component.color();
        }
        return last;
    }

    /**
     * Returns the color in effect at the end of the component tree.
     * Used on prefix components so the following player name can inherit
     * the color the prefix ends with.
     */
    public static TextColor extractTrailingColor(Component component) {
        return findLastExplicitColor(component);
    }

    /**
     * Null or empty input yields an empty component. Otherwise legacy color codes are converted to
     * MiniMessage tags before parsing.
     */
    public static Component parseConfiguredComponent(String raw) {
        if (raw == null || raw.isEmpty()) {
            return Component.empty();
        }
        return AstralPractice.getMiniMessage().deserialize(StringUtil.legacyToMiniMessage(raw));
    }

    /**
     * Works on an already built component, so only the division placeholders are replaced. A
     * profile without a division replaces them with empty text, and a null profile leaves them
     * untouched.
     */
    public static Component applyPlaceholders(Component template, Profile profile) {
        if (template == null) {
            return Component.empty();
        }
        if (profile == null) {
            return template;
        }

        Division divisionStat = profile.getStats().getDivision();
        Component division = divisionStat != null ? divisionStat.getComponentFullName() : Component.empty();
        Component divisionShort = divisionStat != null ? divisionStat.getComponentShortName() : Component.empty();

        // The short pattern must run first. The full pattern also matches the leading %division of
        // %division_short%, because its closing percent is optional, and would leave _short%
        // behind.
        return template
                .replaceText(TextReplacementConfig.builder().match(DIVISION_SHORT_PATTERN).replacement(divisionShort).build())
                .replaceText(TextReplacementConfig.builder().match(DIVISION_PATTERN).replacement(division).build());
    }

    /**
     * Resolves the division placeholders, then replaces the player placeholder with unstyled text
     * of playerName. A null name leaves the player placeholder in place.
     */
    public static Component applyPlaceholders(Component template, Profile profile, String playerName) {
        if (template == null) {
            return Component.empty();
        }

        Component resolved = applyPlaceholders(template, profile);
        if (playerName == null) {
            return resolved;
        }

        return resolved.replaceText(TextReplacementConfig.builder()
                .match(PLAYER_PATTERN)
                .replacement(Component.text(playerName))
                .build());
    }

    /**
     * Appends %player% only when the template has no %player% or %%player%% and renders to blank
     * text. For example, a template holding only color codes becomes those codes followed by
     * %player%. Null, empty and visibly worded templates are returned unchanged.
     */
    public static String normalizeTemplate(String rawTemplate) {
        if (rawTemplate == null || rawTemplate.isEmpty() || rawTemplate.contains("%player%") || rawTemplate.contains("%%player%%")) {
            return rawTemplate;
        }

        String plainText = PLAIN_TEXT_SERIALIZER.serialize(
                AstralPractice.getMiniMessage().deserialize(StringUtil.legacyToMiniMessage(rawTemplate))
        ).trim();
        if (!plainText.isEmpty()) {
            return rawTemplate;
        }

        return rawTemplate + "%player%";
    }

    public static Component renderTemplate(String rawTemplate, String playerName) {
        return renderTemplate(rawTemplate, null, playerName, null);
    }

    /**
     * Works on the raw string. PlaceholderAPI runs first (only with a player), then
     * legacy-to-MiniMessage conversion, then substitution. Division names are inserted as
     * serialized MiniMessage, and a single parse at the end lets the substituted tags take effect.
     */
    public static Component renderTemplate(String rawTemplate, Profile profile, String playerName, Player player) {
        if (rawTemplate == null || rawTemplate.isEmpty()) {
            return Component.empty();
        }

        String normalized = rawTemplate;
        if (player != null && SoftDependUtil.isPAPI_ENABLED) {
            normalized = PlaceholderAPI.setPlaceholders(player, normalized);
        }

        normalized = StringUtil.legacyToMiniMessage(normalized);
        Division divisionStat = profile != null ? profile.getStats().getDivision() : null;
        String division = divisionStat != null ? AstralPractice.getMiniMessage().serialize(divisionStat.getComponentFullName()) : "";
        String divisionShort = divisionStat != null ? AstralPractice.getMiniMessage().serialize(divisionStat.getComponentShortName()) : "";
        // Double-percent forms are replaced before single ones. Otherwise %%division%% would
        // become the division wrapped in stray percent signs.
        normalized = normalized.replace("%%division_short%%", divisionShort).replace("%division_short%", divisionShort);
        normalized = normalized.replace("%%division%%", division).replace("%division%", division);
        if (playerName != null) {
            normalized = normalized.replace("%%player%%", playerName).replace("%player%", playerName);
        }
        return AstralPractice.getMiniMessage().deserialize(normalized);
    }

    /**
     * Returns empty whenever visibility is off. The group's string template takes precedence over
     * its stored component, but it is consulted only when the group component is non-null. A
     * profile override replaces either. Only division placeholders are resolved at the end, not
     * the player placeholder.
     */
    private static Component resolveAffix(Profile profile, Player player, boolean visible,
                                          String groupTemplate, Component groupComponent, Component customOverride) {
        if (!visible) {
            return Component.empty();
        }
        Component affix = Component.empty();
        if (groupComponent != null) {
            affix = groupTemplate != null
                    ? renderTemplate(groupTemplate, profile, null, player)
                    : PapiUtil.format(player, groupComponent);
        }
        if (customOverride != null) {
            affix = PapiUtil.format(player, customOverride);
        }
        return applyPlaceholders(affix, profile);
    }

    /**
     * Requires a non-null profile. A missing visibility setting hides the prefix.
     */
    public static Component resolvePrefix(Profile profile, Player player) {
        ProfilePrefixVisibility visibility = profile.getPrefixVisibility();
        boolean visible = visibility != null && visibility.isShowPrefix();
        Group group = profile.getGroup();
        String groupTemplate = group != null ? group.getPrefixTemplate() : null;
        Component groupPrefix = group != null ? group.getPrefix() : null;
        return resolveAffix(profile, player, visible, groupTemplate, groupPrefix, profile.getPrefix());
    }

    public static Component resolveSuffix(Profile profile) {
        return resolveSuffix(profile, null);
    }

    /**
     * Mirrors resolvePrefix with the suffix flag, template and override. The flag is read from the
     * same prefix-visibility setting.
     */
    public static Component resolveSuffix(Profile profile, Player player) {
        ProfilePrefixVisibility visibility = profile.getPrefixVisibility();
        boolean visible = visibility != null && visibility.isShowSuffix();
        Group group = profile.getGroup();
        String groupTemplate = group != null ? group.getSuffixTemplate() : null;
        Component groupSuffix = group != null ? group.getSuffix() : null;
        return resolveAffix(profile, player, visible, groupTemplate, groupSuffix, profile.getSuffix());
    }

    public static Component resolveName(Profile profile, String playerName) {
        return resolveName(profile, playerName, null, null);
    }

    /**
     * Resolve the name component with optional color inheritance.
     * When inheritedColor is non-null and the rendered name has no explicit color
     * anywhere in its component tree, the inherited color is applied as default.
     */
    public static Component resolveName(Profile profile, String playerName, Player player, TextColor inheritedColor) {
        Group group = profile.getGroup();
        String safeName = playerName != null ? playerName : "";
        Component nameComponent;

        // Precedence is: profile name template, group name template, group name-format component,
        // then the plain name in gray. An empty profile template is skipped, but an empty group
        // template renders as an empty component.
        if (profile.getNameTemplate() != null && !profile.getNameTemplate().isEmpty()) {
            nameComponent = renderTemplate(profile.getNameTemplate(), profile, safeName, player);
        } else if (group != null && group.getNameTemplate() != null) {
            nameComponent = renderTemplate(group.getNameTemplate(), profile, safeName, player);
        } else if (group != null && group.getNameFormat() != null) {
            nameComponent = applyPlaceholders(group.getNameFormat(), profile, safeName);
        } else {
            nameComponent = Component.text(safeName, NamedTextColor.GRAY);
        }

        // The gray fallback already carries a color, so inheritance never applies to it.
        if (inheritedColor != null && findFirstExplicitColor(nameComponent) == null) {
            nameComponent = nameComponent.color(inheritedColor);
        }

        return nameComponent;
    }

    public static Component resolveFullName(Profile profile, String playerName) {
        return resolveFullName(profile, playerName, null);
    }

    /**
     * The prefix is resolved before the name because its trailing color feeds the name. For
     * example, a prefix ending in gold followed by an uncolored name template renders the name in
     * gold.
     */
    public static Component resolveFullName(Profile profile, String playerName, Player player) {
        Component prefix = resolvePrefix(profile, player);
        Component name = resolveName(profile, playerName, player, extractTrailingColor(prefix));
        Component suffix = resolveSuffix(profile, player);
        return prefix.append(name).append(suffix);
    }

    /**
     * Resolves the name without a player or inherited color and takes its first explicit color. A
     * non-named (hex) color is mapped to the nearest named color. When nothing is colored, the
     * given fallback is used, or gray if the fallback is null.
     */
    public static NamedTextColor resolveScoreboardColor(
            Profile profile,
            String playerName,
            NamedTextColor fallback) {
        TextColor color = findFirstExplicitColor(resolveName(profile, playerName));
        if (color != null) {
            return color instanceof NamedTextColor namedColor
                    ? namedColor
                    : NamedTextColor.nearestTo(color);
        }
        return fallback != null ? fallback : NamedTextColor.GRAY;
    }
}
