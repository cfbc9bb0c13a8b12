/*
 * Shows one icon per entry of LadderUtil.MATCH_TYPES in a three-row inventory, using the enabled
 * or the disabled icon depending on whether the ladder's match-type list contains that type, plus
 * a back icon. A click on a type icon toggles that type in the ladder's list, saves the ladder and
 * redraws the screen. The back icon returns to the ladder's main setup screen. The constructor
 * must store the inventory under key 1 before calling build, because update writes into
 * gui.get(1).
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadder;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Turns the ladder's match types on and off (guis.yml SETUP.LADDER.MATCH-TYPE).
 */
public class MatchTypeGui extends Gui {
    /**
     * Type i sits at FIRST + 2 * i, leaving a gap between icons, so index 0 is slot 10 and index 2
     * is slot 14; BACK is the first slot of the third row.
     */
    private static final int FIRST = 10, BACK = 18;

    private final NormalLadder ladder;

    public MatchTypeGui(NormalLadder ladder) {
        super(GuiType.Ladder_MatchType);
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getMatchType().getTitle()
                .replace("%ladder%", ladder.getName()), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadder.MatchType.Icons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getMatchType().getIcons();
        // Clearing first means a type whose state changed never keeps its old icon under the new
        // one.
        gui.get(1).clear();
        for (int i = 0; i < LadderUtil.MATCH_TYPES.size(); i++) {
            String type = LadderUtil.MATCH_TYPES.get(i);
            gui.get(1).setItem(FIRST + 2 * i, BackendUtil.getGuiItem(ladder.getMatchTypes().contains(type) ? icons.getEnabled() : icons.getDisabled())
                    .replace("%matchType%", name(type)).get());
        }
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        updatePlayers();
    }

    /**
     * Maps a type string to its configured display name; any string other than the three listed
     * falls through to the party-vs-party name.
     */
    private static String name(String type) {
        MatchSettings.MatchTypeNames names = PracticeConfig.settings().getMatchSettings().getMatchTypeNames();
        return switch (type) {
            case "DUEL" -> names.getDuel();
            case "PARTY_FFA" -> names.getPartyFfa();
            case "PARTY_SPLIT" -> names.getPartySplit();
            default -> names.getPartyVsParty();
        };
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // The index is computed before the slot is checked, so it is only trusted after the bounds
        // tests below, e.g. slot 14 gives (14 - 10) / 2 = 2, while slot 13 is rejected as a gap
        // because (13 - 10) % 2 is 1.
        int index = (e.getRawSlot() - FIRST) / 2;
        if (e.getRawSlot() == BACK) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Main);
        } else if (e.getRawSlot() >= FIRST && (e.getRawSlot() - FIRST) % 2 == 0 && index < LadderUtil.MATCH_TYPES.size() && !LadderUtil.refuseEdit(player, ladder)) {
            String type = LadderUtil.MATCH_TYPES.get(index);
            // Ranked play is a duel: a ranked ladder keeps it.
            if (ladder.isRanked() && type.equals("DUEL") && ladder.getMatchTypes().contains(type)) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getLadder().getCantEditRankedWeightclassMatchtype());
                return;
            }
            // remove returns false when the type is absent, and in that case it is added, so one
            // call toggles the type either way.
            if (!ladder.getMatchTypes().remove(type)) ladder.getMatchTypes().add(type);
            // Saving before update means the redrawn icons match what was stored.
            LadderManager.getInstance().save(ladder);
            update();
        }
    }
}
