/*
 * Builds the configured golden head item, tags it with a persistent marker, and handles players
 * using it. A main-hand right click either eats the head at once or, with the animation setting
 * and a stack that has the consumable component, lets vanilla eating run; onConsume then handles
 * the finished bite. Both paths check the shared cooldown first. Eating takes one item from the
 * hand, applies each configured effect and starts the cooldown. The constructor registers the
 * listener, and getInstance is the only caller, so the first getInstance call is what makes the
 * events be handled.
 */
package dev.obvivan.practice.manager.fight.goldenhead;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.cooldown.CooldownObject;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;

import com.destroystokyo.paper.profile.PlayerProfile;
import com.destroystokyo.paper.profile.ProfileProperty;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.datacomponent.item.Consumable;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The golden head of MATCH-SETTINGS.GOLDEN-HEAD (/practice goldenhead): eaten at once with a
 * right click (or like food with ANIMATION), it gives its EFFECTS ("TYPE::SECONDS::STRENGTH"), then
 * waits its COOLDOWN.
 */
public class GoldenHead implements Listener {

    /**
     * Created lazily by getInstance and never replaced, so the listener is registered only once.
     */
    private static GoldenHead instance;
    /**
     * Marker written by create and checked by isHead. Heads are recognised by this tag, not by
     * material or name, so textured heads count and untagged player heads do not.
     */
    private final NamespacedKey key = new NamespacedKey(AstralPractice.getInstance(), "golden-head");

    public static GoldenHead getInstance() {
        if (instance == null) {
            instance = new GoldenHead();
        }
        return instance;
    }

    private GoldenHead() {
        Bukkit.getPluginManager().registerEvents(this, AstralPractice.getInstance());
    }

    /**
     * The ITEM, or with a TEXTURE (a skin URL or Base64 value) a player head of that skin with the
     * ITEM's name and lore.
     */
    public ItemStack create(int amount) {
        // Settings are read on every call, so each head reflects the configuration at the time it
        // was made.
        MatchSettings.GoldenHead config = PracticeConfig.settings().getMatchSettings().getGoldenHead();
        String texture = config.getTexture();
        ItemStack item;
        if (texture == null || texture.isBlank()) {
            item = BackendUtil.getGuiItem(config.getItem()).get();
        } else {
            // A value starting with http is taken as a skin URL, wrapped in the textures JSON and
            // Base64-encoded. Any other value is used as an already encoded texture.
            if (texture.startsWith("http")) {
                texture = Base64.getEncoder().encodeToString(("{\"textures\":{\"SKIN\":{\"url\":\"" + texture + "\"}}}").getBytes(StandardCharsets.UTF_8));
            }
            ItemStack head = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta skull = (SkullMeta) head.getItemMeta();
            // A random UUID gives each created head its own profile, which carries only the
            // textures property set below.
            PlayerProfile profile = Bukkit.createProfile(UUID.randomUUID());
            profile.setProperty(new ProfileProperty("textures", texture));
            skull.setPlayerProfile(profile);
            head.setItemMeta(skull);
            // The configured item's name and lore are copied onto the head, but its material is
            // not.
            item = new GuiItem(head).setName(config.getItem().getName()).setLore(config.getItem().getLore()).get();
        }
        item.setAmount(amount);
        // ANIMATION: eaten like food, so even a player head can be eaten.
        if (config.isAnimation()) item.setData(DataComponentTypes.CONSUMABLE, Consumable.consumable().build());
        ItemMeta meta = item.getItemMeta();
        // Only the key's presence matters: isHead never reads the stored byte.
        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Null-safe, and a stack without meta is never a head.
     */
    private boolean isHead(ItemStack item) {
        return item != null && item.hasItemMeta() && item.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.BYTE);
    }

    /**
     * Eaten at the click, or with ANIMATION the click starts eating it like food (onConsume); during
     * the cooldown neither. A head made before ANIMATION was on (a saved kit's) can't be eaten like
     * food: it is eaten at the click.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Operator precedence groups the two action checks. Anything other than a right click, an
        // off-hand event, or an untagged item returns without cancelling.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getHand() != EquipmentSlot.HAND || !isHead(e.getItem())) return;
        MatchSettings.GoldenHead config = PracticeConfig.settings().getMatchSettings().getGoldenHead();
        // Checking the cooldown also sends the action-bar countdown, so it is done once per click.
        boolean cooling = onCooldown(e.getPlayer(), config);
        // Leaving the event uncancelled lets vanilla eating start, and onConsume applies the head
        // when it finishes. This needs the animation setting, no cooldown, and a stack built with
        // the consumable component.
        if (config.isAnimation() && !cooling && e.getItem().hasData(DataComponentTypes.CONSUMABLE)) return;
        // Cancelled in every other case, including during the cooldown, so the head is neither
        // placed as a block nor eaten normally.
        e.setCancelled(true);
        if (!cooling) eat(e.getPlayer(), EquipmentSlot.HAND, config);
    }

    /**
     * A golden head eaten like food gives its own effects, not the food's.
     */
    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void onConsume(PlayerItemConsumeEvent e) {
        // Consumptions already cancelled are skipped. A head's own consumption is always
        // cancelled, because eat removes the item itself; e.getHand() makes eat take the unit from
        // whichever hand was eating.
        if (!isHead(e.getItem())) return;
        e.setCancelled(true);
        MatchSettings.GoldenHead config = PracticeConfig.settings().getMatchSettings().getGoldenHead();
        if (!onCooldown(e.getPlayer(), config)) eat(e.getPlayer(), e.getHand(), config);
    }

    /**
     * Tells the time left on the action bar while the cooldown runs.
     */
    private static boolean onCooldown(Player player, MatchSettings.GoldenHead config) {
        // No cooldown means false and no message.
        if (!PlayerCooldown.isActive(player, CooldownObject.GOLDEN_HEAD)) return false;
        // Milliseconds are rounded up to seconds: 1500 ms left shows 2, and 200 ms shows 1, so an
        // active cooldown never shows 0.
        long seconds = (long) Math.ceil(PlayerCooldown.getLeft(player, CooldownObject.GOLDEN_HEAD) / 1000.0);
        player.sendActionBar(Common.deserializeMiniMessage(config.getActionBarCooldownMsg().replace("%remaining%", String.valueOf(seconds))));
        return true;
    }

    private static void eat(Player player, EquipmentSlot hand, MatchSettings.GoldenHead config) {
        // The hand is read again, so the amount changed here is the one in the inventory.
        ItemStack item = player.getInventory().getItem(hand);
        item.setAmount(item.getAmount() - 1);
        // A stack reduced to zero is replaced with null to clear the slot.
        player.getInventory().setItem(hand, item.getAmount() > 0 ? item : null);
        for (String effect : config.getEffects()) {
            // An entry SPEED::10::2 gives type SPEED, 10 × 20 = 200 ticks, and amplifier 1,
            // because strength 1 maps to amplifier 0.
            String[] parts = effect.split("::");
            PotionEffectType type = PotionEffectType.getByName(parts[0]);
            // Unknown effect names and entries with fewer than three parts are skipped. The name
            // lookup can come before the length check because split always returns at least one
            // element.
            if (type == null || parts.length < 3) continue;
            player.addPotionEffect(new PotionEffect(type, Integer.parseInt(parts[1].trim()) * 20, Integer.parseInt(parts[2].trim()) - 1));
        }
        // The cooldown starts only after a head was actually eaten, so clicks during it never
        // extend it.
        PlayerCooldown.addCooldown(player, CooldownObject.GOLDEN_HEAD, config.getCooldown());
    }
}
