// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.event;

/** Each concrete event declares getHandlers() and a static getHandlerList(). */
public abstract class Event {
    private final boolean async;

    public Event() {
        this(false);
    }

    public Event(boolean isAsync) {
        this.async = isAsync;
    }

    public abstract HandlerList getHandlers();

    public String getEventName() {
        return getClass().getSimpleName();
    }

    public final boolean isAsynchronous() {
        return async;
    }

    public boolean callEvent() {
        org.bukkit.Bukkit.getPluginManager().callEvent(this);
        return !(this instanceof Cancellable c) || !c.isCancelled();
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
