/*
 * A lazily created singleton Bukkit listener that keeps one Inventory per InventoryType and places
 * layouts on players. It records in current which layout each player holds. setInventory clears
 * the player, lets the layout's set() place its items, then adds EXTRA items and the stored armour
 * before recording the layout. The event handlers rely on that record to run right-clicked items
 * and to cancel moves and drops of layout slots. Armour per layout is loaded from backend data on
 * construction and written back by setInvArmor. A player's entry is removed by clearInventory or
 * on quit.
 */
package dev.obvivan.practice.manager.inventory;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.inventory.InventoryConfig;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.inventory.Inventory.InventoryType;
import dev.obvivan.practice.manager.inventory.inventories.EventQueueInventory;
import dev.obvivan.practice.manager.inventory.inventories.LobbyInventory;
import dev.obvivan.practice.manager.inventory.inventories.PartyInventory;
import dev.obvivan.practice.manager.inventory.inventoryitem.ExtraInvItem;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvArmor;
import dev.obvivan.practice.manager.inventory.inventoryitem.InvItem;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.util.ItemSerializationUtil;
import dev.obvivan.practice.util.StartUpUtil;
import dev.obvivan.practice.manager.inventory.inventories.QueueInventory;
import dev.obvivan.practice.manager.inventory.inventories.SpectatorInventory;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.cosmetics.LobbyItemManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.inventory.inventoryitem.lobbyitems.RematchInvItem;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Gives players their hotbar layouts and runs the item under a right-click. While a player holds a
 * layout, its items can't be moved or dropped.
 */
public class InventoryManager implements Listener {

    private static InventoryManager instance;
    private final Map<InventoryType, Inventory> inventories = new EnumMap<>(InventoryType.class);
    /**
     * The player's current layout. With no entry, onInteract does nothing and no slot counts as a
     * layout slot for that player.
     */
    private final Map<Player, Inventory> current = new HashMap<>();
    /**
     * The armour worn with each layout (backend.yml INV-ARMORS).
     */
    @Getter
    private final Map<InventoryType, InvArmor> invArmors = new EnumMap<>(InventoryType.class);

    public static InventoryManager getInstance() {
        if (instance == null) {
            instance = new InventoryManager();
        }
        return instance;
    }

