/*
 * Resolves the named arena and sends every configured info line, filled in from the arena and its
 * ArenaData. sendInfo is public, so any holder of an arena can send the same lines.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandArenaArguments;
import dev.obvivan.practice.manager.arena.ArenaData;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import org.bukkit.entity.Player;

/**
 * /arena info &lt;arena&gt;: the arena's settings and locations.
 */
public final class InfoArg {
    private InfoArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        CommandArenaArguments.Info language = PracticeConfig.language().getCommand().getArena().getArguments().getInfo();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        Arena arena = ArenaCommand.findArena(player, args[1], language.getNotExists());
        if (arena != null) sendInfo(player, arena);
    }

    public static void sendInfo(final Player player, final Arena arena) {
        CommandArenaArguments.Info.StatusNames names = PracticeConfig.language().getCommand().getArena().getArguments().getInfo().getStatusNames();
        ArenaData data = arena.getData();
        // Every placeholder is replaced in every line, so the language file may put any of them on
        // any line, or leave them out.
        for (String line : PracticeConfig.language().getCommand().getArena().getArguments().getInfo().getArenaInfo()) {
            Common.sendMmMessage(player, line.replace("%arena%", arena.getName())
                    .replace("%type%", StringUtil.legacyToMiniMessage(arena.getType().getName()))
                    .replace("%icon%", data.getIcon() != null ? names.getSet() : names.getNotSet())
                    .replace("%displayName%", StringUtil.legacyToMiniMessage(arena.getDisplayName()))
                    .replace("%ladders%", String.join(", ", arena.getLadders()))
                    .replace("%corner1%", Arena.format(data.getCorner() == null ? null : data.getCorner().getFirst()))
                    .replace("%corner2%", Arena.format(data.getCorner() == null ? null : data.getCorner().getSecond()))
                    .replace("%position1%", Arena.format(data.getPosition() == null ? null : data.getPosition().getFirst()))
                    .replace("%position2%", Arena.format(data.getPosition() == null ? null : data.getPosition().getSecond()))
                    .replace("%partyFfaCenter%", Arena.format(data.getPartyFfaCenter()))
                    .replace("%spectatorPosition%", Arena.format(data.getSpectatorPosition()))
                    .replace("%status%", arena.isEnabled() ? names.getEnabled() : names.getDisabled()));
        }
    }
}
