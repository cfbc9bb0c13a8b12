/*
 * A single shared setup wand for arenas. The base SetupWand passes each block click here, along
 * with the arena being set up and whether position mode is on. This method sends the click to the
 * SetArg helpers, which record corners, positions or FFA positions. Nothing is changed while the
 * arena is enabled.
 */
package dev.obvivan.practice.manager.gui.setup.arena;

import dev.obvivan.practice.command.arena.arguments.SetArg;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.arena.arenas.FfaArena;
import dev.obvivan.practice.manager.gui.setup.SetupWand;
import dev.obvivan.practice.util.Common;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * The arena setup item, given from the arena's screen. In corner mode a left click on a block
 * sets the first corner and a right click the second; in position mode a left (right) click sets
 * position 1 (2) on top of the block, or adds an FFA position in an FFA arena. A click while
 * sneaking switches the mode; dropping the item ends the setup.
 */
public class ArenaWand extends SetupWand<Arena> {

    /**
     * Shared wand, created on the first getInstance call and reused after that.
     */
    private static ArenaWand instance;

    public static ArenaWand getInstance() {
        if (instance == null) {
            instance = new ArenaWand();
        }
        return instance;
    }

    private ArenaWand() {
        super(Material.GOLDEN_AXE, "<gold>Arena Setup Item", "Positions");
    }

    @Override
    protected void click(Player player, Arena arena, boolean positions, Action action, Block block) {
        // Checked first, so no corner or position can change on an enabled arena.
        if (arena.isEnabled()) {
            Common.sendMmMessage(player, PracticeConfig.language().getCommand().getArena().getArguments().getSetup().getCantEdit());
            return;
        }
        // Any other action gives 2; in practice that is a right click on a block.
        int number = action == Action.LEFT_CLICK_BLOCK ? 1 : 2;
        if (!positions) {
            SetArg.corner(player, arena, number, block.getLocation());
            return;
        }
        // This is the centre of the block's top face, so a player stands on the block instead of
        // inside it. A block at (10, 64, -3) gives (10.5, 65, -2.5). The yaw is copied so the spot
        // faces where the player was looking.
        Location at = block.getLocation().add(0.5, 1, 0.5);
        at.setYaw(player.getLocation().getYaw());
        // FFA arenas keep a list of positions, so both buttons add one and number is not used.
        if (arena instanceof FfaArena) SetArg.addFfaPosition(player, arena, at);
        else SetArg.position(player, arena, number, at);
    }
}
