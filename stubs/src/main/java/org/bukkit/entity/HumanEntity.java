// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import standin.StandInServer;

public abstract class HumanEntity extends LivingEntity implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final InventoryView ownView;
    private InventoryView openView;
    private ItemStack cursor;
    private GameMode gameMode = GameMode.SURVIVAL;

    protected HumanEntity(String name, EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
        this.name = name;
        this.ownView = new InventoryView(new Inventory(this, InventoryType.CRAFTING, 5, Component.text("Crafting")), this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The open screen, or the player's own inventory view when none is open. */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : ownView;
    }

    /** Fires InventoryOpenEvent; null when a listener cancels it. Prints [open name] "title" size. */
    public InventoryView openInventory(Inventory inventory) {
        if (openView != null) closeView(false);
        InventoryView view = new InventoryView(inventory, this);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        StandInServer.current().getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openView = view;
        StandInServer.current().emit("[open " + name + "] \"" + StandInServer.plain(view.title()) + "\" " + inventory.getSize());
        return view;
    }

    /** Closes an open screen (InventoryCloseEvent, then [close name]); does nothing when none is open. */
    public void closeInventory() {
        if (openView != null) closeView(true);
    }

    /** Stand-in: fires InventoryCloseEvent for the open view (or the own view) and puts the cursor back. */
    public void closeView(boolean print) {
        InventoryView view = getOpenInventory();
        StandInServer.current().getPluginManager().callEvent(new InventoryCloseEvent(view));
        if (openView == view) openView = null;
        if (cursor != null) {
            inventory.addItem(cursor);
            cursor = null;
        }
        if (print) StandInServer.current().emit("[close " + name + "]");
    }

    /** Never null: AIR when empty. */
    public ItemStack getItemOnCursor() {
        return cursor != null ? cursor : new ItemStack(Material.AIR);
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item == null || item.isEmpty() ? null : item;
    }

    private int attackTicks;

    /**
     * As the server's: from 0 right after an attack to 1 once recovered, the ticks since the last
     * attack over the held item's attack delay (20 ticks over its attack speed).
     */
    public float getAttackCooldown() {
        String held = getInventory().getItemInMainHand().getType().name();
        // Speeds come from the material name alone, and attribute modifiers on the item are
        // ignored. Every hoe gets 4, though on the server a wooden or golden hoe swings at 1,
        // stone at 2 and iron at 3.
        double speed = held.endsWith("_SWORD") ? 1.6 : held.endsWith("_AXE") ? (held.startsWith("WOODEN") || held.startsWith("STONE") ? 0.8
                : held.startsWith("IRON") ? 0.9 : 1) : held.endsWith("_PICKAXE") ? 1.2 : held.endsWith("_SHOVEL") ? 1 : held.equals("TRIDENT") ? 1.1
                : held.equals("MACE") ? 0.6 : 4;
        return (float) Math.min(1, (attackTicks + 0.5) * speed / 20);
    }

    /** Stand-in: the attack cooldown starts again (a hit landed). */
    public void standInResetAttackCooldown() {
        attackTicks = 0;
    }

    @Override
    public void standInTick() {
        super.standInTick();
        attackTicks++;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }
}
