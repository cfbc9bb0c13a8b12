/*
 * Opens the cosmetics menu through CosmeticsCategoryManager for a player sender; the console gets
 * the cantUseConsole message instead.
 */
package dev.obvivan.practice.command.cosmetics;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsCategoryManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cosmetics: the cosmetics hub.
 */
public class CosmeticsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a Player can see a menu, so any other sender is answered here. The command still
        // returns true, which keeps Bukkit from printing the usage line.
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        CosmeticsCategoryManager.getInstance().openMenu(player);
        return true;
    }
}
