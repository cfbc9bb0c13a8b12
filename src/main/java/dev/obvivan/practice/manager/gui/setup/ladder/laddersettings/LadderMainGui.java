/*
 * Shows a ladder's status icons and links, and acts on clicks by slot. It toggles the enabled and
 * frozen states, opens the ladder's other setup screens through LadderSetupManager, returns to the
 * ladder list, and deletes the ladder after a confirmation screen. Enabling passes through
 * enableRefusal(), which names the first thing still missing. Disabling also unfreezes the ladder
 * and removes its players from FFAs. Unless the setup settings keep them, it also deletes players'
 * custom kits for the ladder. Every status change is saved and redrawn both here and in the ladder
 * list.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings;

import dev.obvivan.practice.command.ladder.arguments.DeleteArg;
import dev.obvivan.practice.command.ladder.arguments.FreezeArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadder;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.ffa.game.Ffa;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.ValidationGui;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.SkyWars;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A ladder's main setup screen (guis.yml SETUP.LADDER.LADDER-MAIN): its status and the ways to its
 * other screens.
 */
public class LadderMainGui extends Gui {
    /**
     * Slots of a four-row inventory: name on top, controls in the second row, back and delete at
     * the two ends of the bottom row.
     */
    private static final int NAME = 4, STATUS = 10, FREEZE = 11, INVENTORY = 12, SETTINGS = 13, MATCH_TYPE = 14, BLOCKS = 16, BACK = 27, DELETE = 35;

    private final NormalLadder ladder;

