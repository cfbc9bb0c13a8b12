/*
 * Sizes the screen once from the number of configured divisions. Each update() paints a two-tone
 * frame and places one icon per division in the map's iteration order, with the current division
 * splitting them into past and next. Each icon's placeholders are filled from the profile's stats
 * against that division's requirements: divisionItem() builds one icon, and requirement() fills
 * the three placeholders of one requirement. The back slot is fixed at construction, so update()
 * and the click handler agree on it.
 */
package dev.obvivan.practice.manager.gui.guis.statistics;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.statistics.ProfileStats;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.StatisticUtil;

import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml DIVISION: the divisions of divisions.yml in order (seven a row inside the FILLER-ITEM
 * border, at most the 28 it allows), each PAST, CURRENT or NEXT for the player with the progress of
 * their experience, wins and elo against its requirements; BACK-TO the statistics selector in the
 * bottom-left corner.
 */
public class DivisionGui extends Gui {
    private static final int MAX_DIVISIONS = 28;

    private final Profile profile;
    private final Gui selector;
    private final int backSlot;

    public DivisionGui(Profile profile, Gui selector) {
        super(GuiType.DivisionGui);
        this.profile = profile;
        this.selector = selector;
        // Rows are the top and bottom border plus enough rows of seven: 10 divisions -> (10 + 6) /
        // 7 = 2 -> 4 rows; no divisions still gets one inner row (3 rows); 28 -> 6 rows.
        int count = Math.min(MAX_DIVISIONS, PracticeConfig.divisions().getDivisions().size());
        int rows = 2 + Math.max(1, (count + 6) / 7);
        // First slot of the last row, e.g. 27 with 4 rows.
        this.backSlot = (rows - 1) * 9;
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getDivision().getTitle(), rows));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.Division.Icons icons = PracticeConfig.guis().getGuis().getDivision().getIcons();
        Inventory inventory = gui.get(1);
        for (int i = 0; i < inventory.getSize(); i++) {
            // The outer ring (top row, bottom row, first and last columns) gets FILLER-ITEM, and
            // the inside under the divisions gets FILLER-ITEM-2.
            boolean border = i < 9 || i >= inventory.getSize() - 9 || i % 9 == 0 || i % 9 == 8;
            inventory.setItem(i, BackendUtil.getGuiItem(border ? icons.getFillerItem() : icons.getFillerItem2()).get());
        }
        // Matched by name against the keys of the divisions map.
        String current = profile.getStats().getDivision() != null ? profile.getStats().getDivision().getName() : null;
        // The divisions before the current one are passed; without one, all are still to reach.
        boolean passed = current != null;
        int index = 0;
        for (Map.Entry<String, DivisionConfig.Division> entry : PracticeConfig.divisions().getDivisions().entrySet()) {
            // Stops at 28, the number of icons the inner rows sized above can hold.
            if (index == MAX_DIVISIONS) break;
            // If the current name matches no key, passed never turns false and every division
            // shows as past.
            boolean isCurrent = entry.getKey().equals(current);
            if (isCurrent) passed = false;
            ItemConfig icon = isCurrent ? icons.getCurrentDivision() : passed ? icons.getPastDivision() : icons.getNextDivision();
            // Seven a row from slot 10, skipping the border columns: index 0 -> 10, 6 -> 16, 7 ->
            // 19.
            inventory.setItem(10 + index / 7 * 9 + index % 7, divisionItem(entry.getKey(), entry.getValue(), icon));
            index++;
        }
        inventory.setItem(backSlot, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    /**
     * The icon's name and lore on the division's ICON-MATERIAL (unless the icon names its own).
     */
    private ItemStack divisionItem(String name, DivisionConfig.Division division, ItemConfig icon) {
        ProfileStats stats = profile.getStats();
        // Missing requirements are replaced by a fresh Requirements object, so progress and
        // placeholders are still computed.
        DivisionConfig.Division.Requirements needed = Objects.requireNonNullElseGet(division.getRequirements(), DivisionConfig.Division.Requirements::new);
        // %progress_percent% shows this value cut to a whole number, e.g. 66.7 -> 66.
        double progress = Division.progress(stats, needed);
        GuiItem item = BackendUtil.getGuiItem(icon)
                .replace("%fullName%", new Division(name, division).getFullName())
                .replace("%color%", Objects.requireNonNullElse(division.getData().getColor(), ""))
                .replace("%progress_bar%", StatisticUtil.getProgressBar(progress))
                .replace("%progress_percent%", String.valueOf((int) progress));
        // Wins use win_progress_percent for the share but current_wins and required_wins for the
        // values.
        requirement(item, "win", "wins", stats.getGlobalWins(), needed.getWins());
        requirement(item, "elo", "elo", stats.getGlobalElo(), needed.getElo());
        requirement(item, "exp", "exp", stats.getExperience(), needed.getExperience());
        ItemStack stack = item.get();
        Material material = Material.matchMaterial(Objects.requireNonNullElse(division.getData().getIconMaterial(), ""));
        if (icon.getMaterial() == null && material != null) stack.setType(material);
        return stack;
    }

    /**
     * %current_X%, %required_X% and %Y_progress_percent%.
     */
    private static void requirement(GuiItem item, String percentKey, String valueKey, int current, Integer required) {
        // A missing requirement shows as 0 required; the share comes from Division.share and loses
        // its decimals.
        item.replace("%current_" + valueKey + "%", String.valueOf(current))
                .replace("%required_" + valueKey + "%", String.valueOf(required != null ? required : 0))
                .replace("%" + percentKey + "_progress_percent%", String.valueOf((int) Division.share(current, required)));
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        // Every click is cancelled; only the back slot acts, opening the statistics selector.
        if (e.getRawSlot() == backSlot) selector.open((Player) e.getWhoClicked());
    }
}
