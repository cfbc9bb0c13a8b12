/*
 * Checks the name for /arena create and, if it passes, opens ArenaCreateGui for it; nothing is
 * saved here.
 */
package dev.obvivan.practice.command.arena.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaCreateGui;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /arena create &lt;name&gt;: a new name (letters and digits, 4 to 16) opens the type screen.
 */
public final class CreateArg {
    private CreateArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        if (args.length != 2) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getCreate().getCommandHelp().replace("%label%", label));
            return;
        }
        LanguageConfig.Arena.Create language = PracticeConfig.language().getArena().getCreate();
        String name = args[1];
        // The tests run in order and the first failure wins. "Café1" passes the any-script letter
        // test but fails the ASCII test, giving noAccents. "ab_c" fails the first test. "abc"
        // gives fewChar, and a 17-character name gives manyChar. Only a free name of 4 to 16 ASCII
        // letters or digits leaves refusal null.
        String refusal = !name.matches("[\\p{L}\\p{N}]+") ? language.getOnlyAlphanumeric()
                : !name.matches("[A-Za-z0-9]+") ? language.getNoAccents()
                : name.length() < 4 ? language.getFewChar()
                : name.length() > 16 ? language.getManyChar()
                : ArenaManager.getInstance().getArena(name) != null ? language.getNameTaken() : null;
        if (refusal != null) Common.sendMmMessage(player, refusal);
        else new ArenaCreateGui(name).open(player);
    }
}
