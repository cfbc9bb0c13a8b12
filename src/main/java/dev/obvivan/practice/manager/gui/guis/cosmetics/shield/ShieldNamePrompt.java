/*
 * Collects one chat line as the name of a new shield layout. ask stores the player's profile in a
 * shared map and shows the name title. The player's next chat line is taken out of the map and
 * cancelled. On the main thread it is then added as a white layout with no patterns, saved, and
 * opened in the editor at its new index. Quitting drops any pending entry, so a later chat line
 * after rejoining is not taken as a name.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.shield;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.shield.ShieldLayout;
import dev.obvivan.practice.util.Common;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Names a new shield layout: the player is shown the NAME-TITLE and their next chat line is the
 * name; the new white layout then opens in the editor.
 */
public class ShieldNamePrompt implements Listener {

    /**
     * Keyed by player UUID; a key being present means the next chat line from that player is a
     * name. It is concurrent because onChat runs on chat threads while ask and onQuit run on the
     * main thread.
     */
    private static final Map<UUID, Profile> WAITING = new ConcurrentHashMap<>();

    public static void ask(Player player, Profile profile) {
        // A second ask before the player chats replaces the earlier profile, so only the latest
        // one gets the layout.
        WAITING.put(player.getUniqueId(), profile);
        player.closeInventory();
        player.showTitle(Title.title(Common.deserializeMiniMessage(ShieldLayoutsGui.config().getLayouts().getNameTitle()), Component.empty()));
    }

    /**
     * LOWEST runs this handler before other listeners of the same event, so they already see the
     * named line cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncChatEvent e) {
        // remove makes the prompt one-shot: only the first line after ask becomes a name, and
        // later lines chat normally.
        Profile profile = WAITING.remove(e.getPlayer().getUniqueId());
        if (profile == null) return;
        e.setCancelled(true);
        // The separator of the stored form can't be part of a name.
        String name = PlainTextComponentSerializer.plainText().serialize(e.message()).replace("|", "").trim();
        Player player = e.getPlayer();
        // Chat arrives off the main thread; the profile changes on it.
        Bukkit.getScheduler().runTask(AstralPractice.getInstance(), () -> {
            List<ShieldLayout> layouts = profile.getCosmeticsData().getShieldLayouts();
            // The new layout is appended, so its index is size - 1; with two existing layouts it
            // lands at index 2, which the editor is given below.
            layouts.add(new ShieldLayout(name, DyeColor.WHITE, List.of()));
            profile.save();
            new ShieldEditorGui(profile, layouts.size() - 1).open(player);
        });
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Leaving the entry would keep the profile in the map and treat the player's first chat
        // after rejoining as a name.
        WAITING.remove(e.getPlayer().getUniqueId());
    }
}