    private InventoryManager() {
        // Layouts are built before the armour is read and before the listener is registered, so no
        // event can reach an empty map.
        loadInventories();
        Map<String, String> armors = BackendManager.getInstance().getData().getInvArmors();
        if (armors != null) {
            armors.forEach((type, armor) -> {
                InvArmor invArmor = new InvArmor();
                invArmor.setArmorContent(ItemSerializationUtil.itemStackArrayFromBase64(armor));
                // The stored keys are InventoryType names. valueOf throws IllegalArgumentException
                // on a name that matches no constant, which stops construction.
                invArmors.put(InventoryType.valueOf(type), invArmor);
            });
        }
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * Builds the layouts from inventories.yml; run again after a reload.
     */
    public void loadInventories() {
        // Each run creates new layout instances that replace the old ones by type. A reload
        // therefore appends EXTRA items to fresh lists instead of doubling them.
        for (Inventory inventory : new Inventory[] {new LobbyInventory(), new QueueInventory(), new EventQueueInventory(), new PartyInventory()}) {
            inventories.put(inventory.getType(), inventory);
        }
        for (InventoryType type : new InventoryType[] {InventoryType.SPECTATOR_LOBBY, InventoryType.SPECTATOR_MATCH, InventoryType.SPECTATOR_EVENT,
                InventoryType.SPECTATOR_FFA, InventoryType.STAFF_MODE}) {
            inventories.put(type, new SpectatorInventory(type));
        }
        InventoryConfig config = PracticeConfig.inventories();
        // Every one of the nine types was put into the map above, so inventories.get(type) is
        // never null here. Each layout gets the EXTRA items of its own config section.
        Map.of(InventoryType.LOBBY, config.getLobbyBasic(), InventoryType.PARTY, config.getParty(), InventoryType.MATCH_QUEUE, config.getQueue().getMatch(),
                InventoryType.EVENT_QUEUE, config.getQueue().getEvent(), InventoryType.SPECTATOR_LOBBY, config.getSpectator().getLobby(),
                InventoryType.SPECTATOR_MATCH, config.getSpectator().getMatch(), InventoryType.SPECTATOR_EVENT, config.getSpectator().getEvent(),
                InventoryType.SPECTATOR_FFA, config.getSpectator().getFfa(), InventoryType.STAFF_MODE, config.getStaffMode())
                .forEach((type, layout) -> inventories.get(type).getInvItems().addAll(ExtraInvItem.of(layout)));
    }

    /**
     * Clears the player's inventory and armour and places the layout.
     */
    public void setInventory(Player player, InventoryType type) {
        // loadInventories fills every InventoryType, so this lookup finds a layout for any
        // constant.
        Inventory inventory = inventories.get(type);
        player.getInventory().clear();
        // An array of four nulls removes all armour, so nothing from the player's previous state
        // stays once the layout is placed.
        player.getInventory().setArmorContents(new ItemStack[4]);
        inventory.set(player);
        // The layout's EXTRA items, whichever items its own set() places.
        inventory.getInvItems().stream().filter(item -> item instanceof ExtraInvItem && item.getSlot() != -1)
                .forEach(item -> player.getInventory().setItem(item.getSlot(), item.getItem()));
        InvArmor armor = invArmors.get(type);
        if (armor != null) {
            // Each stored armour piece is cloned for the player, so changes to the worn items do
            // not change the stored copy. Null pieces stay empty.
            player.getInventory().setArmorContents(Arrays.stream(armor.getArmorContent()).map(item -> item == null ? null : item.clone()).toArray(ItemStack[]::new));
        }
        // The layout is recorded only after its items are placed, and the handlers check against
        // it from then on.
        current.put(player, inventory);
        LobbyItemManager.getInstance().give(player, inventory);
    }

    /**
     * Sets the armour worn with a layout and saves it; no armour takes it away.
     */
    public void setInvArmor(InventoryType type, ItemStack[] armor) {
        InvArmor invArmor = new InvArmor();
        invArmor.setArmorContent(armor);
        // When isNull reports no armour, the type's entry is removed instead of stored.
        if (invArmor.isNull()) invArmors.remove(type);
        else invArmors.put(type, invArmor);
        Map<String, String> armors = new HashMap<>();
        // The whole map is serialized again by type name and saved, so the backend data always
        // matches invArmors.
        invArmors.forEach((layout, worn) -> armors.put(layout.name(), ItemSerializationUtil.itemStackArrayToBase64(worn.getArmorContent())));
        BackendManager.getInstance().getData().setInvArmors(armors);
        BackendManager.getInstance().save();
    }

    /**
     * The lobby hotbar, or the party hotbar for a party member.
     */
    public void setLobbyInventory(Player player) {
        // Any player with a party gets the PARTY layout. Everyone else gets LOBBY.
        setInventory(player, PartyManager.getInstance().getParty(player) != null ? InventoryType.PARTY : InventoryType.LOBBY);
    }

    /**
     * Staff mode: the staff hotbar (inventories.yml STAFF-MODE).
     */
    public void setStaffModeInventory(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // The profile is switched to staff mode before the staff hotbar is placed.
        profile.setStaffMode(true);
        profile.setStatus(ProfileStatus.STAFF_MODE);
        setInventory(player, InventoryType.STAFF_MODE);
    }

    /**
     * The player leaves the layouts, e.g. for a fight: their items are theirs again.
     */
    public void clearInventory(Player player) {
        // Removing the entry first stops the handlers from cancelling moves and drops, so the
        // player's items are free again.
        current.remove(player);
        player.getInventory().clear();
        player.getInventory().setArmorContents(new ItemStack[4]);
    }

    public Inventory getInventory(Player player) {
        return current.get(player);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Only right clicks on air or a block run items. Left clicks and physical actions pass
        // through.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Inventory inventory = current.get(e.getPlayer());
        if (inventory == null) return;
        int slot = e.getPlayer().getInventory().getHeldItemSlot();
        ItemStack held = e.getItem();
        InvItem clicked = null;
        // Among the items configured for the held slot, the first one found is kept. A later one
        // replaces it when its material matches the held item, or when it is the rematch item and
        // the held stack is a rematch item. For example, for ON and OFF items in slot 8, holding
        // the OFF item's material picks OFF.
        for (InvItem item : inventory.getInvItems()) {
            if (item.getSlot() != slot) continue;
            // Two items can share a slot; the one of the held item's type is meant.
            if (clicked == null || (held != null && held.getType() == item.getItem().getType())
                    || (item instanceof RematchInvItem && RematchInvItem.isRematchItem(held))) clicked = item;
        }
        // An empty hand, or a slot with no layout item, leaves the event untouched.
        if (clicked == null || held == null) return;
        // The event is cancelled before the item runs, so the held item's normal use does not
        // happen.
        e.setCancelled(true);
        // The items run once start-up is ready.
        if (StartUpUtil.isStartUpReady()) clicked.handleClickEvent(e.getPlayer());
        else Common.sendMmMessage(e.getPlayer(), PracticeConfig.language().getPluginLoadingMessage());
    }

    /**
     * Whether the slot of the player's own inventory holds a part of their layout: one of its
     * items, or the armour and off-hand worn with it. Other items follow PLAYER.LOBBY-PROTECTION.
     */
    private boolean isLayoutSlot(Player player, int slot) {
        Inventory inventory = current.get(player);
        // Slots 36 and up are always protected while a layout is held. Below 36, only slots that
        // one of the layout's items uses are protected. Negative slots are never protected. For
        // example, an item at slot 4 makes 4 protected, while an unused slot 20 is not.
        return inventory != null && slot >= 0 && (slot >= 36 || inventory.getInvItems().stream().anyMatch(item -> item.getSlot() == slot));
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        // The number-key target is checked as well, so swapping a layout item out of the hotbar,
        // or another item onto it, is also blocked. getHotbarButton gives -1 when no number key
        // was used, and isLayoutSlot rejects that.
        if (e.getClickedInventory() == player.getInventory() && (isLayoutSlot(player, e.getSlot()) || isLayoutSlot(player, e.getHotbarButton()))) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        // The drop is judged by the slot held at the time of the drop.
        if (isLayoutSlot(e.getPlayer(), e.getPlayer().getInventory().getHeldItemSlot())) e.setCancelled(true);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The entry is dropped on quit, so the map holds no player who has left.
        current.remove(e.getPlayer());
    }
}
