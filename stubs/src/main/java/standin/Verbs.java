// Stand-in server program: the console verbs (see README.md for the list and output lines).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.scoreboard.numbers.NumberFormat;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.TextDisplay;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.ShieldMeta;
import org.bukkit.potion.PotionType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.bukkit.util.Vector;

final class Verbs {
    /** A console line that could not run; printed as "[error] message". */
    static final class VerbError extends RuntimeException {
        VerbError(String message) {
            super(message);
        }
    }

    private final StandInServer server;

    Verbs(StandInServer server) {
        this.server = server;
    }

    void run(String raw) {
        // Trailing spaces are kept for the text verbs: "tab p cmd " completes an empty argument.
        String line = raw.stripLeading();
        if (line.isBlank() || line.startsWith("#")) return;
        String[] w = line.strip().split("\\s+");
        String verb = w[0].toLowerCase(Locale.ROOT);
        switch (verb) {
            case "join" -> server.join(name(w, 1), w.length > 2 && w[2].equalsIgnoreCase("op"));
            case "quit" -> server.quit(player(w, 1));
            case "perm" -> player(w, 1).grant(arg(w, 2, "node"), w.length <= 3 || Boolean.parseBoolean(w[3]));
            case "cmd" -> command(player(w, 1), rest(line, 2));
            case "tab" -> {
                Player p = player(w, 1);
                server.emit("[tab " + p.getName() + "] " + String.join(", ", server.tabComplete(p, rest(line, 2))));
            }
            case "console" -> {
                String command = rest(line, 1);
                if (!server.dispatchCommand(server.getConsoleSender(), command)) {
                    server.getConsoleSender().sendMessage("Unknown command: " + command.split(" ")[0]);
                }
            }
            case "use" -> {
                Player p = player(w, 1);
                if (w.length > 3) useOn(p, slot(w, 2), player(w, 3));
                else use(p, slot(w, 2));
            }
            case "interact" -> interact(player(w, 1), clickType(arg(w, 2, "click type")), w.length > 3 ? location(w, 3, player(w, 1).getWorld()).getBlock() : null);
            case "drop" -> drop(player(w, 1));
            case "pickup" -> pickup(player(w, 1), material(arg(w, 2, "material")), w.length > 3 ? integer(w, 3) : 1);
            case "fish" -> fish(player(w, 1), player(w, 2));
            case "hold" -> player(w, 1).getInventory().setHeldItemSlot(slot(w, 2));
            case "ping" -> player(w, 1).setPing(integer(w, 2));
            case "click" -> click(player(w, 1), integer(w, 2), w.length > 3 ? clickType(w[3]) : ClickType.LEFT);
            case "close" -> player(w, 1).closeView(true);
            case "inv" -> inv(player(w, 1));
            case "hotbar" -> hotbar(player(w, 1));
            case "clear" -> player(w, 1).getInventory().clear();
            case "give" -> give(player(w, 1), material(arg(w, 2, "material")), w.length > 3 ? integer(w, 3) : 1);
            case "tp" -> tp(player(w, 1), location(w, 2, w.length > 5 ? world(w[5]) : player(w, 1).getWorld()));
            case "hit" -> server.damage(player(w, 2), w.length > 4 && w[4].equalsIgnoreCase("arrow") ? arrow(player(w, 1)) : player(w, 1), w.length > 3 ? number(w, 3) : 1);
            case "kill" -> kill(player(w, 1), w);
            case "chat" -> server.chat(player(w, 1), rest(line, 2));
            case "block" -> block(location(w, 1, w.length > 5 ? world(w[5]) : world("world")), material(arg(w, 4, "material")));
            case "break" -> breakBlock(player(w, 1), location(w, 2, player(w, 1).getWorld()).getBlock());
            case "place" -> place(player(w, 1), location(w, 2, player(w, 1).getWorld()).getBlock());
            case "tick" -> {
                int n = w.length > 1 ? integer(w, 1) : 1;
                for (int i = 0; i < n; i++) server.tick();
            }
            case "sidebar" -> sidebar(player(w, 1));
            case "tablist" -> tablist(player(w, 1));
            case "entities" -> entities(w.length > 1 ? world(w[1]) : world("world"));
            case "stop" -> server.stop();
            default -> throw new VerbError("unknown verb: " + w[0]);
        }
    }

    // Arguments

    private static String arg(String[] w, int i, String what) {
        if (w.length <= i) throw new VerbError("missing " + what);
        return w[i];
    }

