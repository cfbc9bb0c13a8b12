/*
 * Creates a ladder in two steps. run checks the name and opens LadderCreateGui so the player can
 * choose a type; create, reached after that choice, checks the same name again before making the
 * ladder. Both steps use refusal, so the limit and name rules stay in one place and still hold if
 * another ladder appeared while the GUI was open. After creation, the ladder's setup screens are
 * built and the ladder summary screen is refreshed.
 */
package dev.obvivan.practice.command.ladder.arguments;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderCreateGui;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.Common;

import org.bukkit.entity.Player;

/**
 * /ladder create &lt;name&gt;: checks the name, then asks the ladder's type.
 */
public final class CreateArg {
    private CreateArg() {}

    public static void run(final Player player, final String label, final String[] args) {
        if (args.length != 2) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getLadder().getArguments().getCreate().getCommandHelp().replace("%label%", label));
            return;
        }
        // refusal is called a second time only to fetch the message it already produced.
        if (refusal(args[1]) != null) {
            Common.sendMmMessage(player, refusal(args[1]));
            return;
        }
        new LadderCreateGui(args[1]).open(player);
    }

    /**
     * Creates the ladder of the picked type, unless its name was taken or the limit reached
     * meanwhile.
     */
    public static void create(Player player, String name, String type) {
        // The inventory is closed first, so the type GUI goes away even when the ladder is then
        // refused.
        player.closeInventory();
        if (refusal(name) != null) {
            Common.sendMmMessage(player, refusal(name));
            return;
        }
        NormalLadder ladder = LadderManager.getInstance().createLadder(name, type);
        // Setup screens are built only once the ladder exists, before the summary that lists
        // ladders is refreshed.
        LadderSetupManager.getInstance().buildLadderSetupGuis(ladder);
        GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).update();
        Common.sendMmMessage(player, PracticeConfig.language().getLadder().getCreate().getLadderCreated().replace("%ladder%", name));
    }

    /**
     * Why a ladder of that name can't be created, or null when it can.
     */
    private static String refusal(String name) {
        LanguageConfig.Ladder.Create language = PracticeConfig.language().getLadder().getCreate();
        int max = PracticeConfig.settings().getSetup().getMaxLadders();
        // A max of 0 or less means no limit; with max 5 and 5 ladders, another is refused with
        // %max% replaced by 5.
        if (max > 0 && LadderManager.getInstance().getLadders().size() >= max) {
            return PracticeConfig.language().getCommand().getLadder().getArguments().getCreate().getReachedMax().replace("%max%", String.valueOf(max));
        }
        // The first pattern allows letters and digits of any script and the second only ASCII
        // ones. So "no_ladder" fails the first and is called non-alphanumeric, while "Café" passes
        // the first and is refused as accented.
        if (!name.matches("[\\p{L}\\p{N}]+")) return language.getOnlyAlphanumeric();
        if (!name.matches("[A-Za-z0-9]+")) return language.getNoAccents();
        // Length must be 2 to 20 characters inclusive, checked only after the character rules.
        if (name.length() < 2) return language.getFewChar();
        if (name.length() > 20) return language.getManyChar();
        // The taken-name check comes last, after the cheaper string checks.
        if (LadderManager.getInstance().getLadder(name) != null) return language.getNameTaken();
        return null;
    }
}
