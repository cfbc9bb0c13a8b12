/*
 * Gives the player's chosen lobby item and makes it reusable. give is called after a hotbar layout
 * is placed; it puts an item, tagged with the entry id under the lobby_item key, in the first
 * hotbar slot that both the player and the layout leave free. onInteract reads that tag on
 * right-click. For TRIDENT and SPEAR it cancels the click and sets the player's velocity instead.
 * For other items it puts a fresh copy back in the same slot on the next tick. refresh re-places
 * the current lobby layout after the choice changes.
 */
package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.inventory.Inventory;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.manager.profile.LobbyProtectionListener;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;

import java.util.EnumSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Vector;

/**
 * The lobby item of the player's cosmetics (guis.yml COSMETICS.LOBBY-ITEMS), given with the lobby,
 * party and queue hotbars in a free hotbar slot: the wind charge and the elytra's rockets come back
 * once used, the trident's right-click is a riptide boost, the spear's a lunge.
 */
public class LobbyItemManager implements Listener {
    public static final String PERMISSION_CATEGORY = "lobbyitem";
    /**
     * The only layouts in which the item is given and refilled.
     */
    private static final Set<InventoryType> LOBBY_LAYOUTS = EnumSet.of(InventoryType.LOBBY, InventoryType.PARTY, InventoryType.MATCH_QUEUE, InventoryType.EVENT_QUEUE);
    /**
     * The riptide velocity is the unit look vector times 1.5; the lunge is 1.2 sideways with 0.3
     * upward.
     */
    private static final double RIPTIDE_SPEED = 1.5;
    private static final double LUNGE_SPEED = 1.2;
    private static final double LUNGE_LIFT = 0.3;

    private static LobbyItemManager instance;
    /**
     * The item's persistent data under this key holds the entry id, which is how onInteract
     * recognises a lobby item.
     */
    private final NamespacedKey key = new NamespacedKey(AstralPractice.getInstance(), "lobby_item");

    public static LobbyItemManager getInstance() {
        if (instance == null) {
            instance = new LobbyItemManager();
        }
        return instance;
    }

    private LobbyItemManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * After a layout is placed: the chosen item, when the layout is a lobby one and the player may
     * use it; the elytra is worn, its rockets held.
     */
    public void give(Player player, Inventory layout) {
        // Non-lobby layouts such as a match kit get no lobby item.
        if (!LOBBY_LAYOUTS.contains(layout.getType())) return;
        Profile profile = ProfileManager.getInstance().getProfile(player);
        String id = profile != null ? profile.getCosmeticsData().getLobbyItem() : null;
        // Three conditions must all hold: an id must be chosen, it must still be a key in
        // guis.yml, and the player must still hold its permission.
        if (id == null || entry(id) == null || !CosmeticsPermissionManager.hasEntryPermission(player, PERMISSION_CATEGORY, id)) return;
        // For the elytra, the configured item is worn as the chestplate, while the hotbar gets
        // rockets from item().
        if (id.equals("ELYTRA")) player.getInventory().setChestplate(tag(BackendUtil.getGuiItem(entry(id)).setLore(null).get(), id));
        // A slot must be empty and not claimed by the layout, e.g. with layout items at 0, 4 and 8
        // and an empty hotbar the item goes to slot 1; with no free slot from 0 to 8 nothing is
        // given.
        Set<Integer> taken = layout.getInvItems().stream().map(InvItem::getSlot).collect(Collectors.toSet());
        for (int slot = 0; slot < 9; slot++) {
            if (player.getInventory().getItem(slot) == null && !taken.contains(slot)) {
                player.getInventory().setItem(slot, item(id));
                return;
            }
        }
    }

    /**
     * Places the lobby layout again after the choice changed.
     */
    public void refresh(Player player) {
        Inventory layout = InventoryManager.getInstance().getInventory(player);
        // Only a current lobby layout is placed again; any other layout is left alone.
        if (layout != null && LOBBY_LAYOUTS.contains(layout.getType())) InventoryManager.getInstance().setInventory(player, layout.getType());
    }

    private static ItemConfig entry(String id) {
        // Null when the id is no longer an entry in guis.yml.
        return PracticeConfig.guis().getGuis().getCosmetics().getLobbyItems().getEntries().get(id);
    }

    private ItemStack item(String id) {
        // The elytra's hand item is a plain firework rocket carrying the entry's name; every other
        // entry builds its item from the config.
        GuiItem item = id.equals("ELYTRA") ? new GuiItem(new ItemStack(Material.FIREWORK_ROCKET)).setName(entry(id).getName()) : BackendUtil.getGuiItem(entry(id));
        return tag(item.setLore(null).get(), id);
    }

    private ItemStack tag(ItemStack item, String id) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, id);
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Only right-clicks, in the air or on a block, are handled.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        ItemMeta meta = e.getItem() != null ? e.getItem().getItemMeta() : null;
        String id = meta != null ? meta.getPersistentDataContainer().get(key, PersistentDataType.STRING) : null;
        if (id == null) return;
        Player player = e.getPlayer();
        Vector look = player.getLocation().getDirection();
        switch (id) {
            // The full look direction is used, so looking up launches the player upward.
            case "TRIDENT" -> boost(e, look.multiply(RIPTIDE_SPEED), "item.trident.riptide_3");
            // Y is zeroed and the vector normalised before scaling, so the pitch does not change
            // the horizontal speed; e.g. looking 45° up still gives 1.2 sideways and exactly 0.3
            // upward.
            case "SPEAR" -> boost(e, look.setY(0).normalize().multiply(LUNGE_SPEED).setY(LUNGE_LIFT), "entity.player.attack.sweep");
            default -> {
                // Thrown or fired by the server, then given back: it never runs out.
                int slot = player.getInventory().getHeldItemSlot();
                // Runs on the next tick, after the click's own use of the item, and only if the
                // player is still in a lobby layout.
                Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> {
                    Inventory layout = InventoryManager.getInstance().getInventory(player);
                    if (layout != null && LOBBY_LAYOUTS.contains(layout.getType())) player.getInventory().setItem(slot, item(id));
                });
            }
        }
    }

    private static void boost(PlayerInteractEvent e, Vector velocity, String sound) {
        // Cancelling stops the held item's own use; allowVelocity is called before setVelocity so
        // the listener is told first.
        e.setCancelled(true);
        LobbyProtectionListener.allowVelocity(e.getPlayer());
        e.getPlayer().setVelocity(velocity);
        e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), sound, 1, 1);
    }
}
