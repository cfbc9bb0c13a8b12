/*
 * Copies a shared custom kit by its code. A player sender who gives exactly one argument and has a
 * custom ladder limit above zero hands the code to PlayerKitManager.copyKit, and the reply depends
 * on whether a ladder came back.
 */
package dev.obvivan.practice.command.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /copykit &lt;code&gt;: copies an own ladder shared with the kit builder's SHARE-KIT icon into one of
 * the player's own ladder places.
 */
public class CopyKitCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        LanguageConfig.CustomPlayerKit.Copykit language = PracticeConfig.language().getCustomPlayerKit().getCopykit();
        if (args.length != 1) {
            Common.sendMmMessage(player, language.getHelp());
        } else if (PlayerKitManager.getCustomLadderLimit(player) == 0) {
            Common.sendMmMessage(player, language.getNoCustomKit());
        } else {
            // A null result is reported as an unknown code; otherwise the new ladder's display
            // name fills %name%.
            PlayerCustomLadder ladder = PlayerKitManager.getInstance().copyKit(player, args[0]);
            Common.sendMmMessage(player, ladder == null ? language.getNoCode() : language.getCopySuccess().replace("%name%", ladder.getDisplayName()));
        }
        return true;
    }
}
