/*
 * Reopens the ladder selector for the arena of the FFA the player is in, so they can pick another
 * kit; FfaManager.isKitBlocked decides whether combat stops this.
 */
package dev.obvivan.practice.command.ffa.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.gui.guis.ffa.FfaLadderSelectorGui;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ffa kit: the ladder selector of the player's FFA, not while in combat (COMBAT-LOG.BLOCK-KIT).
 */
public final class KitArg {

    private KitArg() {
    }

    public static void run(Player player, String label, String[] args) {
        LanguageConfig.Ffa.CommandSection.Kit language = PracticeConfig.language().getFfa().getCommand().getKit();
        Ffa ffa = FfaManager.getInstance().getFfaByPlayer(player);
        // A null result means the player is in no FFA.
        if (ffa == null) {
            Common.sendMmMessage(player, language.getNotInFfa());
        } else if (FfaManager.isKitBlocked(ffa, player)) {
            Common.sendMmMessage(player, language.getInCombat());
        } else {
            new FfaLadderSelectorGui(ffa.getArena()).open(player);
        }
    }
}