    private static String name(String[] w, int i) {
        return arg(w, i, "player name");
    }

    private Player player(String[] w, int i) {
        String name = name(w, i);
        Player p = server.getPlayerExact(name);
        if (p == null) throw new VerbError(name + " is not online");
        return p;
    }

    /** The text after the first n words, trailing spaces kept. */
    private static String rest(String line, int n) {
        Matcher m = Pattern.compile("^\\s*(?:\\S+\\s+){" + n + "}").matcher(line);
        if (!m.find()) throw new VerbError("missing text");
        return line.substring(m.end());
    }

    private static int integer(String[] w, int i) {
        try {
            return Integer.parseInt(arg(w, i, "number"));
        } catch (NumberFormatException e) {
            throw new VerbError("not a whole number: " + w[i]);
        }
    }

    private static double number(String[] w, int i) {
        try {
            return Double.parseDouble(arg(w, i, "number"));
        } catch (NumberFormatException e) {
            throw new VerbError("not a number: " + w[i]);
        }
    }

    private static int slot(String[] w, int i) {
        int slot = integer(w, i);
        if (slot < 0 || slot > 8) throw new VerbError("hotbar slot must be 0-8");
        return slot;
    }

    private static Material material(String name) {
        Material m = Material.matchMaterial(name);
        if (m == null) throw new VerbError("unknown material: " + name);
        return m;
    }

    private World world(String name) {
        World world = server.getWorld(name);
        if (world == null) throw new VerbError("unknown world: " + name);
        return world;
    }

    private static Location location(String[] w, int i, World world) {
        return new Location(world, number(w, i), number(w, i + 1), number(w, i + 2));
    }

    private static ClickType clickType(String s) {
        return switch (s.toLowerCase(Locale.ROOT)) {
            case "left" -> ClickType.LEFT;
            case "right" -> ClickType.RIGHT;
            case "shift_left" -> ClickType.SHIFT_LEFT;
            case "shift_right" -> ClickType.SHIFT_RIGHT;
            default -> throw new VerbError("click type must be left, right, shift_left or shift_right");
        };
    }

    // Actions

