/*
 * The location wand for events, a single shared instance built on SetupWand, which passes in the
 * event being set up and whether spawn mode is on. Corner clicks store block locations and report
 * each corner, plus a message once both are set. Spawn clicks need both corners first. Every
 * accepted change is saved, and EventManager.refreshGuis redraws the event screens.
 */
package dev.obvivan.practice.manager.gui.setup.event;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.gui.setup.SetupWand;
import dev.obvivan.practice.util.Common;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * The event location wand. In corner mode a left click on a block sets the first corner and a
 * right click the second; in spawn mode a right click adds a spawn on top of the block. A click
 * while sneaking switches the mode; dropping the wand ends the setup.
 */
public class EventWand extends SetupWand<EventData> {

    private static EventWand instance;

    public static EventWand getInstance() {
        if (instance == null) {
            instance = new EventWand();
        }
        return instance;
    }

    private EventWand() {
        super(Material.BLAZE_ROD, "<light_purple>Event Wand", "Spawns");
    }

    /**
     * Any blaze rod.
     */
    @Override
    protected boolean isWand(ItemStack item, boolean spawns) {
        // The wand is recognised by material alone, so any blaze rod counts.
        return item.getType() == Material.BLAZE_ROD;
    }

    @Override
    protected void click(Player player, EventData data, boolean spawns, Action action, Block block) {
        Command.Setup.Event language = PracticeConfig.language().getCommand().getSetup().getEvent();
        String name = data.getType().getName();
        if (spawns) {
            // In spawn mode, a left click is ignored and nothing is saved.
            if (action != Action.RIGHT_CLICK_BLOCK) return;
            // A spawn needs the region first, so both corners must be set.
            if (data.getCorner(1) == null || data.getCorner(2) == null) {
                Common.sendMmMessage(player, PracticeConfig.language().getCommand().getEvent().getArguments().getSpawnPosition().getNoRegion());
                return;
            }
            // This is the centre of the block's top face, with the player's yaw, so the spawn
            // stands on the block facing where the setter looked.
            Location spawn = block.getLocation().add(0.5, 1, 0.5);
            spawn.setYaw(player.getLocation().getYaw());
            // There is no duplicate check, so clicking the same block twice adds two spawns.
            data.getSpawns().add(spawn);
        } else {
            // Any action other than a left click on a block gives corner 2.
            int corner = action == Action.LEFT_CLICK_BLOCK ? 1 : 2;
            data.setCorner(corner, block.getLocation());
            Common.sendMmMessage(player, (corner == 1 ? language.getSetFirstCorner() : language.getSetSecondCorner()).replace("%event%", name));
            // Sent whenever both corners are set after this change, so it repeats on every later
            // corner change.
            if (data.getCorner(1) != null && data.getCorner(2) != null) Common.sendMmMessage(player, language.getMapSet().replace("%event%", name));
        }
        data.save();
        EventManager.refreshGuis();
    }
}
