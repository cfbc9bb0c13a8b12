// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

/** setItem stores a copy; getItem returns the stored stack itself (null when empty). */
public class Inventory implements Iterable<ItemStack> {
    private final ItemStack[] items;
    private final InventoryType type;
    private final InventoryHolder holder;
    private final Component title;

    public Inventory(InventoryHolder holder, InventoryType type, int size, Component title) {
        this.items = new ItemStack[size];
        this.type = type;
        this.holder = holder;
        this.title = title;
    }

    /** The title a view of this inventory shows (stand-in only: the real API keeps it on the view). */
    public Component standInTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public InventoryType getType() {
        return type;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        ItemStack item = items[index];
        return item == null || item.isEmpty() ? null : item;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.isEmpty() ? null : item.clone();
    }

    /** The slots addItem and firstEmpty use. */
    protected int storageSize() {
        return items.length;
    }

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i];
            if (stack == null || stack.isEmpty()) continue;
            int left = add(stack, 0, storageSize());
            if (left > 0) {
                ItemStack rest = stack.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** Adds the stack to slots [from, to); returns the amount that did not fit. */
    public int add(ItemStack stack, int from, int to) {
        int left = stack.getAmount();
        int max = stack.getMaxStackSize();
        for (int s = from; s < to && left > 0; s++) {
            ItemStack here = getItem(s);
            if (here != null && here.isSimilar(stack) && here.getAmount() < max) {
                int move = Math.min(left, max - here.getAmount());
                here.setAmount(here.getAmount() + move);
                left -= move;
            }
        }
        for (int s = from; s < to && left > 0; s++) {
            if (getItem(s) == null) {
                ItemStack put = stack.clone();
                put.setAmount(Math.min(left, max));
                items[s] = put;
                left -= put.getAmount();
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) out[i] = getItem(i);
        return out;
    }

    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length) throw new IllegalArgumentException("Too many items: " + contents.length);
        for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public void clear(int index) {
        items[index] = null;
    }

    public int firstEmpty() {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) == null) return i;
        }
        return -1;
    }

    public boolean contains(Material material) {
        for (int i = 0; i < items.length; i++) {
            ItemStack item = getItem(i);
            if (item != null && item.getType() == material) return true;
        }
        return false;
    }

    public boolean isEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (getItem(i) != null) return false;
        }
        return true;
    }

    /** The online players whose open screen shows this inventory. */
    public List<HumanEntity> getViewers() {
        List<HumanEntity> viewers = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getOpenInventory().getTopInventory() == this) viewers.add(p);
        }
        return viewers;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).iterator();
    }
}
