/*
 * Answers /ladder info by looking up the named ladder and sending each configured info line with
 * its placeholders filled from the ladder's name, type, icon, display name, kit and enabled flag.
 * The work is one pass: check the argument count, resolve the ladder through LadderManager, build
 * the effects text once, then fill it into every line.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * /ladder info &lt;ladder&gt;: the ladder's LADDER-INFO lines.
 */
public final class InfoArg {
    private InfoArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        Command.Ladder.Arguments.Info language = PracticeConfig.language().getCommand().getLadder().getArguments().getInfo();
        // args[0] is the sub-command word, so exactly one more word, the ladder name, is accepted;
        // anything else gets the help line with %label% filled in.
        if (args.length != 2) {
            Common.sendMmMessage(player, language.getCommandHelp().replace("%label%", label));
            return;
        }
        NormalLadder ladder = (NormalLadder) LadderManager.getInstance().getLadder(args[1]);
        if (ladder == null) {
            Common.sendMmMessage(player, language.getNotExists().replace("%ladder%", args[1]));
            return;
        }
        Command.Ladder.Arguments.Info.StatusNames names = language.getStatusNames();
        // Each effect becomes its type key in upper case plus the amplifier plus one, so amplifier
        // 0 shows as level 1 (for example SPEED 1). Effects are joined with a comma and a space,
        // and an empty list gives an empty string, which the %effects% step below turns into the
        // not-set name.
        String effects = ladder.getKitData().getEffects().stream()
                .map(effect -> effect.getType().getKey().getKey().toUpperCase() + " " + (effect.getAmplifier() + 1)).collect(Collectors.joining(", "));
        for (String line : language.getLadderInfo()) {
            // %inventory% counts as set when either the storage or the armour holds something;
            // only both being empty gives the not-set name.
            Common.sendMmMessage(player, line.replace("%ladder%", ladder.getName()).replace("%type%", LadderUtil.getTypeMessages(ladder.getType()).getName())
                    .replace("%icon%", ladder.getData().getIcon() != null ? names.getSet() : names.getNotSet())
                    .replace("%displayName%", StringUtil.legacyToMiniMessage(ladder.getDisplayName()))
                    .replace("%inventory%", LadderUtil.isEmpty(ladder.getKitData().getStorage()) && LadderUtil.isEmpty(ladder.getKitData().getArmor())
                            ? names.getNotSet() : names.getSet())
                    .replace("%effects%", effects.isEmpty() ? names.getNotSet() : effects)
                    .replace("%status%", ladder.isEnabled() ? names.getEnabled() : names.getDisabled()));
        }
    }
}
