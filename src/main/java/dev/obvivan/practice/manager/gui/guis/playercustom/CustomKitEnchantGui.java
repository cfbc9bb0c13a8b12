/*
 * Edits the enchantments, unbreakable flag and durability of the item in one kit place. The
 * constructor fixes the offered enchantments once from the registry, keeping those that can go on
 * the item and are not disabled for its material, at most 36 so they fit the top four rows.
 * selected holds the enchantment whose levels are shown on row five. A level click, the
 * unbreakable toggle and clear change a clone of main's item, store it back with main.set and then
 * repaint. Durability is asked for in chat and applied in the callback.
 */
package dev.obvivan.practice.manager.gui.guis.playercustom;

import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.playerkit.StaticItems;
import dev.obvivan.practice.util.InventoryUtil;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Enchanting a kit place's item (playerkit.yml ITEMS.ENCHANT-GUI): the enchantments that go on it,
 * less those DISABLED-ENCHANTS names for it (a key is a material name or its ending); the chosen one's
 * levels on the fifth row; unbreakable, clearing and a durability typed in chat (CUSTOM-DURABILITY-GUI).
 */
public class CustomKitEnchantGui extends Gui {

    private static final int LEVELS = 36;
    private static final int BACK = 45;
    private static final int UNBREAKABLE = 47;
    private static final int CLEAR = 49;
    private static final int DURABILITY = 51;

    private final CustomKitMainGui main;
    private final int position;
    /**
     * Fixed at construction from the item as it was then; at most LEVELS entries, so they fill
     * slots 0 to 35.
     */
    private final List<Enchantment> enchantments;
    /**
     * Null until an enchantment icon is clicked; while it is null, the level row shows only
     * placeholders.
     */
    private Enchantment selected;

    public CustomKitEnchantGui(CustomKitMainGui main, int position) {
        super(GuiType.PlayerCustom_Enchant);
        this.main = main;
        this.position = position;
        String material = main.get(position).getType().name();
        // A disabled key matches when the material name ends with it, so a SWORD key matches
        // DIAMOND_SWORD, and all the enchantments listed under it are excluded.
        List<Enchantment> disabled = StaticItems.disabledEnchantments().entrySet().stream().filter(entry -> material.endsWith(entry.getKey()))
                .flatMap(entry -> entry.getValue().stream()).toList();
        this.enchantments = RegistryAccess.registryAccess().getRegistry(RegistryKey.ENCHANTMENT).stream()
                .filter(enchantment -> enchantment.canEnchantItem(main.get(position)) && !disabled.contains(enchantment)).limit(LEVELS).toList();
        this.gui.put(1, InventoryUtil.createInventory(StaticItems.enchantGuiTitle(), 6));
        build();
    }

    private static String name(Enchantment enchantment) {
        // Title-cases the key's words, so fire_aspect becomes Fire Aspect.
        return Arrays.stream(enchantment.getKey().getKey().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        ItemStack item = main.get(position);
        inventory.clear();
        for (int i = 0; i < enchantments.size(); i++) {
            Enchantment enchantment = enchantments.get(i);
            inventory.setItem(i, StaticItems.enchantGuiEnchantIcon().replace("%enchantment%", name(enchantment))
                    .setGlowing(enchantment.equals(selected) || item.containsEnchantment(enchantment)).get());
        }
        Map<Integer, GuiItem> levels = StaticItems.enchantmentLevelMap();
        for (int i = LEVELS; i < BACK; i++) {
            // Slot 36 gives level -1 and slot 38 level 1, so levels run from slot 38 on; a slot
            // shows its level icon only when the map has that level and it does not pass the
            // enchantment's maximum.
            int level = i - LEVELS - 1;
            inventory.setItem(i, selected != null && levels.containsKey(level) && level <= selected.getMaxLevel()
                    ? levels.get(level).replace("%enchantment%", name(selected)).get() : StaticItems.enchantGuiSetLevelPlaceholderIcon());
        }
        inventory.setItem(BACK, StaticItems.enchantGuiBackIcon());
        inventory.setItem(UNBREAKABLE, item.getItemMeta().isUnbreakable() ? StaticItems.enchantGuiBreakableIcon() : StaticItems.enchantGuiUnbreakableIcon());
        inventory.setItem(CLEAR, StaticItems.enchantGuiClearEnchantsIcon());
        // Items without durability get no durability button, and the click check below matches
        // this.
        if (item.getType().getMaxDurability() > 0) inventory.setItem(DURABILITY, StaticItems.enchantGuiChangeDurabilityIcon());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // The handler works on a clone and its meta; nothing reaches main until set is called.
        ItemStack item = main.get(position).clone();
        ItemMeta meta = item.getItemMeta();
        int slot = e.getRawSlot();
        int level = slot - LEVELS - 1;
        if (slot < enchantments.size()) {
            selected = enchantments.get(slot);
            update();
            return;
        } else if (selected != null && level >= 1 && level <= Math.min(5, selected.getMaxLevel()) && slot < BACK) {
            meta.addEnchant(selected, level, true);
        } else if (slot == BACK) {
            main.reopen(player);
            return;
        } else if (slot == UNBREAKABLE) {
            meta.setUnbreakable(!meta.isUnbreakable());
        } else if (slot == CLEAR) {
            meta.removeEnchantments();
        } else if (slot == DURABILITY && item.getType().getMaxDurability() > 0) {
            int max = item.getType().getMaxDurability();
            PlayerKitManager.getInstance().askInput(player, StaticItems.customDurabilityGuiTitle().replace("%max%", String.valueOf(max)), text -> {
                int durability = PlayerKitManager.number(text, max);
                // Damage is the durability used up: with a maximum of 250 and 200 typed, the
                // damage is 50.
                if (durability > 0) {
                    ((Damageable) meta).setDamage(max - durability);
                    item.setItemMeta(meta);
                    main.set(position, item);
                }
                // The GUI is repainted and reopened whether or not a number was accepted.
                update();
                open(player);
            });
            return;
        } else {
            return;
        }
        // Reached only by the level, unbreakable and clear branches; the others return first.
        item.setItemMeta(meta);
        main.set(position, item);
        update();
    }
}
