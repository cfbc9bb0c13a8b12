/*
 * Toggles the frozen flag of an enabled ladder through /ladder freeze. setFrozen is public and
 * does the work: it sets the flag and, when freezing, takes every online player queued on that
 * ladder out of the queue with a notice. In both directions it then refreshes the ladder summary,
 * the ladder's main setup screen and the queue GUIs.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * /ladder freeze &lt;ladder&gt;: an enabled ladder is frozen (no new games; the players queued on it
 * leave the queue) or unfrozen.
 */
public final class FreezeArg {
    private FreezeArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Freeze language = PracticeConfig.language().getCommand().getLadder().getArguments().getFreeze();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[1]);
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists());
        } else if (!ladder.isEnabled()) {
            Common.sendMmMessage(player, language.getLadderDisabled());
        } else {
            // Toggles the flag; the message below reads isFrozen after the toggle, so it reports
            // the new state.
            setFrozen(ladder, !ladder.isFrozen());
            Common.sendMmMessage(player, (ladder.isFrozen() ? language.getFreezeSuccess() : language.getUnfreezeSuccess()).replace("%ladder%", ladder.getName()));
        }
    }

    public static void setFrozen(NormalLadder ladder, boolean frozen) {
        ladder.setFrozen(frozen);
        if (frozen) {
            String message = PracticeConfig.language().getQueues().getLadderFrozen().replace("%ladder%", ladder.getName());
            // Matching players are gathered into a list before anyone leaves, so leaveQueue is not
            // called while the queues are still being searched. A player matches when any of their
            // queue entries uses this ladder.
            for (Player queued : Bukkit.getOnlinePlayers().stream().filter(online -> QueueManager.getInstance().getQueues(online).stream()
                    .anyMatch(entry -> entry.getLadder().equals(ladder))).toList()) {
                QueueManager.getInstance().leaveQueue(queued);
                Common.sendMmMessage(queued, message);
            }
        }
        // Screens are refreshed on both freezing and unfreezing; unfreezing puts no one back in a
        // queue.
        GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).update();
        LadderSetupManager.getInstance().getLadderSetupGuis().get(ladder).get(GuiType.Ladder_Main).update();
        QueueManager.getInstance().updateGuis();
    }
}
