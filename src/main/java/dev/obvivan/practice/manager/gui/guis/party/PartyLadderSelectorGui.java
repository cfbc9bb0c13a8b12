/*
 * Lists, through PagedGui, the enabled ladders allowed for one match type and passes the chosen
 * ladder and the player to an action supplied by the caller. The middle button goes to back. back
 * hands on the player's selected custom ladder after checking it can be played. It reuses click,
 * so a frozen ladder is refused the same way.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.fight.match.enums.MatchType;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.arena.PagedGui;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.StringUtil;

import java.util.List;
import java.util.function.BiConsumer;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The ladder of a party game (guis.yml SELECTORS.LADDER-SELECTOR): the enabled ladders whose match
 * types allow it; a click closes the screen and hands the ladder on. The custom kit icon in the
 * bottom row hands on the own ladder the player selected in the kit editor.
 */
public class PartyLadderSelectorGui extends PagedGui<NormalLadder> {
    /**
     * Ladders are filtered by its enum name, and the title shows its display name.
     */
    private final MatchType matchType;
    /**
     * Called with the clicker and the ladder once the choice is accepted; PartyEventsGui uses it
     * to start the match.
     */
    private final BiConsumer<Player, NormalLadder> action;

    public PartyLadderSelectorGui(MatchType matchType, BiConsumer<Player, NormalLadder> action) {
        super(GuiType.Ladder_Selector);
        this.matchType = matchType;
        this.action = action;
        build();
    }

    private static Guis.Selectors.LadderSelector config() {
        return PracticeConfig.guis().getGuis().getSelectors().getLadderSelector();
    }

    @Override
    protected String title() {
        return config().getTitle().replace("%matchType%", matchType.getName());
    }

    @Override
    protected ItemConfig[] buttons() {
        Guis.Selectors.LadderSelector.Icons icons = config().getIcons();
        // Order matters: left page, custom kit, then right page.
        return new ItemConfig[] {icons.getPageLeft(), icons.getBaseCustomPlayerKitIcon(), icons.getPageRight()};
    }

    @Override
    protected List<NormalLadder> entries() {
        // A ladder appears only if it is enabled and its match types list holds the exact enum
        // name, e.g. PARTY_FFA.
        return LadderManager.getInstance().getLadders().stream().filter(ladder -> ladder.isEnabled() && ladder.getMatchTypes().contains(matchType.name())).toList();
    }

    @Override
    protected ItemStack icon(NormalLadder ladder) {
        Guis.Selectors.LadderSelector.Icons.Ladder icon = config().getIcons().getLadder();
        return new GuiItem(ladder.getIcon().clone()).setName(icon.getName()).setLore(icon.getLore())
                .replace("%ladder%", StringUtil.legacyToMiniMessage(ladder.getDisplayName())).get();
    }

    @Override
    protected void click(Player player, NormalLadder ladder, InventoryClickEvent e) {
        // A frozen ladder gets a message and the screen stays open.
        if (ladder.isFrozen()) {
            Common.sendMmMessage(player, PracticeConfig.language().getLadder().getSelector().getLadderFrozen());
            return;
        }
        // The screen closes before the action runs, so a screen the action opens is not closed
        // straight after.
        player.closeInventory();
        action.accept(player, ladder);
    }

    @Override
    protected void back(Player player) {
        LanguageConfig.Ladder.Selector language = PracticeConfig.language().getLadder().getSelector();
        PlayerCustomLadder ladder = PlayerKitManager.getInstance().getSelectedCustomLadder(player);
        // Checks run in order. A limit of 0 means the player may not play custom kits; after that,
        // a selected ladder must exist and must hold items.
        if (PlayerKitManager.getCustomLadderLimit(player) == 0) {
            Common.sendMmMessage(player, language.getCantPlayCustomKit());
        } else if (ladder == null) {
            Common.sendMmMessage(player, language.getParty().getNoCustomKitSelected());
        } else if (!ladder.hasItems()) {
            Common.sendMmMessage(player, language.getCustomLadderNotReady());
        } else {
            // The custom ladder goes through click with no event, which click never reads, so it
            // also gets the frozen check.
            click(player, ladder, null);
        }
    }
}
