/*
 * Runs TNT Tag. onStart spawns, clears, resets and gives each player a tracker, then nextRound
 * runs the start countdown and tags a random player when it ends. A tagged player passes the TNT
 * by hitting an untagged player, because onDamage swaps the tag. onSecond blows up everyone tagged
 * once the duration in seconds is reached and starts a new round. onRemove starts a new round when
 * the last tagged player leaves and ends the event with one player left.
 */
package dev.obvivan.practice.manager.fight.event.events.onevsall.tnttag;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.events.BaseEvent;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Each round a random player gets the TNT after the start countdown; the tagged player passes it by
 * hitting someone. When the duration (seconds) runs out the tagged player is blown up and out.
 */
public class TntTag extends BaseEvent {
    /**
     * Holds the tagged players and is empty during the countdown between rounds, which stops
     * onSecond.
     */
    private final List<Player> tagged = new ArrayList<>();

    public TntTag(CommandSender starter) {
        super(EventType.TNTTAG, starter);
    }

    @Override
    protected void onStart() {
        for (int i = 0; i < players.size(); i++) {
            spawn(players.get(i), i);
            InventoryManager.getInstance().clearInventory(players.get(i));
            reset(players.get(i));
            giveTracker(players.get(i));
        }
        nextRound();
    }

    private void nextRound() {
        countdown(data.getSettings().getStartTime(), messages().getRoundStarting(), () -> {
            // Resetting the counter starts the fuse from the moment of tagging, not from the
            // round's countdown.
            seconds = 0;
            // The tagged player is drawn from all players still in the event, with equal chance.
            Player tagger = players.get(ThreadLocalRandom.current().nextInt(players.size()));
            send(messages().getStartTagger(), tagger);
            tag(tagger);
        });
    }

    private void tag(Player player) {
        tagged.add(player);
        ItemStack item = BackendUtil.getGuiItem(PracticeConfig.settings().getEvent().getTnttag().getTaggedItem()).get();
        player.getInventory().setItem(0, item);
        // The TNT goes in slot 0 and on the head, and the helmet gets a clone so the two are
        // separate stacks.
        player.getInventory().setHelmet(item.clone());
        // The TNT took the tracker's slot.
        giveTracker(player);
        Common.sendMmMessage(player, messages().getPlayerTagged());
    }

    private void untag(Player player) {
        tagged.remove(player);
        // Clearing the whole inventory removes both the TNT in slot 0 and the helmet before the
        // tracker is given back.
        InventoryManager.getInstance().clearInventory(player);
        giveTracker(player);
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent e) {
        // All damage is cancelled, including the tagging hit, so nobody ever loses health here.
        e.setCancelled(true);
        // The tag passes only outside a countdown, from a tagged player hitting someone still in
        // the event who is not tagged.
        if (!isCounting() && e instanceof EntityDamageByEntityEvent byEntity && byEntity.getDamager() instanceof Player attacker
                && tagged.contains(attacker) && players.contains(victim) && !tagged.contains(victim)) {
            untag(attacker);
            send(messages().getPlayerTaggedPlayer().replace("%target%", victim.getName()), attacker);
            tag(victim);
        }
    }

    @Override
    protected void onSecond() {
        // The duration is in seconds here. For example, with 30 the tagged player explodes when
        // seconds reaches 30.
        if (tagged.isEmpty() || seconds < data.getSettings().getDuration()) return;
        // The loop runs over a copy because entries are removed while looping. Each entry is
        // removed before eliminating, so if eliminate leads to onRemove, the tagged.remove there
        // returns false and starts no second round.
        for (Player player : new ArrayList<>(tagged)) {
            tagged.remove(player);
            send(messages().getBlownUp(), player);
            // The explosion has power 4 but sets no fire and breaks no blocks.
            player.getWorld().createExplosion(player.getLocation(), 4, false, false);
            eliminate(player);
        }
        // With one player left no round is started.
        if (players.size() > 1) nextRound();
    }

    @Override
    protected void onRemove(Player player, boolean quit) {
        // Without its tagged player the round starts again.
        if (tagged.remove(player) && tagged.isEmpty() && players.size() > 1) nextRound();
        // This runs for every removal, tagged or not.
        finishIfOneLeft();
    }
}
