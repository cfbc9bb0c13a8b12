/*
 * Takes a player out of their current FFA through Ffa.removePlayer. The only exception is when the
 * settings block leaving during combat and that FFA reports the player in combat.
 */
package dev.obvivan.practice.command.ffa.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ffa leave: back to the lobby, not while in combat (COMBAT-LOG.BLOCK-LEAVE).
 */
public final class LeaveArg {

    private LeaveArg() {
    }

    public static void run(Player player, String label, String[] args) {
        LanguageConfig.Ffa.CommandSection.Leave language = PracticeConfig.language().getFfa().getCommand().getLeave();
        Ffa ffa = FfaManager.getInstance().getFfaByPlayer(player);
        if (ffa == null) {
            Common.sendMmMessage(player, language.getNotInFfa());
        } else if (PracticeConfig.settings().getFfa().getCombatLog().isBlockLeave() && ffa.isInCombat(player)) {
            Common.sendMmMessage(player, language.getInCombat());
        } else {
            ffa.removePlayer(player, false);
        }
    }
}
