/*
 * Only "/practice preset add" does anything: it hands the player and label to CosmeticPresetUtil,
 * which builds the preset from what the player holds or wears. Every other form gets the preset
 * help.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresetUtil;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /practice preset add: saves the held shield, or the worn or held trimmed armour, as a preset.
 */
public final class PresetArg {
    private PresetArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        // Exactly two words, the second being "add" in any case, are accepted.
        if (args.length == 2 && args[1].equalsIgnoreCase("add")) {
            CosmeticPresetUtil.createFromHeldItem(player, label);
        } else {
            PracticeConfig.language().getCommand().getPractice().getArguments().getPreset().getCommandHelp()
                    .forEach(line -> Common.sendMmMessage(player, line.replace("%label%", label)));
        }
    }
}
