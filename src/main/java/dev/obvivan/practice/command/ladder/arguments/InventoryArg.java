/*
 * Handles /ladder set inv by copying the player's current kit into a disabled ladder, saving the
 * ladder, and updating that ladder's inventory setup screen so it shows the new contents. Changes
 * are refused while the ladder is enabled.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ladder set inv &lt;ladder&gt;: the player's inventory, armour and effects become the ladder's kit.
 */
public final class InventoryArg {
    private InventoryArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Inventory language = PracticeConfig.language().getCommand().getLadder().getArguments().getInventory();
        // Three words are expected (set, inv and the ladder name), so the name sits at args[2].
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[2]);
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists().replace("%ladder%", args[2]));
        } else if (ladder.isEnabled()) {
            Common.sendMmMessage(player, language.getLadderEnabled());
        } else {
            // The order matters: the kit is written first, then saved through LadderManager, then
            // this ladder's inventory GUI is taken from LadderSetupManager's per-ladder map and
            // updated from the new data.
            ladder.getKitData().setKitData(player, true);
            LadderManager.getInstance().save(ladder);
            LadderSetupManager.getInstance().getLadderSetupGuis().get(ladder).get(GuiType.Ladder_Inventory).update();
            Common.sendMmMessage(player, language.getSavedInventory().replace("%ladder%", ladder.getName()));
        }
    }
}
