/*
 * Runs the Splegg game on FfaEvent. equip clears and resets each player and puts the launcher in
 * slot 0. onInteract fires an egg per right-click and counts it; onProjectileHit turns a hit block
 * to air and records its former material in broken. onEnd writes every recorded material back.
 * onDamage cancels all damage, and onMove eliminates anyone below the area.
 */
package dev.obvivan.practice.manager.fight.event.events.ffa.splegg;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.ffa.FfaEvent;
import dev.obvivan.practice.manager.inventory.InventoryManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Players shoot the floor away with the launcher (a right-click fires an egg; the block it hits breaks
 * when it is one of the BREAKABLE-MATERIALS); whoever falls below the event area is out. Nobody takes damage.
 * The broken blocks are put back when the event ends.
 */
public class Splegg extends FfaEvent {
    /**
     * Maps each broken block to its material before breaking. putIfAbsent keeps the first recorded
     * material, and the insertion order is the order onEnd restores them in.
     */
    private final Map<Block, Material> broken = new LinkedHashMap<>();
    /**
     * Per player: launcher shots and the blocks they broke.
     */
    @Getter
    private final Map<Player, Integer> firedEggs = new HashMap<>();
    @Getter
    private final Map<Player, Integer> brokenBlocks = new HashMap<>();

    public Splegg(CommandSender starter) {
        super(EventType.SPLEGG, starter);
    }

    @Override
    protected void equip(Player player) {
        InventoryManager.getInstance().clearInventory(player);
        reset(player);
        player.getInventory().setItem(0, launcher());
    }

    private static ItemStack launcher() {
        // The item is built from the config on every call; onInteract compares only its material.
        return BackendUtil.getGuiItem(PracticeConfig.settings().getEvent().getSplegg().getEggLauncherItem()).get();
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent e) {
        e.setCancelled(true);
    }

    @Override
    public void onMove(Player player, Location to) {
        if (isFighting(player) && data.isBelow(to)) eliminate(player);
    }

    @Override
    public void onInteract(PlayerInteractEvent e) {
        // The shot needs a right-click, a started game, no running countdown and an item of the
        // launcher's material in hand. Any item of that material qualifies, whatever its name.
        if (!e.getAction().isRightClick() || !isFighting(e.getPlayer()) || isCounting() || e.getItem() == null
                || e.getItem().getType() != launcher().getType()) return;
        // The interaction is cancelled so the held item's own use does not happen alongside the
        // egg.
        e.setCancelled(true);
        e.getPlayer().launchProjectile(Egg.class);
        // merge stores 1 for a player's first shot and adds 1 after that.
        firedEggs.merge(e.getPlayer(), 1, Integer::sum);
    }

    @Override
    public void onProjectileHit(Player shooter, ProjectileHitEvent e) {
        Block block = e.getHitBlock();
        // Only eggs that hit a block count, and the block must be breakable and inside the event
        // area; anything else is left untouched.
        if (!(e.getEntity() instanceof Egg) || block == null || !isBreakable(block.getType()) || !data.isInside(block.getLocation())) return;
        broken.putIfAbsent(block, block.getType());
        block.setType(Material.AIR);
        // The block is credited to the shooter.
        brokenBlocks.merge(shooter, 1, Integer::sum);
    }

    /**
     * Generic entries such as WOOL also match the coloured variants (WHITE_WOOL).
     */
    private static boolean isBreakable(Material material) {
        for (String entry : PracticeConfig.settings().getEvent().getSplegg().getBreakableMaterials()) {
            // An entry matches the exact name or a name ending in "_" plus the entry. For example,
            // STONE matches SMOOTH_STONE but not COBBLESTONE.
            if (material.name().equals(entry) || material.name().endsWith("_" + entry)) return true;
        }
        return false;
    }

    @Override
    protected void onEnd() {
        // Each recorded block gets its old material back through Block.setType.
        broken.forEach(Block::setType);
    }
}
