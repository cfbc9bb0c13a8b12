/*
 * Re-reads the configuration, then reloads the inventories, the cosmetic presets and the ladder
 * and hologram setup screens, in that order.
 */
package dev.obvivan.practice.command.practice.arguments;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.gui.setup.hologram.HologramSetupManager;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.util.Common;

import org.bukkit.command.CommandSender;

/**
 * /practice reload: re-reads the config files; a file that can't be read keeps the old documents.
 */
public final class ReloadArg {
    private ReloadArg() {}

    public static void run(final CommandSender sender, final String label, final String[] args) {
        Command.Practice.Arguments.Reload language = PracticeConfig.language().getCommand().getPractice().getArguments().getReload();
        if (args.length != 1) {
            Common.sendMmMessage(sender, language.getCommandHelp().replace("%label%", label));
            return;
        }
        // Any RuntimeException stops the remaining steps; the steps that already ran stay
        // reloaded.
        try {
            PracticeConfig.reload();
            InventoryManager.getInstance().loadInventories();
            CosmeticPresets.load();
            LadderSetupManager.getInstance().reloadGuis();
            HologramSetupManager.getInstance().reloadGuis();
        } catch (RuntimeException e) {
            // Only the exception's message is logged, at severe level.
            AstralPractice.getInstance().getLogger().severe("Reload failed: " + e.getMessage());
            // language was read before the reload, so this failure text comes from the language in
            // use before the attempt.
            Common.sendMmMessage(sender, language.getFailed());
            return;
        }
        // The language is read again after the reload, so the confirmation uses the newly loaded
        // text.
        Common.sendMmMessage(sender, PracticeConfig.language().getCommand().getPractice().getArguments().getReload().getReloaded());
    }
}
