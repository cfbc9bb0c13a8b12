/*
 * Handles /arena set. The second argument names the property, the third the arena and, for some
 * subcommands, a fourth gives a number or action. Most changes are only allowed on disabled
 * arenas, go through editable and inside, and finish with arena.save() and a reply. corner,
 * position and addFfaPosition are public so a setup item can set values at a given location
 * through the same checks. Moving a corner re-fits the positions and Y limits to the new region.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.ArenaLayoutData.Pair;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /arena set &lt;sub_command&gt; &lt;arena&gt; ...: the arena's icon, region, positions and build
 * limits, taken where the player stands. Enabled arenas can't be changed.
 */
public final class SetArg {
    /**
     * Must list the same names as the switch in run. ArenaCommand uses it to complete the second
     * argument.
     */
    public static final List<String> SUBCOMMANDS = List.of("icon", "corner", "pos", "ffapos", "buildmax", "deadzone", "sidebuildlimit", "partyffacenter", "spectator");

    private SetArg() {}

    private static CommandArenaArguments language() {
        return PracticeConfig.language().getCommand().getArena().getArguments();
    }

    public static void run(final Player player, final String label, final String[] args) {
        // Both text groups are read up front, but only the partyffacenter and spectator branches
        // use them.
        CommandArenaArguments.Partyffacenter center = language().getPartyffacenter();
        CommandArenaArguments.Spectator spectator = language().getSpectator();
        switch (args.length < 2 ? "" : args[1].toLowerCase()) {
            case "icon" -> icon(player, label, args);
            case "corner" -> corner(player, label, args);
            case "pos" -> position(player, label, args);
            case "ffapos" -> ffaPositions(player, label, args);
            case "buildmax" -> buildMax(player, label, args);
            case "deadzone" -> deadZone(player, label, args);
            case "sidebuildlimit" -> sideBuildLimit(player, label, args);
            // The array order is the one point expects: help, not exists, enabled, no region,
            // outside region, set.
            case "partyffacenter" -> point(player, label, args, new String[]{center.getCommandHelp(), center.getArenaNotExists(), center.getArenaEnabled(),
                    center.getNoRegion(), center.getPosOutsideRegion(), center.getSet()}, ArenaData::setPartyFfaCenter);
            case "spectator" -> point(player, label, args, new String[]{spectator.getCommandHelp(), spectator.getArenaNotExists(), spectator.getArenaEnabled(),
                    spectator.getNoRegion(), spectator.getPosOutsideRegion(), spectator.getSet()}, ArenaData::setSpectatorPosition);
            default -> language().getHelp().getSetCommand().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
    }

    private static void send(Player player, String text, Arena arena) {
        Common.sendMmMessage(player, text.replace("%arena%", arena.getName()));
    }

    /**
     * The arena of that name when it is disabled; otherwise null after the language's text.
     */
    private static Arena editable(Player player, String name, String notExists, String enabled) {
        Arena arena = ArenaCommand.findArena(player, name, notExists);
        if (arena != null && arena.isEnabled()) {
            send(player, enabled, arena);
            return null;
        }
        return arena;
    }

    /**
     * Whether the location is in the arena's region; otherwise false after the language's text.
     */
    private static boolean inside(Player player, Arena arena, Location location, String noRegion, String outside) {
        // The missing-region text takes priority; containment is tested only once a region exists.
        String refusal = !arena.hasRegion() ? noRegion : !arena.contains(location) ? outside : null;
        if (refusal != null) send(player, refusal, arena);
        return refusal == null;
    }

    /**
     * The named item in the player's hand becomes the arena's icon.
     */
    private static void icon(Player player, String label, String[] args) {
        CommandArenaArguments.Icon language = language().getIcon();
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[2], language.getArenaNotExists());
        if (arena == null) return;
        ItemStack item = player.getInventory().getItemInMainHand();
        // The icon is the only setting that may change on an enabled arena, and only when the
        // setup setting allows it. An empty hand or air is refused, and the item needs meta with a
        // non-empty display name.
        String refusal = arena.isEnabled() && !PracticeConfig.settings().getSetup().isAllowIconEditWhileEnabled() ? language.getCantEdit()
                : item == null || item.getType().isAir() ? language.getIconInHand()
                : !item.hasItemMeta() || Common.getItemDisplayName(item.getItemMeta()).isEmpty() ? language.getNoDisplayname() : null;
        if (refusal != null) {
            send(player, refusal, arena);
            return;
        }
        // The item is cloned, so later changes to the item in the player's hand don't alter the
        // stored icon.
        arena.getData().setIcon(item.clone());
        arena.save();
        send(player, language.getSavedIcon(), arena);
    }

