/*
 * Deletes the ladder named in /ladder delete and refuses unknown or still enabled ladders. delete
 * does the removal itself in this order: LadderManager.deleteLadder, then the ladder's setup GUIs
 * through LadderSetupManager, then the success message.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ladder delete &lt;ladder&gt;: deletes a disabled ladder, its file and its setup screens.
 */
public final class DeleteArg {
    private DeleteArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Delete language = PracticeConfig.language().getCommand().getLadder().getArguments().getDelete();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[1]);
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists().replace("%ladder%", args[1]));
        } else if (ladder.isEnabled()) {
            Common.sendMmMessage(player, language.getLadderEnabled());
        } else {
            delete(player, ladder);
        }
    }

    /**
     * Public and without an enabled check of its own, so callers must have made that check
     * already, as run does.
     */
    public static void delete(Player player, NormalLadder ladder) {
        LadderManager.getInstance().deleteLadder(ladder);
        LadderSetupManager.getInstance().removeLadderGuis(ladder);
        // The name comes from the ladder object that is still held after deletion.
        Common.sendMmMessage(player, PracticeConfig.language().getCommand().getLadder().getArguments().getDelete().getDeleteSuccess()
                .replace("%ladder%", ladder.getName()));
    }
}
