/*
 * Opens the kit editor menu, found by its GuiType in GuiManager, for a player whose profile status
 * is LOBBY; consoles and players in any other state get a refusal message.
 */
package dev.obvivan.practice.command.editor;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /editor: the kit editor's menu, from the lobby.
 */
public class EditorCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            Common.sendMmMessage(sender, PracticeConfig.language().getCantUseConsole());
            return true;
        }
        // Any status other than LOBBY is refused with the generic cantUseCommand text, so the
        // editor never opens outside the lobby.
        if (ProfileManager.getInstance().getProfile(player).getStatus() != ProfileStatus.LOBBY) {
            Common.sendMmMessage(player, PracticeConfig.language().getCantUseCommand());
            return true;
        }
        // The menu is fetched from the manager on each call, not built here.
        GuiManager.getInstance().searchGui(GuiType.CustomLadder_EditorMenu).open(player);
        return true;
    }
}
