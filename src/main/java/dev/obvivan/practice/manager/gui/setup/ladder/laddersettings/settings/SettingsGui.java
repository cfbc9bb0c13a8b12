package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadderSettingsIcons;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.BreakAllBlocksItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.CountdownTitlesItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.EditableItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.FireballBlockDestroyItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HealthBelowNameItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HitdelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.ResetBuildAfterRoundItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.RoundStatusTitlesItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.SpleefSnowballModeItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.StartMovingItem;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.FireballFight;
import dev.obvivan.practice.manager.ladder.type.SkyWars;
import dev.obvivan.practice.manager.ladder.type.Spleef;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * A ladder's setting items (guis.yml SETUP.LADDER.SETTINGS); the SkyWars loot icon opens the loot
 * screen of SkyWars ladders.
 */
public class SettingsGui extends Gui {
    private static final int[] SLOTS = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21};
    private static final int BACK = 27, SKYWARS = 25;

    private final NormalLadder ladder;
    private final List<SettingItem> items = new ArrayList<>();

    public SettingsGui(NormalLadder ladder) {
        super(GuiType.Ladder_Settings);
        this.ladder = ladder;
        items.add(new EditableItem(this, ladder));
        items.add(new HitdelayItem(this, ladder));
        items.add(new StartMovingItem(this, ladder));
        items.add(new HealthBelowNameItem(this, ladder));
        items.add(new RoundStatusTitlesItem(this, ladder));
        items.add(new CountdownTitlesItem(this, ladder));
        items.add(new BreakAllBlocksItem(this, ladder));
        items.add(new ResetBuildAfterRoundItem(this, ladder));
        if (ladder instanceof FireballFight) items.add(new FireballBlockDestroyItem(this, ladder));
        if (ladder instanceof Spleef spleef) items.add(new SpleefSnowballModeItem(this, spleef));
        for (int i = 0; i < items.size(); i++) items.get(i).setSlot(SLOTS[i]);
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getTitle()
                .replace("%ladder%", ladder.getName()), 4));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadderSettingsIcons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons();
        gui.get(1).clear();
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        if (ladder instanceof SkyWars) gui.get(1).setItem(SKYWARS, BackendUtil.getGuiItem(icons.getSkywars()).get());
        items.forEach(item -> item.build(false));
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == BACK) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_Main);
            return;
        }
        if (e.getRawSlot() == SKYWARS && ladder instanceof SkyWars) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_SkyWarsLoot);
            return;
        }
        for (SettingItem item : items) {
            if (item.getSlot() != e.getRawSlot()) continue;
            if (LadderUtil.refuseEdit(player, ladder)) return;
            item.clickEvent(e);
        }
    }
}
