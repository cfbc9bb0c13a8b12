/*
 * Sets the item in the player's main hand, cloned, as a ladder's icon and saves the ladder. The
 * item must not be air and must carry a non-empty display name. An enabled ladder can be edited
 * only when the setup settings allow icon edits while enabled.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /ladder set icon &lt;ladder&gt;: the named item in hand becomes the ladder's icon.
 */
public final class IconArg {
    private IconArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Icon language = PracticeConfig.language().getCommand().getLadder().getArguments().getIcon();
        if (args.length != 3) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[2]);
        // The held item is read before the checks; it matters only once the ladder checks pass.
        ItemStack item = player.getInventory().getItemInMainHand();
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists().replace("%ladder%", args[2]));
        } else if (ladder.isEnabled() && !PracticeConfig.settings().getSetup().isAllowIconEditWhileEnabled()) {
            Common.sendMmMessage(player, language.getLadderEnabled());
        } else if (item == null || item.getType().isAir()) {
            Common.sendMmMessage(player, language.getNoItem());
        } else if (!item.hasItemMeta() || Common.getItemDisplayName(item.getItemMeta()).isEmpty()) {
            Common.sendMmMessage(player, language.getNoDisplayname());
        } else {
            // A clone is stored, so later changes to the held stack do not change the icon.
            ladder.setIcon(item.clone());
            LadderManager.getInstance().save(ladder);
            Common.sendMmMessage(player, language.getSavedIcon().replace("%ladder%", ladder.getName()));
        }
    }
}
