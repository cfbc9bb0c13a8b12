/*
 * Lists the online fighters of one match as player heads, one per slot from 0. A click teleports
 * the viewer to the fighter in the clicked slot. Each update clears the inventory and the
 * slot-to-player map and refills them together, so a click is always matched against the heads now
 * shown.
 */
package dev.obvivan.practice.manager.gui.guis;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.ItemCreateUtil;
import dev.obvivan.practice.util.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * guis.yml SPECTATOR-TARGETS: the fighters of a spectated match; a click teleports to one.
 */
public class SpectatorTargetsGui extends Gui {

    private final Match match;
    private final Map<Integer, Player> targets = new HashMap<>();

    public SpectatorTargetsGui(Match match) {
        super(GuiType.Spectator_Targets);
        this.match = match;
        // Rows are the player count rounded up to whole rows of nine, with at least one. For
        // example, 10 players give (10 + 8) / 9 = 2 rows. Offline players still count here, so a
        // row can be left partly empty.
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSpectatorTargets().getTitle(), Math.max(1, (match.getPlayers().size() + 8) / 9)));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        ItemConfig icon = PracticeConfig.guis().getGuis().getSpectatorTargets().getIcons().getTargetItem();
        Inventory inventory = gui.get(1);
        inventory.clear();
        targets.clear();
        List<Player> players = match.getPlayers();
        for (Player player : players) {
            if (!player.isOnline()) continue;
            // Slots are handed out by how many heads are already placed, so offline players leave
            // no gaps. With three players and the second offline, the other two take slots 0 and
            // 1.
            int slot = targets.size();
            targets.put(slot, player);
            // The match's sides alternate as its spawns do.
            inventory.setItem(slot, new GuiItem(ItemCreateUtil.getPlayerHead(player)).setName(icon.getName()).setLore(icon.getLore())
                    .replace("%player%", player.getName()).replace("%team%", String.valueOf(players.indexOf(player) % 2 + 1))
                    .replace("%health%", String.valueOf(NumberUtil.roundDouble(player.getHealth()))).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        // The map only holds slots that carry a head, so clicks on empty or outside slots find
        // nothing. A target who went offline since the last update is skipped as well.
        Player target = targets.get(e.getRawSlot());
        if (target == null || !target.isOnline()) return;
        Player player = (Player) e.getWhoClicked();
        player.closeInventory();
        player.teleport(target.getLocation());
    }
}
