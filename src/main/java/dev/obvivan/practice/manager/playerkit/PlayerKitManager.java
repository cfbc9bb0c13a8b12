/*
 * Keeps three in-memory maps: pending chat prompts, in-match kit choices by hotbar slot, and
 * shared copies of own ladders by code. giveKit either applies a kit at once or fills the hotbar
 * with choice books and records their slots, and onInteract or giveDefaultKit then applies one and
 * clears the entry. askInput stores a callback that onChat passes the player's next chat line to,
 * run on the main thread. onClose uses that pending input to keep the own-ladder builder open
 * while a name is typed. Only copyKit saves anything to a profile, while share codes live only in
 * memory.
 */
package dev.obvivan.practice.manager.playerkit;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.group.GroupConfig;
import dev.obvivan.practice.config.playerkit.Items;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.data.DataFiles;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim.ArmorTrimCosmeticsUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.guis.editor.EditorMenuGui;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.CustomLadderData;
import dev.obvivan.practice.manager.ladder.abstraction.playercustom.PlayerCustomLadder;
import dev.obvivan.practice.manager.playerkit.items.EditorIcon;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.ProfileData;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.enums.ProfileStatus;
import dev.obvivan.practice.manager.profile.group.Group;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.KitFileData;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * The kit editor's entry points: the players' saved layouts of the editable ladders, their own
 * ladders, the kit a player gets in a match, and the chat line a builder screen asks for.
 */
public class PlayerKitManager implements Listener {

    private static PlayerKitManager instance;
    /**
     * One pending prompt per player. A new askInput replaces the old callback, and onChat or
     * quitting removes it.
     */
    private final Map<UUID, Consumer<String>> inputs = new HashMap<>();
    /**
     * Players choosing their kit with the KIT-ITEMS books: hotbar slot to the kit it gives.
     */
    private final Map<UUID, Map<Integer, KitData>> kitChoices = new HashMap<>();
    /**
     * The own ladders shared with the builder's SHARE-KIT icon, as they were then, by code.
     */
    private final Map<String, CustomLadderData> sharedKits = new HashMap<>();

    public static PlayerKitManager getInstance() {
        if (instance == null) {
            instance = new PlayerKitManager();
        }
        return instance;
    }

