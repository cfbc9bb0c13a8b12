/*
 * Lets a player with the ap.setup permission open the setup hub GUI; console senders and players
 * without the permission get a configured message instead.
 */
package dev.obvivan.practice.command.setup;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /setup: opens the setup hub.
 */
public class SetupCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        // A missing permission only sends a message and the hub opens in the other branch; the
        // method always returns true, so Bukkit never shows its usage text.
        if (!player.hasPermission("ap.setup")) Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getNoPermission());
        else GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
        return true;
    }
}
