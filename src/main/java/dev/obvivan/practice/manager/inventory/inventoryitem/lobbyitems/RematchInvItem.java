/*
 * Lobby item for rematches. A static factory builds a per-opponent copy of the "REMATCH" layout
 * item, optionally as the opponent's head, with %opponent% replaced. It also stores a byte marker
 * in persistent data so isRematchItem can recognize the stack whatever its name. A click looks up
 * the player's rematch request and sends it if one exists.
 */
package dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.inventory.InventoryLayout;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.fight.match.util.RematchRequest;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.util.ItemCreateUtil;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class RematchInvItem extends InvItem {
    /**
     * Created once on class load from the plugin instance, which must already be available then.
     */
    public static final NamespacedKey REMATCH_KEY = new NamespacedKey(AstralPractice.getInstance(), "rematch_item");

    public RematchInvItem() {
        super(PracticeConfig.inventories().getLobbyBasic().getNormal().get("REMATCH"));
    }

    public static boolean isRematchItem(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        var meta = item.getItemMeta();
        // Only the key's presence with byte type is checked; the stored value is never read.
        return meta != null && meta.getPersistentDataContainer().has(REMATCH_KEY, PersistentDataType.BYTE);
    }

    public static ItemStack createRematchItem(Player opponent) {
        InventoryLayout.InventoryItem invItem = PracticeConfig.inventories().getLobbyBasic().getNormal().get("REMATCH");
        // Returns null when the layout has no REMATCH entry or the entry has no item, so callers
        // must handle null.
        if (invItem == null || invItem.getItem() == null) return null;

        ItemConfig itemConfig = invItem.getItem();
        // With a null opponent the name becomes "Unknown" and the head branch is skipped.
        String opponentName = opponent != null ? opponent.getName() : "Unknown";

        GuiItem guiItem;
        if (invItem.isOpponentHead() && opponent != null) {
            // The head variant takes only name and lore from the config; the configured material
            // is not used.
            guiItem = new GuiItem(ItemCreateUtil.getPlayerHead(opponent));
            guiItem.setName(itemConfig.getName());
            guiItem.setLore(itemConfig.getLore());
        } else {
            // Cloned so the replacement works on a copy, not on the GuiItem that getGuiItem
            // returns.
            guiItem = BackendUtil.getGuiItem(itemConfig).cloneItem();
        }
        
        ItemStack item = guiItem.replace("%opponent%", opponentName).get();
        
        // A stack without meta is returned unmarked, so isRematchItem reports false for it.
        if (item != null && item.hasItemMeta()) {
            var meta = item.getItemMeta();
            if (meta != null) {
                meta.getPersistentDataContainer().set(REMATCH_KEY, PersistentDataType.BYTE, (byte) 1);
                item.setItemMeta(meta);
            }
        }

        return item;
    }

    @Override
    public void handleClickEvent(Player player) {
        RematchRequest request = MatchManager.getInstance().getRematchRequest(player);
        // With no pending request the click does nothing and sends no message.
        if (request != null) {
            request.sendRematchRequest(player);
        }
    }
}
