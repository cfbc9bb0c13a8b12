/*
 * Gives the sending player a stack of golden heads built by GoldenHead. The amount is parsed first
 * and then checked against 1 to 64. Finally the inventory must have an empty slot.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.fight.goldenhead.GoldenHead;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /practice goldenhead &lt;amount&gt;: 1 to 64 golden heads into the inventory.
 */
public final class GoldenheadArg {
    private GoldenheadArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Practice.Arguments.Goldenhead language = PracticeConfig.language().getCommand().getPractice().getArguments().getGoldenhead();
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        // Integer.MIN_VALUE lets any whole number through, so the two refusals differ: "abc" gets
        // the invalid-amount text, while "0" or "65" gets the range text.
        Integer amount = PracticeCommand.number(player, args[1], Integer.MIN_VALUE, language.getInvalidAmount());
        if (amount == null) return;
        if (amount < 1 || amount > 64) {
            Common.sendMmMessage(player, language.getInvalidAmount2());
        } else if (player.getInventory().firstEmpty() == -1) {
            Common.sendMmMessage(player, language.getInventoryFull());
        } else {
            // No confirmation message is sent after the heads are added.
            player.getInventory().addItem(GoldenHead.getInstance().create(amount));
        }
    }
}
