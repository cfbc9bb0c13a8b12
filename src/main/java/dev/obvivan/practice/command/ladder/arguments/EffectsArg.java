/*
 * Copies the player's current potion effects into the kit data of a disabled ladder, saves the
 * ladder and refreshes its inventory setup screen. The ladder name is the third word, after set
 * and effect or effects.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * /ladder set effects &lt;ladder&gt;: the player's active potion effects become the kit's effects.
 */
public final class EffectsArg {
    private EffectsArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Effect language = PracticeConfig.language().getCommand().getLadder().getArguments().getEffect();
        // Exactly three words are required: set, effects and the ladder name.
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[2]);
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists());
        } else if (ladder.isEnabled()) {
            Common.sendMmMessage(player, language.getLadderEnabled());
        } else if (player.getActivePotionEffects().isEmpty()) {
            Common.sendMmMessage(player, language.getNoEffects());
        } else {
            // The kit gets its own list copied from the player's current effects rather than the
            // collection the player returned.
            ladder.getKitData().setEffects(new ArrayList<>(player.getActivePotionEffects()));
            LadderManager.getInstance().save(ladder);
            // The setup screens are looked up by ladder and then by type; refreshing
            // Ladder_Inventory shows the new effects.
            LadderSetupManager.getInstance().getLadderSetupGuis().get(ladder).get(GuiType.Ladder_Inventory).update();
            Common.sendMmMessage(player, language.getSetEffects().replace("%ladder%", ladder.getName()));
        }
    }
}
