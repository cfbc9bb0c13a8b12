// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.event.player;

import java.util.Set;

import io.papermc.paper.chat.ChatRenderer;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/** Fired on the server thread in the stand-in, though it reports itself as asynchronous. */
public class AsyncChatEvent extends PlayerEvent implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    private final Set<Audience> viewers;
    private final Component originalMessage;
    private Component message;
    private ChatRenderer renderer = ChatRenderer.defaultRenderer();

    /**
     * Paper's constructor also takes the renderer, the original message and the signed message.
     * This one starts with the default renderer and keeps the given message as the original.
     */
    public AsyncChatEvent(Player player, Set<Audience> viewers, Component message) {
        super(player, true);
        this.viewers = viewers;
        this.originalMessage = message;
        this.message = message;
    }

    /** Mutable. */
    public Set<Audience> viewers() {
        return viewers;
    }

    public Component message() {
        return message;
    }

    public void message(Component message) {
        this.message = message;
    }

    public Component originalMessage() {
        return originalMessage;
    }

    public ChatRenderer renderer() {
        return renderer;
    }

    public void renderer(ChatRenderer renderer) {
        this.renderer = renderer;
    }
}
