// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