    private void command(Player p, String line) {
        String typed = line.startsWith("/") ? line : "/" + line;
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, typed);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        String command = event.getMessage().startsWith("/") ? event.getMessage().substring(1) : event.getMessage();
        if (!server.dispatchCommand(p, command)) p.sendMessage("Unknown command: /" + command.split(" ")[0]);
    }

    private void use(Player p, int slot) {
        p.getInventory().setHeldItemSlot(slot);
        ItemStack item = p.getInventory().getItem(slot);
        PlayerInteractEvent event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item, null, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        // A right-click the plug-ins leave alone puts a held armour piece on, swapping the worn one.
        int piece = item == null ? -1 : List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(item.getType().name().replaceAll(".*_", ""));
        if (piece >= 0 && event.useItemInHand() != Event.Result.DENY) {
            p.getInventory().setItem(slot, p.getInventory().getItem(PlayerInventory.BOOTS + piece));
            p.getInventory().setItem(PlayerInventory.BOOTS + piece, item);
        }
        // A held consumable (golden apples, potions, items made consumable) the plug-ins let through is eaten or drunk
        // (PlayerItemConsumeEvent): one of the stack, or a potion that leaves a glass bottle in the hand (a healing one heals first).
        if (item != null && item.hasData(DataComponentTypes.CONSUMABLE) && event.useItemInHand() != Event.Result.DENY) {
            PlayerItemConsumeEvent consume = new PlayerItemConsumeEvent(p, item.clone(), EquipmentSlot.HAND);
            server.getPluginManager().callEvent(consume);
            if (consume.isCancelled()) return;
            // A consumable that is not a potion only loses one from the stack here. No food,
            // saturation or effects are given, unlike the game, where for example a golden apple
            // grants its effects.
            if (item.getType() != Material.POTION) {
                item.setAmount(item.getAmount() - 1);
                return;
            }
            PotionType type = item.getItemMeta() instanceof PotionMeta meta ? meta.getBasePotionType() : null;
            // Only the base healing types do anything when drunk. Every other potion effect is
            // left out, unlike the game, where drinking applies all of the potion's effects.
            if (type == PotionType.HEALING || type == PotionType.STRONG_HEALING) p.heal(type == PotionType.HEALING ? 4 : 8, EntityRegainHealthEvent.RegainReason.MAGIC);
            p.getInventory().setItem(slot, new ItemStack(Material.GLASS_BOTTLE));
        }
        // A held splash potion the plug-ins let through is thrown.
        if (item != null && item.getType() == Material.SPLASH_POTION && event.useItemInHand() != Event.Result.DENY) {
            ThrownPotion potion = new ThrownPotion(p.getLocation(), item);
            potion.setShooter(p);
            p.getWorld().standInAddEntity(potion);
            item.setAmount(item.getAmount() - 1);
            if (item.getAmount() <= 0) p.getInventory().setItem(slot, null);
        }
    }

    /** A right-click on another player with the item in that slot. */
    private void useOn(Player p, int slot, Player target) {
        p.getInventory().setHeldItemSlot(slot);
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, target));
    }

    /** A left or right click with the held item on a block (or in the air), sneaking for the shift_ types. */
    private void interact(Player p, ClickType type, Block block) {
        Action action = type.isLeftClick() ? (block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK)
                : (block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK);
        ItemStack item = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
        if (block != null) { // the player faces the block's middle from the eyes
            Location eye = p.getLocation().add(0, 1.62, 0);
            double dx = block.getX() + 0.5 - eye.getX(), dy = block.getY() + 0.5 - eye.getY(), dz = block.getZ() + 0.5 - eye.getZ();
            p.setRotation((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) Math.toDegrees(-Math.atan2(dy, Math.hypot(dx, dz))));
        }
        p.setSneaking(type.isShiftClick());
        PlayerInteractEvent event = new PlayerInteractEvent(p, action, item, block, EquipmentSlot.HAND);
        try {
            server.getPluginManager().callEvent(event);
        } finally {
            p.setSneaking(false);
        }
        // Flint and steel a plug-in lets through lights a TNT block: lit TNT of the player.
        if (block != null && action == Action.RIGHT_CLICK_BLOCK && item != null && item.getType() == Material.FLINT_AND_STEEL
                && block.getType() == Material.TNT && !event.isCancelled()) {
            // The flint and steel loses no durability here, unlike the game, where lighting TNT
            // outside creative wears the tool down.
            block.setType(Material.AIR);
            block.getWorld().spawn(block.getLocation().add(0.5, 0, 0.5), TNTPrimed.class, tnt -> tnt.setSource(p));
        }
        // A creeper spawn egg a plug-in lets through puts a creeper on the block (CreatureSpawnEvent SPAWNER_EGG).
        if (block != null && action == Action.RIGHT_CLICK_BLOCK && item != null && item.getType() == Material.CREEPER_SPAWN_EGG
                && event.useItemInHand() != Event.Result.DENY) {
            Creeper creeper = block.getWorld().spawn(block.getLocation().add(0.5, 1, 0.5), Creeper.class);
            CreatureSpawnEvent spawn = new CreatureSpawnEvent(creeper, CreatureSpawnEvent.SpawnReason.SPAWNER_EGG);
            server.getPluginManager().callEvent(spawn);
            if (spawn.isCancelled()) creeper.remove();
            item.setAmount(item.getAmount() - 1);
        }
    }

    /** The player reels in the target on the hook of their held fishing rod: unless cancelled, the target is pulled toward them. */
    private void fish(Player p, Player target) {
        ItemStack held = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
        if (held == null || held.getType() != Material.FISHING_ROD) throw new VerbError(p.getName() + " holds no fishing rod");
        PlayerFishEvent event = new PlayerFishEvent(p, target, PlayerFishEvent.State.CAUGHT_ENTITY);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        Location from = target.getLocation(), to = p.getLocation();
        target.setVelocity(new Vector((to.getX() - from.getX()) * 0.1, (to.getY() - from.getY()) * 0.1, (to.getZ() - from.getZ()) * 0.1));
    }

    /**
     * kill &lt;player&gt; [killer] [cause]: the player dies of the damage cause named (without one: of
     * a hit by the killer, or KILL as /kill), last hurt by the killer.
     */
    private void kill(Player p, String[] w) {
        EntityDamageEvent.DamageCause cause = null;
        try {
            if (w.length > 2) cause = EntityDamageEvent.DamageCause.valueOf(w[w.length - 1].toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException notACause) {
            // the last word names the killer
        }
        if (w.length > (cause != null ? 3 : 2)) p.setKiller(player(w, 2));
        if (cause == null) cause = w.length > 2 ? EntityDamageEvent.DamageCause.ENTITY_ATTACK : EntityDamageEvent.DamageCause.KILL;
        p.setLastDamageCause(new EntityDamageEvent(p, cause, p.getHealth()));
        server.die(p);
    }

    /** Drops the held stack unless a listener cancels it. */
    private void drop(Player p) {
        PlayerInventory inv = p.getInventory();
        ItemStack held = inv.getItem(inv.getHeldItemSlot());
        if (held == null) throw new VerbError(p.getName() + " holds nothing");
        PlayerDropItemEvent event = new PlayerDropItemEvent(p, held);
        server.getPluginManager().callEvent(event);
        // The whole held stack leaves the inventory and no item entity is spawned, unlike the
        // game, where the drop key throws a single item into the world as an item entity.
        if (!event.isCancelled()) inv.setItem(inv.getHeldItemSlot(), null);
    }

    /** An item lying at the player's feet is picked up unless a listener cancels it. */
    private void pickup(Player p, Material m, int amount) {
        if (!m.isItem()) throw new VerbError(m + " is not an item");
        EntityPickupItemEvent event = new EntityPickupItemEvent(p);
        server.getPluginManager().callEvent(event);
        // No item lies in the world here: the stack is made from the typed material and amount.
        // The game instead takes an item entity that is already on the ground.
        if (!event.isCancelled()) p.getInventory().addItem(new ItemStack(m, amount));
    }

    private void give(Player p, Material m, int amount) {
        if (!m.isItem()) throw new VerbError(m + " is not an item");
        p.getInventory().addItem(new ItemStack(m, amount));
    }

    private void tp(Player p, Location to) {
        Location from = p.getLocation();
        to.setYaw(from.getYaw());
        to.setPitch(from.getPitch());
        PlayerMoveEvent event = new PlayerMoveEvent(p, from, to);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) p.moveTo(event.getTo());
    }

    private static void block(Location at, Material m) {
        if (!m.isBlock()) throw new VerbError(m + " is not a block");
        at.getBlock().setType(m);
    }

    private void breakBlock(Player p, Block block) {
        if (block.getType().isAir()) throw new VerbError("no block at " + block.getX() + " " + block.getY() + " " + block.getZ());
        BlockBreakEvent event = new BlockBreakEvent(block, p);
        server.getPluginManager().callEvent(event);
        // The block just turns to air, with no drops and no experience, unlike breaking a block
        // outside creative in the game.
        if (!event.isCancelled()) block.setType(Material.AIR);
    }

    private void place(Player p, Block block) {
        PlayerInventory inv = p.getInventory();
        ItemStack held = inv.getItem(inv.getHeldItemSlot());
        if (held == null || !held.getType().isBlock()) throw new VerbError(p.getName() + " holds no block");
        Material before = block.getType();
        // Whatever block stands there is overwritten, unlike the game, which places only into air
        // or replaceable blocks such as grass or water.
        block.setType(held.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, () -> before, block.getRelative(BlockFace.DOWN), held, p, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || !event.canBuild()) {
            block.setType(before);
        } else if (p.getGameMode() != GameMode.CREATIVE) {
            held.setAmount(held.getAmount() - 1);
            if (held.getAmount() <= 0) inv.setItem(inv.getHeldItemSlot(), null);
        }
    }

    private static Arrow arrow(Player shooter) {
        Arrow arrow = new Arrow(shooter.getLocation());
        arrow.setShooter(shooter);
        return arrow;
    }

    private void click(Player p, int raw, ClickType type) {
        InventoryView view = p.getOpenInventory();
        if (raw < 0 || raw >= view.countSlots()) throw new VerbError("raw slot " + raw + " is outside the view (0-" + (view.countSlots() - 1) + ")");
        if (view.getType() == InventoryType.CRAFTING && raw == 0) {
            craft(p, view, type);
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, raw, type);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || p.getOpenInventory() != view) return;
        ItemStack current = view.getItem(raw);
        ItemStack cursor = p.getItemOnCursor().isEmpty() ? null : p.getItemOnCursor();
        if (type.isShiftClick()) {
            if (current != null) shiftMove(view, raw, current);
            return;
        }
        boolean left = type.isLeftClick();
        if (cursor == null) {
            if (current == null) return;
            int take = left ? current.getAmount() : (current.getAmount() + 1) / 2;
            ItemStack picked = current.clone();
            picked.setAmount(take);
            p.setItemOnCursor(picked);
            current.setAmount(current.getAmount() - take);
            if (current.getAmount() <= 0) view.setItem(raw, null);
        } else if (current == null || current.isSimilar(cursor)) {
            int have = current == null ? 0 : current.getAmount();
            int put = Math.min(left ? cursor.getAmount() : 1, cursor.getMaxStackSize() - have);
            if (put <= 0) return;
            ItemStack placed = cursor.clone();
            placed.setAmount(have + put);
            view.setItem(raw, placed);
            cursor.setAmount(cursor.getAmount() - put);
            p.setItemOnCursor(cursor.getAmount() > 0 ? cursor : null);
        } else {
            view.setItem(raw, cursor);
            p.setItemOnCursor(current.clone());
        }
    }

    /** The result of the player's 2x2 grid, the one recipe the stand-in knows: a log alone makes four planks of its wood. */
    private void craft(Player p, InventoryView view, ClickType type) {
        Inventory grid = view.getTopInventory();
        List<Integer> used = new ArrayList<>();
        for (int i = 1; i < grid.getSize(); i++) {
            if (grid.getItem(i) != null) used.add(i);
        }
        // The grid's only recipe is a single log. The game's other 2x2 recipes give "nothing to
        // craft" here.
        ItemStack log = used.size() == 1 ? grid.getItem(used.get(0)) : null;
        Material planks = log != null && log.getType().name().endsWith("_LOG") ? Material.matchMaterial(log.getType().name().replace("_LOG", "_PLANKS")) : null;
        if (planks == null) throw new VerbError("nothing to craft");
        if (!p.getItemOnCursor().isEmpty()) throw new VerbError(p.getName() + " holds an item on the cursor");
        CraftItemEvent event = new CraftItemEvent(view, 0, type);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        log.setAmount(log.getAmount() - 1);
        if (log.getAmount() <= 0) grid.setItem(used.get(0), null);
        // Every click type, shift included, puts one result of four planks on the cursor. In the
        // game, a shift-click instead crafts as many as the grid allows, straight into the
        // inventory.
        p.setItemOnCursor(new ItemStack(planks, 4));
    }

    /** Top to player inventory and back; in the player's own view, hotbar and storage swap sides. */
    private static void shiftMove(InventoryView view, int raw, ItemStack item) {
        Inventory from = view.getInventory(raw);
        int slot = view.convertSlot(raw);
        PlayerInventory inv = view.getBottomInventory();
        int left;
        if (view.getType() != InventoryType.CRAFTING) {
            left = from == inv ? view.getTopInventory().add(item, 0, view.getTopInventory().getSize()) : inv.add(item, 0, 36);
        } else if (from != inv) {
            left = inv.add(item, 0, 36);
        } else {
            // An armour piece is not put on by a shift-click here, unlike the game, which moves it
            // from the player's inventory into its empty armour slot.
            left = slot < 9 ? inv.add(item, 9, 36) : inv.add(item, 0, 9);
        }
        ItemStack rest = item.clone();
        rest.setAmount(left);
        from.setItem(slot, left > 0 ? rest : null);
    }

    // Views

    static String describe(ItemStack item) {
        StringBuilder sb = new StringBuilder(item.getType().name()).append(" x").append(item.getAmount());
        ItemMeta meta = item.getItemMeta();
        if (meta != null && meta.hasDisplayName()) sb.append(" \"").append(StandInServer.plain(meta.displayName())).append('"');
        if (meta != null && meta.hasLore()) {
            for (Component line : meta.lore()) sb.append(" | ").append(StandInServer.plain(line));
        }
        if (meta instanceof ArmorMeta armor && armor.hasTrim()) {
            sb.append(" [trim ").append(armor.getTrim().getPattern().getKey().getKey()).append(' ')
                    .append(armor.getTrim().getMaterial().getKey().getKey()).append(']');
        }
        Object base = meta instanceof ShieldMeta shield ? shield.getBaseColor() : null;
        if (meta instanceof BannerMeta banner && (base != null || !banner.getPatterns().isEmpty())) {
            sb.append(" [design").append(base != null ? " " + base : "");
            for (org.bukkit.block.banner.Pattern p : banner.getPatterns()) sb.append(' ').append(p.getColor()).append(':').append(p.getPattern().getKey().getKey());
            sb.append(']');
        }
        return sb.toString();
    }

    private void inv(Player p) {
        String prefix = "[inv " + p.getName() + "] ";
        InventoryView view = p.getOpenInventory();
        if (view.getType() == InventoryType.CRAFTING) {
            server.emit(prefix + "none");
            return;
        }
        Inventory top = view.getTopInventory();
        server.emit(prefix + "\"" + StandInServer.plain(view.title()) + "\" " + top.getSize());
        for (int i = 0; i < top.getSize(); i++) {
            if (top.getItem(i) != null) server.emit(prefix + i + " " + describe(top.getItem(i)));
        }
    }

    private void hotbar(Player p) {
        String prefix = "[hotbar " + p.getName() + "] ";
        PlayerInventory inv = p.getInventory();
        server.emit(prefix + "held " + inv.getHeldItemSlot());
        if (p.getLevel() != 0 || p.getExp() != 0) server.emit(prefix + "level " + p.getLevel() + " exp " + String.format(Locale.ROOT, "%.2f", p.getExp()));
        for (int i = 0; i < 36; i++) {
            if (inv.getItem(i) != null) server.emit(prefix + i + " " + describe(inv.getItem(i)));
        }
        String[] names = {"boots", "leggings", "chestplate", "helmet", "offhand"};
        for (int i = 4; i >= 0; i--) {
            ItemStack item = inv.getItem(PlayerInventory.BOOTS + i);
            if (item != null) server.emit(prefix + names[i] + " " + describe(item));
        }
    }

    private void sidebar(Player p) {
        String prefix = "[sidebar " + p.getName() + "] ";
        Objective objective = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        belowName(p);
        if (objective == null) {
            server.emit(prefix + "none");
            return;
        }
        server.emit(prefix + StandInServer.plain(objective.displayName()));
        List<Map.Entry<String, Score>> scores = new ArrayList<>(objective.standInScores().entrySet());
        scores.sort(Comparator.comparing((Map.Entry<String, Score> e) -> -e.getValue().getScore()).thenComparing(Map.Entry::getKey));
        for (Map.Entry<String, Score> e : scores) {
            Score score = e.getValue();
            Team team = p.getScoreboard().getEntryTeam(e.getKey());
            String text = score.customName() != null ? StandInServer.plain(score.customName()) : StandInServer.stripLegacy(e.getKey());
            if (team != null) text = StandInServer.plain(team.prefix()) + text + StandInServer.plain(team.suffix());
            server.emit(prefix + text);
        }
    }

    /** Each score of the player's below-name objective: its fixed text (or number), then the objective's name, colours as MiniMessage tags. */
    private void belowName(Player p) {
        Objective objective = p.getScoreboard().getObjective(DisplaySlot.BELOW_NAME);
        if (objective == null) return;
        for (Map.Entry<String, Score> e : objective.standInScores().entrySet()) {
            Component shown = e.getValue().numberFormat() instanceof NumberFormat.FixedFormat fixed ? fixed.component()
                    : Component.text(e.getValue().getScore());
            server.emit("[below-name " + p.getName() + "] " + e.getKey() + " "
                    + MiniMessage.miniMessage().serialize(shown.append(Component.space()).append(objective.displayName())).strip());
        }
    }

    /**
     * The player's tab list as the client orders it: by the team of each entry on the player's
     * scoreboard (none first), then by name; the shown name is the one a plug-in set, or else decorated by that team.
     */
    private void tablist(Player viewer) {
        Scoreboard board = viewer.getScoreboard();
        List<Player> listed = new ArrayList<>(server.getOnlinePlayers().stream().filter(p -> p.equals(viewer) || viewer.isListed(p)).toList());
        listed.sort(Comparator.comparing((Player p) -> board.getEntryTeam(p.getName()) != null ? board.getEntryTeam(p.getName()).getName() : "")
                .thenComparing(Player::getName, String.CASE_INSENSITIVE_ORDER));
        for (Player p : listed) {
            Team team = board.getEntryTeam(p.getName());
            String name = p.standInListName() != null ? StandInServer.plain(p.standInListName()) : team == null ? p.getName()
                    : StandInServer.plain(team.prefix()) + p.getName() + StandInServer.plain(team.suffix());
            server.emit("[tablist " + viewer.getName() + "] " + name);
        }
    }

    private void entities(World world) {
        String prefix = "[entity " + world.getName() + "] ";
        List<Entity> all = world.getEntities();
        if (all.isEmpty()) server.emit(prefix + "none");
        for (Entity e : all) {
            String what = e instanceof TextDisplay t ? StandInServer.plain(t.text()).replace("\n", " | ") : e.getName();
            String at = StandInServer.describe(e.getLocation());
            server.emit(prefix + e.getType() + " " + at.substring(at.indexOf(' ') + 1) + " " + what);
        }
    }
}
