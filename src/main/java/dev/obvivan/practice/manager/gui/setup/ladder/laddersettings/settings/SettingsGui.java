/*
 * Builds the setting items for one ladder, picking extra items by the ladder's type (Fireball
 * Fight, Spleef, Boxing, build ladders, and the block-return and temp-build interfaces). It gives
 * each item a slot by its position in the list and draws them into a six-row inventory with a back
 * icon and, for SkyWars ladders, a loot icon. A click goes to the back or loot icon first;
 * otherwise it goes to the item whose slot matches, once LadderUtil.refuseEdit allows the edit.
 * Items draw straight into this screen's inventory, so slots and the inventory must both exist
 * before build runs.
 */
package dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.SetupLadderSettingsIcons;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.BlockReturnDelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.BoxingHitsItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.BreakAllBlocksItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.CountdownTitlesItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.CreeperExplosionDelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.DropInventoryItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.EditableItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.EnderPearlCooldownItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.FireballBlockDestroyItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.FireballCooldownItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.GoldenAppleCooldownItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HealthBelowNameItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HeartsItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HitdelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.HungerItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.KnockbackItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.MaxDurationItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.MultiRoundStartCountdownItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.PullPlayersWithRodItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.RegenerationItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.ResetBuildAfterRoundItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.RoundEndDelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.RoundStatusTitlesItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.RoundsItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.SpleefSnowballModeItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.StartCountdownItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.StartMovingItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.TempBuildReturnDelayItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.TntAutoIgniteItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.TntFuseTimeItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.WeightClassItem;
import dev.obvivan.practice.manager.gui.setup.ladder.laddersettings.settings.items.WindChargeCooldownItem;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.BlockReturnDelay;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.TempBuildReturnDelay;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.type.Boxing;
import dev.obvivan.practice.manager.ladder.type.FireballFight;
import dev.obvivan.practice.manager.ladder.type.SkyWars;
import dev.obvivan.practice.manager.ladder.type.Spleef;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.InventoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * A ladder's setting items (guis.yml SETUP.LADDER.SETTINGS); the SkyWars loot icon opens the loot
 * screen of SkyWars ladders.
 */
public class SettingsGui extends Gui {
    /**
     * BACK is the first slot of the fourth row; SKYWARS is held back from item slots even for
     * ladders that never show the loot icon.
     */
    private static final int BACK = 27, SKYWARS = 25;
    /**
     * The first ten items keep their places; the others follow them in the free slots.
     */
    private static final List<Integer> SLOTS = new ArrayList<>(List.of(10, 11, 12, 13, 14, 15, 16, 19, 20, 21));

    static {
        // Appends 22 to 53 without 25 and 27, so the 11th item lands on 22 and the list holds 40
        // slots in all.
        IntStream.range(22, 54).filter(slot -> slot != BACK && slot != SKYWARS).forEach(SLOTS::add);
    }

    private final NormalLadder ladder;
    /**
     * The order of this list decides each item's slot, and it is also the order in which clicks
     * are matched.
     */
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
        // The optional Fireball Fight and Spleef items come before WeightClassItem, so when either
        // is present, every later item moves one slot further along.
        if (ladder instanceof FireballFight) items.add(new FireballBlockDestroyItem(this, ladder));
        if (ladder instanceof Spleef spleef) items.add(new SpleefSnowballModeItem(this, spleef));
        items.add(new WeightClassItem(this, ladder));
        items.add(new RoundsItem(this, ladder));
        items.add(new RegenerationItem(this, ladder));
        items.add(new HungerItem(this, ladder));
        items.add(new HeartsItem(this, ladder));
        items.add(new KnockbackItem(this, ladder));
        items.add(new StartCountdownItem(this, ladder));
        items.add(new MultiRoundStartCountdownItem(this, ladder));
        items.add(new RoundEndDelayItem(this, ladder));
        items.add(new MaxDurationItem(this, ladder));
        items.add(new DropInventoryItem(this, ladder));
        items.add(new EnderPearlCooldownItem(this, ladder));
        items.add(new GoldenAppleCooldownItem(this, ladder));
        items.add(new WindChargeCooldownItem(this, ladder));
        items.add(new CreeperExplosionDelayItem(this, ladder));
        items.add(new PullPlayersWithRodItem(this, ladder));
        if (ladder instanceof Boxing boxing) items.add(new BoxingHitsItem(this, boxing));
        if (ladder instanceof FireballFight fireballFight) items.add(new FireballCooldownItem(this, fireballFight));
        // The TNT items are only offered for build ladders.
        if (ladder.isBuild()) {
            items.add(new TntFuseTimeItem(this, ladder));
            items.add(new TntAutoIgniteItem(this, ladder));
        }
        // The same ladder is passed twice, once as a NormalLadder and once under the
        // BlockReturnDelay interface the item edits.
        if (ladder instanceof BlockReturnDelay delay) items.add(new BlockReturnDelayItem(this, ladder, delay));
        if (ladder instanceof TempBuildReturnDelay) items.add(new TempBuildReturnDelayItem(this, ladder));
        // Slots are assigned before build, which draws each item at its slot; SLOTS.get throws if
        // there are ever more items than its 40 slots.
        for (int i = 0; i < items.size(); i++) items.get(i).setSlot(SLOTS.get(i));
        // The inventory is created after the items because items only touch it when they build.
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getTitle()
                .replace("%ladder%", ladder.getName()), 6));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        SetupLadderSettingsIcons icons = PracticeConfig.guis().getGuis().getSetup().getLadder().getSettings().getIcons();
        // The clear removes every icon before all are redrawn, so a slot left empty here stays
        // empty.
        gui.get(1).clear();
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(icons.getGoBack()).get());
        if (ladder instanceof SkyWars) gui.get(1).setItem(SKYWARS, BackendUtil.getGuiItem(icons.getSkywars()).get());
        // build(false) only redraws; nothing is saved on a plain refresh.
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
        // For non-SkyWars ladders slot 25 is empty and no item uses it, so such a click falls
        // through and does nothing.
        if (e.getRawSlot() == SKYWARS && ladder instanceof SkyWars) {
            LadderSetupManager.getInstance().open(player, ladder, GuiType.Ladder_SkyWarsLoot);
            return;
        }
        // Slots are unique, so at most one item matches; refuseEdit is only asked once a click
        // hits a setting icon.
        for (SettingItem item : items) {
            if (item.getSlot() != e.getRawSlot()) continue;
            if (LadderUtil.refuseEdit(player, ladder)) return;
            item.clickEvent(e);
        }
    }
}