    private static int number(String text) {
        // Only exactly "1" or "2" is accepted. "01", "3" or "one" all give 0, which the setters
        // report as an invalid number.
        return text.equals("1") ? 1 : text.equals("2") ? 2 : 0;
    }

    private static void corner(Player player, String label, String[] args) {
        CommandArenaArguments.Corner language = language().getCorner();
        if (args.length != 4) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = editable(player, args[2], language.getArenaNotExists(), language.getCantEdit2());
        // Corners use the block's location, with whole coordinates, while positions below take the
        // player's exact location.
        if (arena != null) corner(player, arena, number(args[3]), player.getLocation().getBlock().getLocation());
    }

    /**
     * Sets corner 1 or 2 (0: an invalid number) of a disabled arena; also the setup item's way.
     */
    public static void corner(Player player, Arena arena, int number, Location at) {
        CommandArenaArguments.Corner language = language().getCorner();
        if (number == 0) {
            send(player, language.getInvalidNumber(), arena);
            return;
        }
        Pair<Location> corner = arena.getData().getCorner();
        // other is the corner not being set, and it is kept. For example, setting corner 1 on a
        // pair (A, B) stores (at, B), and a missing pair keeps other null.
        Location other = corner == null ? null : number == 1 ? corner.getSecond() : corner.getFirst();
        // A corner in a different world from the existing one is refused. Worlds are compared by
        // reference.
        if (other != null && other.getWorld() != at.getWorld()) {
            send(player, language.getCornerWorld(), arena);
            return;
        }
        arena.getData().setCorner(number == 1 ? Pair.of(at, other) : Pair.of(other, at));
        send(player, language.getSavedCorner().replace("%corner%", String.valueOf(number)), arena);
        // Once hasRegion holds, positions and Y limits are checked against the new bounds. The
        // save afterwards also stores whatever fit dropped or clamped.
        if (arena.hasRegion()) fit(player, arena, language);
        arena.save();
    }

    /**
     * Drops the positions and limits the new region no longer holds.
     */
    private static void fit(Player player, Arena arena, CommandArenaArguments.Corner language) {
        ArenaData data = arena.getData();
        // The positions are copied into an array so each can be nulled independently, then written
        // back as a new pair.
        Location[] positions = {data.getPosition() == null ? null : data.getPosition().getFirst(), data.getPosition() == null ? null : data.getPosition().getSecond()};
        for (int i = 0; i < 2; i++) {
            if (positions[i] == null || arena.contains(positions[i])) continue;
            positions[i] = null;
            send(player, language.getPositionRemoved().replace("%position%", String.valueOf(i + 1)), arena);
        }
        data.setPosition(Pair.of(positions[0], positions[1]));
        // Example: corners at Y 60 and 100 give minY 60 and maxY 100. A build max of 120 is
        // clamped to 100, a build max of 50 is removed, and a dead zone of 55 or 101 is removed.
        int minY = Math.min(data.getCorner().getFirst().getBlockY(), data.getCorner().getSecond().getBlockY());
        int maxY = Math.max(data.getCorner().getFirst().getBlockY(), data.getCorner().getSecond().getBlockY());
        if (data.getBuildMax() != null && data.getBuildMax() > maxY) {
            send(player, language.getBuildMaxAdjusted().replace("%old%", String.valueOf(data.getBuildMax())).replace("%new%", String.valueOf(maxY)), arena);
            data.setBuildMax(maxY);
        } else if (data.getBuildMax() != null && data.getBuildMax() < minY) {
            data.setBuildMax(null);
            send(player, language.getBuildMaxRemoved(), arena);
        }
        if (data.getDeadZone() != null && (data.getDeadZone() < minY || data.getDeadZone() > maxY)) {
            data.setDeadZone(null);
            send(player, language.getDeadZoneRemoved(), arena);
        }
    }

