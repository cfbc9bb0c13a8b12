/*
 * Runs one command for either the ranked or the unranked queue, chosen by the flag given at
 * construction. Only players may use it, and QueueManager.canQueue gates every use before any
 * argument is read. With an argument it looks up that ladder and joins its queue directly. Without
 * one it refreshes and opens the matching queue GUI.
 */
package dev.obvivan.practice.command.queue;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /unranked and /ranked: the queue screen, or with a ladder name that ladder's queue.
 */
public class QueueCommand implements CommandExecutor {

    /**
     * Fixed per instance; it picks the queue kind, the GUI type and which not-found message is
     * sent.
     */
    private final boolean ranked;

    public QueueCommand(boolean ranked) {
        this.ranked = ranked;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        if (!QueueManager.getInstance().canQueue(player, ranked)) return true;
        if (args.length > 0) {
            Ladder ladder = LadderManager.getInstance().getLadder(args[0]);
            // A null result for an unknown name fails the instanceof check, so only normal ladders
            // can be queued from here; in ranked mode the ladder must also be ranked, so an
            // unranked-only ladder gets the same not-found message as an unknown name.
            if (!(ladder instanceof NormalLadder normal) || (ranked && !ladder.isRanked())) {
                var language = PracticeConfig.language().getCommand().getQueues();
                Common.sendMmMessage(player, (ranked ? language.getRanked().getLadderNotFound() : language.getUnranked().getLadderNotFound())
                        .replace("%ladder%", args[0]));
                return true;
            }
            QueueManager.getInstance().joinQueue(player, normal, ranked);
            return true;
        }
        Gui gui = GuiManager.getInstance().searchGui(ranked ? GuiType.Queue_Ranked : GuiType.Queue_Unranked);
        gui.update();
        gui.open(player);
        return true;
    }
}