    public LadderMainGui(NormalLadder ladder) {
        super(GuiType.Ladder_Main);
        this.ladder = ladder;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getLadderMain().getTitle()
                .replace("%ladder%", ladder.getName()), 4));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadder.LadderMain.Icons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getLadderMain().getIcons();
        Inventory inventory = gui.get(1);
        inventory.clear();
        inventory.setItem(NAME, BackendUtil.getGuiItem(icons.getLadderName()).replace("%ladder%", ladder.getName())
                .replace("%type%", LadderUtil.getTypeMessages(ladder.getType()).getName()).get());
        inventory.setItem(STATUS, BackendUtil.getGuiItem(ladder.isEnabled() ? icons.getStatus().getEnabled() : icons.getStatus().getDisabled()).get());
        inventory.setItem(FREEZE, BackendUtil.getGuiItem(ladder.isFrozen() ? icons.getFreeze().getFrozen() : icons.getFreeze().getNotFrozen()).get());
        inventory.setItem(INVENTORY, BackendUtil.getGuiItem(icons.getInventory()).get());
        inventory.setItem(SETTINGS, BackendUtil.getGuiItem(icons.getSettings()).get());
        inventory.setItem(MATCH_TYPE, BackendUtil.getGuiItem(icons.getMatchType()).get());
        // Slot 16 stays empty for ladders that aren't build ladders.
        if (ladder.isBuild()) inventory.setItem(BLOCKS, BackendUtil.getGuiItem(icons.getDestroyableBlocks()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        inventory.setItem(DELETE, BackendUtil.getGuiItem(icons.getDelete()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        LadderSetupManager setup = LadderSetupManager.getInstance();
        switch (e.getRawSlot()) {
            case STATUS -> changeStatus(player);
            case FREEZE -> {
                // Only an enabled ladder can be frozen or unfrozen from here; a disabled one gets
                // the ladder-disabled message instead.
                if (ladder.isEnabled()) FreezeArg.setFrozen(ladder, !ladder.isFrozen());
                else Common.sendMmMessage(player, PracticeConfig.language().getCommand().getLadder().getArguments().getFreeze().getLadderDisabled());
            }
            case INVENTORY -> setup.open(player, ladder, GuiType.Ladder_Inventory);
            case SETTINGS -> setup.open(player, ladder, GuiType.Ladder_Settings);
            case MATCH_TYPE -> setup.open(player, ladder, GuiType.Ladder_MatchType);
            case BLOCKS -> {
                // Checked again because the empty slot 16 can still be clicked on a ladder that
                // isn't a build ladder.
                if (ladder.isBuild()) setup.open(player, ladder, GuiType.Ladder_DestroyableBlock);
            }
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).open(player);
            case DELETE -> {
                // An enabled ladder can't be deleted; it has to be disabled first through the
                // status icon.
                if (ladder.isEnabled()) {
                    Common.sendMmMessage(player, PracticeConfig.language().getCommand().getSetup().getLadder().getCantDeleteEnabled());
                    return;
                }
                // The delete runs only when the player confirms in ValidationGui, which is given
                // this screen as well as the action.
                new ValidationGui(this, () -> {
                    // The ladder may have been deleted by command meanwhile.
                    if (LadderManager.getInstance().getLadders().contains(ladder)) DeleteArg.delete(player, ladder);
                    GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).open(player);
                }).open(player);
            }
            default -> {
            }
        }
    }

    private void changeStatus(Player player) {
        // Only enabling is checked; disabling always goes through.
        if (!ladder.isEnabled()) {
            String refusal = enableRefusal();
            if (refusal != null) {
                Common.sendMmMessage(player, refusal);
                return;
            }
        }
        // The toggle must come before removeFromFfas(), which counts this ladder as already
        // disabled.
        ladder.setEnabled(!ladder.isEnabled());
        if (!ladder.isEnabled()) {
            ladder.setFrozen(false);
            removeFromFfas();
            // Custom kits are matched by the ladder's name.
            if (!PracticeConfig.settings().getSetup().isPreserveCustomKitsOnLadderDisable()) ProfileManager.getInstance().deleteCustomKits(ladder.getName());
        }
        LadderManager.getInstance().save(ladder);
        update();
        // The ladder list shows the enabled state too, so it is redrawn as well.
        GuiManager.getInstance().searchGui(GuiType.Ladder_Summary).update();
    }

    /**
     * The FFA players fighting with the disabled ladder leave their FFA (ALL-LADDERS-DISABLED when
     * the arena has no enabled ladder left).
     */
    private void removeFromFfas() {
        LanguageConfig.Ffa language = PracticeConfig.language().getFfa();
        for (Ffa ffa : FfaManager.getInstance().getFfas()) {
            // Computed per FFA after the ladder was disabled. It is true when no enabled ladder is
            // left assigned to this FFA's arena, and those players then get the
            // all-ladders-disabled message.
            boolean none = LadderManager.getInstance().getLadders().stream().noneMatch(other -> other.isEnabled() && ffa.getArena().isAssigned(other));
            // Only players whose entry maps to this ladder leave. They are gathered into a list
            // first, so removePlayer runs only after the stream over the entries has finished.
            ffa.getPlayers().entrySet().stream().filter(entry -> entry.getValue().equals(ladder)).map(Map.Entry::getKey).toList().forEach(player -> {
                ffa.removePlayer(player, false);
                Common.sendMmMessage(player, none ? language.getAllLaddersDisabled() : language.getLadderDisabledRemoved());
            });
        }
    }

    /**
     * Why the ladder can't be enabled yet, or null when it can.
     */
    private String enableRefusal() {
        LanguageConfig.Ladder.StatusChange language = PracticeConfig.language().getLadder().getStatusChange();
        // Checks run in order and the first failure is returned: a kit with neither storage nor
        // armour, then no match type, then a SkyWars ladder without loot. Example: an empty kit
        // with no match types gets the no-content message.
        if (LadderUtil.isEmpty(ladder.getKitData().getStorage()) && LadderUtil.isEmpty(ladder.getKitData().getArmor())) return language.getNoContent();
        if (ladder.getMatchTypes().isEmpty()) return language.getNoMatchtypeAssigned();
        if (ladder instanceof SkyWars skyWars && skyWars.getSkyWarsLoot() == null) return language.getSkywars().getNoLoot();
        return null;
    }
}
