// Stand-in for PlaceholderAPI: only the members AstralPractice calls. It knows a handful of
// %player_...% and %server_...% placeholders and leaves every other one as it is.
package me.clip.placeholderapi;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([a-zA-Z0-9]+)_([^%\\s]+)%");

    private PlaceholderAPI() {
    }

    public static String setPlaceholders(Player player, String text) {
        return setPlaceholders((OfflinePlayer) player, text);
    }

    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) return null;
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = value(player, m.group(1).toLowerCase(Locale.ROOT), m.group(2).toLowerCase(Locale.ROOT));
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String value(OfflinePlayer offline, String id, String param) {
        if (id.equals("server")) {
            return switch (param) {
                case "online" -> String.valueOf(Bukkit.getOnlinePlayers().size());
                // Always this fixed text in this stub; the real server expansion reports the
                // server's own name.
                case "name" -> "Stand-in";
                default -> null;
            };
        }
        if (!id.equals("player") || offline == null) return null;
        switch (param) {
            case "name":
                return offline.getName();
            case "uuid":
                return offline.getUniqueId().toString();
            case "online":
                return offline.isOnline() ? "yes" : "no";
            default:
                break;
        }
        Player p = offline.getPlayer();
        if (p == null) return null;
        Location l = p.getLocation();
        return switch (param) {
            // The plain name here, where the real placeholder gives the display name.
            case "displayname" -> p.getName();
            case "health" -> String.valueOf((int) Math.ceil(p.getHealth()));
            case "max_health" -> String.valueOf((int) p.getMaxHealth());
            case "food_level" -> String.valueOf(p.getFoodLevel());
            case "gamemode" -> p.getGameMode().name().toLowerCase(Locale.ROOT);
            case "world" -> p.getWorld().getName();
            case "x" -> String.valueOf(l.getBlockX());
            case "y" -> String.valueOf(l.getBlockY());
            case "z" -> String.valueOf(l.getBlockZ());
            // Always 0 in this stub; the real player expansion reports the player's ping.
            case "ping" -> "0";
            case "is_op" -> p.isOp() ? "yes" : "no";
            default -> null;
        };
    }
}
