/*
 * Renames the item in the sending player's main hand to MiniMessage text built from the rest of
 * the command. It refuses when there is no text or the hand is empty, and a successful rename
 * sends no message.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.util.Common;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * /practice rename &lt;name&gt;: names the held item (MiniMessage), e.g. before /practice preset add.
 */
public final class RenameArg {
    private RenameArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Practice.Arguments.Rename language = PracticeConfig.language().getCommand().getPractice().getArguments().getRename();
        if (args.length < 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        ItemStack item = player.getInventory().getItemInMainHand();
        // An empty hand holds air, which has no meta to rename.
        if (item.getType().isAir()) {
            Common.sendMmMessage(player, language.getItemInHand());
            return;
        }
        // Bukkit returns a copy of the meta, so the name takes effect only once the meta is set
        // back on the item and the item is put back in the hand.
        ItemMeta meta = item.getItemMeta();
        // Every word after "rename" is joined with single spaces, so "rename <gold>Champion
        // Shield" gives "<gold>Champion Shield".
        meta.displayName(Common.deserializeMiniMessage(String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
        item.setItemMeta(meta);
        player.getInventory().setItemInMainHand(item);
    }
}
