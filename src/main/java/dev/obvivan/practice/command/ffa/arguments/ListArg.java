/*
 * Sends one message that lists every enabled FFA arena with its current player count, built by
 * filling the FORMAT line once per arena and placing all the filled lines into the list lines'
 * %arenas% placeholder.
 */
package dev.obvivan.practice.command.ffa.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.util.Common;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * /ffa list: the open FFA arenas with their players, one FORMAT line each in place of %arenas%.
 */
public final class ListArg {

    private ListArg() {
    }

    public static void run(Player player, String label, String[] args) {
        LanguageConfig.Ffa.CommandSection.ListSection language = PracticeConfig.language().getFfa().getCommand().getList();
        // Frozen arenas pass this filter and are listed, because only isEnabled is tested.
        List<Arena> arenas = ArenaManager.getInstance().getArenas().stream().filter(arena -> arena instanceof FfaArena && arena.isEnabled()).toList();
        if (arenas.isEmpty()) {
            Common.sendMmMessage(player, language.getEmpty());
            return;
        }
        // For each arena the count is the sum of the player lists of every FFA whose arena is that
        // same object (==), so an arena whose FFAs hold 3 and 2 players shows 5, and one with no
        // FFA shows 0. Entries are joined with the <newline> tag, so one %arenas% expands to one
        // line per arena.
        String entries = String.join("<newline>", arenas.stream().map(arena -> language.getFormat().replace("%arena%", arena.getName())
                .replace("%players%", String.valueOf(FfaManager.getInstance().getFfas().stream().filter(ffa -> ffa.getArena() == arena)
                        .mapToInt(ffa -> ffa.getPlayers().size()).sum()))).toList());
        language.getList().forEach(line -> Common.sendMmMessage(player, line.replace("%arenas%", entries)));
    }
}