    private static void position(Player player, String label, String[] args) {
        CommandArenaArguments.Position language = language().getPosition();
        if (args.length != 4) {
            // %label2% is filled with the subcommand exactly as typed.
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label).replace("%label2%", args[1]));
            return;
        }
        Arena arena = editable(player, args[2], language.getArenaNotExists(), language.getCantEdit2());
        if (arena != null) position(player, arena, number(args[3]), player.getLocation());
    }

    /**
     * Sets position 1 or 2 (0: an invalid number) of a disabled arena; also the setup item's way.
     */
    public static void position(Player player, Arena arena, int number, Location at) {
        CommandArenaArguments.Position language = language().getPosition();
        // The region is checked before the number, and inside then checks region and containment
        // again for the given location.
        if (!arena.hasRegion()) {
            send(player, language.getNoRegion(), arena);
            return;
        }
        if (number == 0) {
            send(player, language.getInvalidNumber(), arena);
            return;
        }
        if (!inside(player, arena, at, language.getNoRegion(), language.getPosOutsideRegion())) return;
        ArenaData data = arena.getData();
        Pair<Location> position = data.getPosition();
        Location other = position == null ? null : number == 1 ? position.getSecond() : position.getFirst();
        data.setPosition(number == 1 ? Pair.of(at, other) : Pair.of(other, at));
        // The dead zone must stay below every position. For example, with a dead zone at Y 64,
        // setting a position at block Y 64 or lower removes it.
        if (data.getDeadZone() != null && data.getDeadZone() >= at.getBlockY()) {
            data.setDeadZone(null);
            send(player, language.getDeadzoneToHigh(), arena);
        }
        arena.save();
        send(player, language.getSavedPosition().replace("%position%", String.valueOf(number)), arena);
    }

    private static void ffaPositions(Player player, String label, String[] args) {
        CommandArenaArguments.FfaPositions language = language().getFfaPositions();
        // The fourth argument must be "add" or "reset" in any case; anything else prints the
        // multi-line help.
        if (args.length != 4 || !List.of("add", "reset").contains(args[3].toLowerCase())) {
            language.getCommandHelp().forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
            return;
        }
        Arena arena = editable(player, args[2], language.getArenaNotExists(), language.getCantEdit());
        if (arena == null) return;
        if (args[3].equalsIgnoreCase("reset")) {
            // Reset empties the arena's FFA position list in place and saves right away.
            arena.getFfaPositions().clear();
            arena.save();
            send(player, language.getResetFfapos(), arena);
            return;
        }
        addFfaPosition(player, arena, player.getLocation());
    }

    /**
     * Adds an FFA position to a disabled arena; also the setup item's way.
     */
    public static void addFfaPosition(Player player, Arena arena, Location at) {
        CommandArenaArguments.FfaPositions language = language().getFfaPositions();
        if (!inside(player, arena, at, language.getNoRegion(), language.getPosOutsideRegion())) return;
        // At most 18 FFA positions are kept; the 19th is refused with the max message.
        if (arena.getFfaPositions().size() >= 18) {
            send(player, language.getMax18(), arena);
            return;
        }
        arena.getFfaPositions().add(at);
        arena.save();
        send(player, language.getSetFfapos().replace("%posCount%", String.valueOf(arena.getFfaPositions().size())), arena);
    }

    private static void buildMax(Player player, String label, String[] args) {
        CommandArenaArguments.Setbuildmax language = language().getSetbuildmax();
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[2], language.getArenaNotExists());
        if (arena == null) return;
        // The non-build refusal comes before the enabled one. This lookup uses findArena rather
        // than editable because of that order.
        String refusal = !arena.isBuild() ? language.getArenaNotBuild() : arena.isEnabled() ? language.getCantEdit2() : null;
        if (refusal != null) {
            send(player, refusal, arena);
            return;
        }
        if (!inside(player, arena, player.getLocation(), language.getNoRegion(), language.getPosOutsideRegion())) return;
        // The build max is the player's block Y, and inside has just confirmed it is within the
        // region.
        arena.getData().setBuildMax(player.getLocation().getBlockY());
        arena.save();
        send(player, language.getSetBuildmax().replace("%y-level%", String.valueOf(arena.getData().getBuildMax())), arena);
    }

    private static void deadZone(Player player, String label, String[] args) {
        CommandArenaArguments.Setdeadzone language = language().getSetdeadzone();
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = editable(player, args[2], language.getArenaNotExists(), language.getCantEdit2());
        if (arena == null || !inside(player, arena, player.getLocation(), language.getNoRegion(), language.getPosOutsideRegion())) return;
        int y = player.getLocation().getBlockY();
        // A copy of the FFA list is made, so adding the two positions doesn't change the arena's
        // own list.
        List<Location> spawns = new ArrayList<>(arena.getFfaPositions());
        if (arena.getData().getPosition() != null) {
            spawns.add(arena.getData().getPosition().getFirst());
            spawns.add(arena.getData().getPosition().getSecond());
        }
        // Every spawn must be strictly above the dead zone. With a spawn at Y 70, a dead zone at
        // 70 is refused and 69 is accepted. Null positions are skipped.
        if (spawns.stream().anyMatch(spawn -> spawn != null && spawn.getBlockY() <= y)) {
            send(player, language.getLowerThanSpawn(), arena);
            return;
        }
        arena.getData().setDeadZone(y);
        arena.save();
        send(player, language.getSetDeadzone().replace("%y-level%", String.valueOf(y)), arena);
    }

    private static void sideBuildLimit(Player player, String label, String[] args) {
        CommandArenaArguments.Sidebuildlimit language = language().getSidebuildlimit();
        if (args.length != 4) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = editable(player, args[2], language.getArenaNotExists(), language.getArenaEnabled());
        if (arena == null) return;
        // Only build arenas take a side build limit; the arena must also be disabled.
        if (!arena.isBuild()) {
            send(player, language.getNotBuild(), arena);
            return;
        }
        int limit;
        try {
            limit = Integer.parseInt(args[3]);
        } catch (NumberFormatException e) {
            // Text that isn't a number becomes -1, so it gets the same invalid-number reply as an
            // out-of-range value.
            limit = -1;
        }
        // Accepted range is 0 to 10 inclusive. For example, "10" is stored and "11" or "-2" is
        // refused.
        if (limit < 0 || limit > 10) {
            send(player, language.getInvalidNumber(), arena);
            return;
        }
        arena.getData().setSideBuildLimit(limit);
        arena.save();
        send(player, language.getSetSidebuildlimit().replace("%sideBuildLimit%", String.valueOf(limit)), arena);
    }

    /**
     * partyffacenter and spectator: texts are help, not exists, enabled, no region, outside, set.
     */
    private static void point(Player player, String label, String[] args, String[] texts, BiConsumer<ArenaData, Location> setter) {
        if (args.length != 3) {
            Common.sendMmMessage(player, texts[0].replace("%label%", label));
            return;
        }
        Arena arena = editable(player, args[2], texts[1], texts[2]);
        if (arena == null || !inside(player, arena, player.getLocation(), texts[3], texts[4])) return;
        // The player's exact location, including facing, is given to the setter picked in run.
        setter.accept(arena.getData(), player.getLocation());
        arena.save();
        send(player, texts[5], arena);
    }
}