    /**
     * Creating the manager also registers the editor menu screen, so the menu exists once the
     * manager does.
     */
    private PlayerKitManager() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
        GuiManager.getInstance().addGui(new EditorMenuGui());
    }

    /**
     * The icon with the slot of a category icon; null for no config.
     */
    public EditorIcon getEditorItem(ItemConfig config) {
        // Only category icons carry a slot. Other configs pass null.
        return getEditorItem(config, config instanceof Items.CategoryGui.CategoryIcon icon ? icon.getSlot() : null);
    }

    public EditorIcon getEditorItem(ItemConfig config, Integer slot) {
        return config == null ? null : new EditorIcon(BackendUtil.getGuiItem(config).get(), slot);
    }

    /**
     * How many layouts per editable ladder the player's group allows (groups.yml
     * MODIFIABLE-KIT-PER-LADDER).
     */
    public static int getKitLimit(Player player) {
        return Group.limit(player, GroupConfig.Group::getModifiableKitPerLadder);
    }

    /**
     * How many own ladders the player's group allows (groups.yml CUSTOM-KIT, at most 5).
     */
    public static int getCustomLadderLimit(Player player) {
        // Capped at 5 whatever the group allows. For example, a group allowing 8 gets 5.
        return Math.min(5, Group.limit(player, GroupConfig.Group::getCustomKit));
    }

    /**
     * The most layouts per ladder any group allows: the kit selector shows that many places.
     */
    public static int getMaxKitLimit() {
        // Groups without a value are skipped, and the result is 0 when no group sets one.
        return PracticeConfig.groups().getGroups().values().stream().map(GroupConfig.Group::getModifiableKitPerLadder)
                .filter(Objects::nonNull).max(Integer::compare).orElse(0);
    }

    /**
     * The screen column of place k (from 1) of n places spread over a row of nine.
     */
    public static int column(int k, int n) {
        // Up to 5 places leave a gap column between them, and more places sit side by side,
        // centred. For example, n=3 gives columns 2, 4, 6, n=7 gives 1 to 7, and n=1 gives 4.
        int step = n <= 5 ? 2 : 1;
        return (8 - step * (Math.min(n, 9) - 1)) / 2 + step * (k - 1);
    }

    /**
     * The player's saved layouts of the ladder for one weight class, by kit number; each carries the
     * ladder's effects.
     */
    public Map<Integer, KitData> getLayouts(Profile profile, NormalLadder ladder, boolean ranked) {
        // A TreeMap so layouts are ordered by kit number. giveKit hands out book slots in this
        // order.
        Map<Integer, KitData> layouts = new TreeMap<>();
        // Kits are stored by ladder name and then by kit number as a string. A ladder with none
        // gives an empty map.
        Map<String, ProfileData.CustomKit> kits = profile.getCustomKits().get(ladder.getName());
        if (kits == null) return layouts;
        kits.forEach((number, kit) -> {
            ProfileData.KitContents contents = ranked ? kit.getRanked() : kit.getUnranked();
            // Layouts saved for only the other weight class are skipped.
            if (contents != null) layouts.put(Integer.valueOf(number), toKit(contents, ladder));
        });
        return layouts;
    }

    /**
     * Builds the KitData by filling a KitFileData and applying it, then attaches the ladder's
     * effects.
     */
    private static KitData toKit(ProfileData.KitContents contents, Ladder ladder) {
        KitFileData file = new KitFileData();
        file.setInventory(contents.getInventory());
        file.setArmor(contents.getArmor());
        file.setExtra(contents.getExtra());
        KitData kit = new KitData();
        file.applyTo(kit);
        // A new list, so changes to this kit's effects do not touch the ladder's list.
        kit.setEffects(new ArrayList<>(ladder.getKitData().getEffects()));
        return kit;
    }

    /**
     * Gives the player their kit for a match on the ladder: their saved layout of it, the
     * MATCH-SETTINGS.KIT-ITEMS books to choose (right-click) when they saved several, the ladder's kit
     * when they saved none (always for a player's own ladder, which has no layouts).
     */
    public void giveKit(Player player, NormalLadder ladder, boolean ranked) {
        // Clears any choice left from an earlier match before deciding again.
        kitChoices.remove(player.getUniqueId());
        Map<Integer, KitData> layouts = getLayouts(ProfileManager.getInstance().getProfile(player), ladder, ranked);
        // With no layouts the ladder's kit is applied, with exactly one that layout. In both cases
        // no books are given.
        if (layouts.size() <= 1) {
            (layouts.isEmpty() ? ladder.getKitData() : layouts.values().iterator().next()).apply(player);
            ArmorTrimCosmeticsUtil.applyToPlayer(player);
            return;
        }
        MatchSettings.KitItems books = PracticeConfig.settings().getMatchSettings().getKitItems();
        // The inventory is emptied first so the books are the only items.
        player.getInventory().clear();
        Map<Integer, KitData> choice = new HashMap<>();
        int slot = 0;
        for (Map.Entry<Integer, KitData> layout : layouts.entrySet()) {
            // At most eight layouts get books, in slots 0 to 7, because slot 8 holds the default
            // book. With ten layouts, only the eight lowest kit numbers are offered.
            if (slot == 8) break;
            player.getInventory().setItem(slot, BackendUtil.getGuiItem(books.getCustomKit()).replace("%kit%", String.valueOf(layout.getKey())).get());
            choice.put(slot++, layout.getValue());
        }
        player.getInventory().setItem(8, BackendUtil.getGuiItem(books.getDefaultKit()).get());
        choice.put(8, ladder.getKitData());
        // Slot 8 always maps to the ladder's kit, which giveDefaultKit relies on.
        kitChoices.put(player.getUniqueId(), choice);
    }

    /**
     * Whether the player still holds the books to choose their kit.
     */
    public boolean isChoosingKit(Player player) {
        return kitChoices.containsKey(player.getUniqueId());
    }

    /**
     * Ends the player's choice with the ladder's kit (the default book's).
     */
    public void giveDefaultKit(Player player) {
        Map<Integer, KitData> choice = kitChoices.remove(player.getUniqueId());
        if (choice == null) return;
        // Slot 8 is always present because giveKit always fills it.
        choice.get(8).apply(player);
        ArmorTrimCosmeticsUtil.applyToPlayer(player);
    }

    /**
     * The player's own ladder of that number; null when they have none.
     */
    public PlayerCustomLadder getCustomLadder(Player player, int id) {
        return ProfileManager.getInstance().getProfile(player).getCustomLadders().get(id);
    }

    /**
     * The own ladder the player selected to play (PLAYER-CUSTOM-KIT-SELECTOR); null when none.
     */
    public PlayerCustomLadder getSelectedCustomLadder(Player player) {
        Profile profile = ProfileManager.getInstance().getProfile(player);
        return profile.getSelectedCustomLadder() == null ? null : profile.getCustomLadders().get(profile.getSelectedCustomLadder());
    }

    /**
     * Keeps a copy of the own ladder as it is now under a new code, for /copykit.
     */
    public String shareKit(PlayerCustomLadder ladder) {
        String code;
        do {
            // The range runs from 36^3 (46656) up to 36^4, so the base-36 code always has four
            // characters, for example 46656 gives "1000". The loop draws again until the code is
            // unused.
            code = Integer.toString(ThreadLocalRandom.current().nextInt(36 * 36 * 36, 36 * 36 * 36 * 36), 36).toUpperCase(Locale.ROOT);
        } while (sharedKits.containsKey(code));
        // The stored value is what DataFiles.copy returns for the ladder's data, not the live
        // ladder.
        sharedKits.put(code, DataFiles.copy(ladder.toData(), CustomLadderData.class));
        return code;
    }

    /**
     * Copies the kit shared under the code into the player's first own ladder place without items
     * (the last place when all hold items); null for an unknown code.
     */
    public PlayerCustomLadder copyKit(Player player, String code) {
        // Codes are stored in upper case, so lookup ignores the case the player typed.
        CustomLadderData shared = sharedKits.get(code.toUpperCase(Locale.ROOT));
        if (shared == null) return null;
        Profile profile = ProfileManager.getInstance().getProfile(player);
        int limit = getCustomLadderLimit(player);
        // Starts at place 1 and moves on while the place exists and holds items, stopping at the
        // limit. For example, with limit 3 and places 1 and 2 full it picks 3, and with all three
        // full it overwrites 3.
        int id = 1;
        while (id < limit && profile.getCustomLadders().containsKey(id) && profile.getCustomLadders().get(id).hasItems()) id++;
        // Made from another DataFiles.copy of the shared data, so several players copying one code
        // each start from the shared value.
        PlayerCustomLadder ladder = new PlayerCustomLadder(player.getUniqueId(), id, DataFiles.copy(shared, CustomLadderData.class));
        profile.getCustomLadders().put(id, ladder);
        // Saved at once, so the copied ladder is kept.
        profile.save();
        return ladder;
    }

    /**
     * Closes the player's screen, sends the prompt and hands their next chat line to the callback.
     */
    public void askInput(Player player, String prompt, Consumer<String> callback) {
        // Stored before the screen closes, so the close handling in onClose, a tick later, sees
        // the pending prompt and keeps the player in the own-ladder builder.
        inputs.put(player.getUniqueId(), callback);
        player.closeInventory();
        Common.sendMmMessage(player, prompt);
    }

    /**
     * A whole number from 1 to max typed by the player; -1 for anything else.
     */
    public static int number(String text, int max) {
        // Anything parseInt rejects, such as spaces, decimals or numbers beyond int range, gives
        // -1, as does 0 or a value above max.
        try {
            int value = Integer.parseInt(text);
            return value >= 1 && value <= max ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The player leaves the premade kit editor: the lobby hotbar takes the kit's place.
     */
    public void leaveEditor(Player player, Profile profile) {
        profile.setStatus(ProfileStatus.LOBBY);
        InventoryManager.getInstance().setLobbyInventory(player);
    }

    /**
     * LOWEST priority runs this before other chat handlers. Cancelling the event here keeps the
     * answer out of public chat and out of PartyManager's party chat.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncChatEvent e) {
        // Removed at once, so only this one line reaches the callback.
        Consumer<String> input = inputs.remove(e.getPlayer().getUniqueId());
        if (input == null) return;
        e.setCancelled(true);
        String text = PlainTextComponentSerializer.plainText().serialize(e.message()).trim();
        // Chat arrives off the main thread.
        Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> input.accept(text));
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Only right clicks choose a kit.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Map<Integer, KitData> choice = kitChoices.get(e.getPlayer().getUniqueId());
        // A held slot without a book maps to nothing, so the click is left alone.
        KitData kit = choice == null ? null : choice.get(e.getPlayer().getInventory().getHeldItemSlot());
        if (kit == null) return;
        // Cancelled so the book is not used as an item. The choice ends before the kit replaces
        // the books.
        e.setCancelled(true);
        kitChoices.remove(e.getPlayer().getUniqueId());
        kit.apply(e.getPlayer());
        ArmorTrimCosmeticsUtil.applyToPlayer(e.getPlayer());
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // The close event's viewer is cast to Player.
        Player player = (Player) e.getPlayer();
        Profile profile = ProfileManager.getInstance().getProfile(player);
        // The kit editor is the only screen open while editing; closing it ends the editing.
        if (profile != null && profile.getStatus() == ProfileStatus.EDITOR) leaveEditor(player, profile);
        // The own-ladder builder has several screens: it is left when, a tick after a close, none of
        // them is open and no kit name is being typed.
        if (profile != null && profile.getStatus() == ProfileStatus.CUSTOM_EDITOR) {
            // Checked a tick later because the builder's next screen opens only after this one has
            // closed.
            Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> {
                Gui open = GuiManager.getInstance().getOpenGuis().get(player);
                // The status is checked again, since it may have changed during that tick. Only
                // screen types whose names start with "PlayerCustom_" count as the builder.
                if (profile.getStatus() == ProfileStatus.CUSTOM_EDITOR && !inputs.containsKey(player.getUniqueId())
                        && (open == null || !open.getType().name().startsWith("PlayerCustom_"))) profile.setStatus(ProfileStatus.LOBBY);
            });
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Clears the player's prompt and kit choice. Shared codes stay available after the sharer
        // leaves.
        inputs.remove(e.getPlayer().getUniqueId());
        kitChoices.remove(e.getPlayer().getUniqueId());
    }

}
