/*
 * Shows one player's stored end-of-round state for a match. The items come first, then health,
 * hunger, effects, potion and hit summaries in slots 45 to 49, plus buttons to the other rounds.
 * Everything is read from that round's MatchStat through stat(), and update redraws the whole
 * inventory from it. A round button opens a new MatchStatGui for the same match and player, so
 * switching rounds never changes this screen.
 */
package dev.obvivan.practice.manager.gui.guis.match;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Guis;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.util.MatchStat;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.gui.guis.PlayerInventoryGui;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

/**
 * guis.yml MATCH-STATISTICS: a player's inventory (storage rows, hotbar, armour and off-hand) at
 * the end of a round of a match, with health, hunger, effects, potions and hit statistics, and a
 * button for each other round.
 */
public class MatchStatGui extends Gui {

    /**
     * Up to eight round buttons fill these slots in order; any further rounds get no button.
     */
    private static final int[] ROUND_SLOTS = {50, 51, 52, 53, 41, 42, 43, 44};

    private final Match match;
    private final UUID uuid;
    /**
     * 1-based; stat() reads list index round - 1.
     */
    private final int round;
    /**
     * Maps button slots to round numbers; rebuilt by each update and read on click.
     */
    private final Map<Integer, Integer> roundButtons = new HashMap<>();

    public MatchStatGui(Match match, UUID uuid, int round) {
        super(GuiType.MatchStatGui);
        this.match = match;
        this.uuid = uuid;
        this.round = round;
        Guis.MatchStatistics.Title title = PracticeConfig.guis().getGuis().getMatchStatistics().getTitle();
        // The multiple-round title is used only when the match has more than one round.
        gui.put(1, InventoryUtil.createInventory((match.getRounds().size() > 1 ? title.getMultipleRound() : title.getSingleRound())
                .replace("%player%", stat().getName()).replace("%round%", String.valueOf(round)), 6));
        build();
    }

    private MatchStat stat() {
        return match.getRounds().get(round - 1).getStats().get(uuid);
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Guis.MatchStatistics.Icons icons = PracticeConfig.guis().getGuis().getMatchStatistics().getIcons();
        MatchStat stat = stat();
        Inventory inventory = gui.get(1);
        // Cleared first, so no items or buttons from an earlier state remain.
        inventory.clear();
        ItemStack[] contents = stat.getContents();
        PlayerInventoryGui.place(inventory, contents, stat.getArmour(), stat.getOffHand());
        inventory.setItem(45, BackendUtil.getGuiItem(icons.getHealth()).replace("%end_hearth%", String.valueOf(NumberUtil.roundDouble(stat.getHealth()))).get());
        inventory.setItem(46, BackendUtil.getGuiItem(icons.getHunger()).replace("%end_hunger%", String.valueOf(stat.getFood())).get());
        inventory.setItem(47, effects(icons.getEffect(), stat.getEffects()));
        int thrown = stat.getPotionsThrown();
        // Potion accuracy is the whole-number percent of throws not missed, or 0 when nothing was
        // thrown; e.g. 7 thrown and 2 missed give 500 / 7 = 71%.
        inventory.setItem(48, BackendUtil.getGuiItem(icons.getPotion()).replace("%potion_left%", String.valueOf(healthPotions(contents)))
                .replace("%potion_thrown%", String.valueOf(thrown)).replace("%potion_missed%", String.valueOf(stat.getPotionsMissed()))
                .replace("%potion_accuracy%", (thrown == 0 ? 0 : (thrown - stat.getPotionsMissed()) * 100 / thrown) + "%").get());
        // Average CPS divides clicks by seconds, using at least 1 second so a zero-second round
        // does not divide by zero.
        inventory.setItem(49, BackendUtil.getGuiItem(icons.getStats()).replace("%total_hits%", String.valueOf(stat.getHits()))
                .replace("%total_hits_received%", String.valueOf(stat.getHitsReceived())).replace("%longest_combo%", String.valueOf(stat.getLongestCombo()))
                .replace("%avarage_cps%", String.valueOf(NumberUtil.roundDouble((double) stat.getClicks() / Math.max(1, stat.getSeconds())))).get());
        roundButtons.clear();
        // number walks every round while i counts the buttons placed, so skipped rounds leave no
        // gaps among the buttons.
        for (int number = 1, i = 0; number <= match.getRounds().size() && i < ROUND_SLOTS.length; number++) {
            MatchStat other = match.getRounds().get(number - 1).getStats().get(uuid);
            // The shown round, and rounds without stats or stored contents for this player, get no
            // button.
            if (number == round || other == null || other.getContents() == null) continue;
            roundButtons.put(ROUND_SLOTS[i], number);
            inventory.setItem(ROUND_SLOTS[i++], BackendUtil.getGuiItem(icons.getViewRound()).replace("%round%", String.valueOf(number)).get());
        }
        updatePlayers();
    }

    /**
     * Returns the no-effect icon for an empty list. Otherwise it returns the has-effect icon,
     * keeping each lore line except those containing %effects%, which are each replaced by one
     * formatted line per effect. Amplifiers are shown 1-based and durations are converted from
     * ticks to whole seconds, e.g. amplifier 1 and 230 ticks give 2 and 11s.
     */
    private static ItemStack effects(Guis.MatchStatistics.Icons.Effect config, List<PotionEffect> effects) {
        if (effects.isEmpty()) return BackendUtil.getGuiItem(config.getNoEffect()).get();
        Guis.MatchStatistics.Icons.Effect.HasEffect hasEffect = config.getHasEffect();
        List<String> lore = new ArrayList<>();
        for (String line : hasEffect.getIcon().getLore()) {
            if (!line.contains("%effects%")) {
                lore.add(line);
                continue;
            }
            for (PotionEffect effect : effects) {
                // %name% is the path of the effect type's namespaced key, such as speed.
                lore.add(hasEffect.getFormat().replace("%name%", effect.getType().getKey().getKey())
                        .replace("%amplifier%", String.valueOf(effect.getAmplifier() + 1)).replace("%time%", effect.getDuration() / 20 + "s"));
            }
        }
        return BackendUtil.getGuiItem(hasEffect.getIcon()).setLore(lore).get();
    }

    /**
     * Splash potions of healing left.
     */
    private static int healthPotions(ItemStack[] contents) {
        int left = 0;
        for (ItemStack item : contents) {
            // Sums item amounts rather than counting stacks, over splash potions whose base type
            // is healing or strong healing; empty slots are skipped.
            if (item != null && item.getType() == Material.SPLASH_POTION && item.getItemMeta() instanceof PotionMeta meta
                    && (meta.getBasePotionType() == PotionType.HEALING || meta.getBasePotionType() == PotionType.STRONG_HEALING)) {
                left += item.getAmount();
            }
        }
        return left;
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Integer number = roundButtons.get(e.getRawSlot());
        if (number != null) new MatchStatGui(match, uuid, number).open((Player) e.getWhoClicked());
    }
}
