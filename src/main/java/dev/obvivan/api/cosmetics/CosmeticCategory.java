package dev.obvivan.api.cosmetics;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Represents a cosmetic category in the customization menu.
 * Use {@link #builder(String)} to create custom categories.
 */
public interface CosmeticCategory {

    /**
     * Get the unique identifier for this category.
     */
    String getId();

    /**
     * Get the icon to display for this category.
     *
     * @param player the player viewing the menu
     * @return the item stack to display
     */
    ItemStack getIcon(Player player);

    /**
     * Called when a player clicks this category.
     * Implementers should open their category sub-menu here.
     *
     * @param player     the player who clicked
     * @param clickEvent the inventory click event
     */
    default void onClick(Player player, InventoryClickEvent clickEvent) {
        // Default: delegates to the simplified handler.
        onClick(player);
    }

    /**
     * Simplified click handler without the InventoryClickEvent.
     *
     * @param player the player who clicked
     */
    default void onClick(Player player) {
        // Default: do nothing
    }

    /**
     * Get the slot position for this category in the menu.
     * Return -1 for auto-placement.
     */
    default int getSlot() {
        return -1;
    }

    /**
     * Get whether this category should be visible to the player.
     *
     * @param player the player
     * @return true if visible
     */
    default boolean isVisible(Player player) {
        return true;
    }

    /**
     * Create a new builder for constructing cosmetic categories.
     *
     * @param id the unique category identifier
     * @return a new builder instance
     */
    static Builder builder(String id) {
        return new Builder(id);
    }

    /**
     * Builder for creating cosmetic categories.
     */
    class Builder {

        /**
         * The id is the only value required at construction; icon is checked later, in build.
         */
        private final String id;
        private Function<Player, ItemStack> iconFunction;
        private BiConsumer<Player, InventoryClickEvent> clickHandler;
        /**
         * Defaults: slot -1 means auto-placement, every player sees the category, and a missing
         * click handler makes clicks do nothing.
         */
        private int slot = -1;
        private Predicate<Player> visibility = player -> true;

        private Builder(String id) {
            this.id = Objects.requireNonNull(id, "id cannot be null");
        }

        /**
         * Set a static icon for this category.
         */
        public Builder icon(ItemStack icon) {
            Objects.requireNonNull(icon, "icon cannot be null");
            // Each call returns a new copy, so a menu that changes the stack it shows cannot alter
            // the stored icon or another viewer's icon.
            this.iconFunction = player -> icon.clone();
            return this;
        }

        /**
         * Set a dynamic icon function.
         */
        public Builder icon(Function<Player, ItemStack> iconFunction) {
            // Whatever the function returns is used as is, with no copy.
            this.iconFunction = Objects.requireNonNull(iconFunction, "iconFunction cannot be null");
            return this;
        }

        /**
         * Set the click handler.
         */
        public Builder onClick(Consumer<Player> onClick) {
            Objects.requireNonNull(onClick, "onClick cannot be null");
            // Wraps the handler so that the click event is dropped; either onClick setter replaces
            // the handler set before it.
            this.clickHandler = (player, event) -> onClick.accept(player);
            return this;
        }

        /**
         * Set the click handler with the inventory click event.
         */
        public Builder onClick(BiConsumer<Player, InventoryClickEvent> onClick) {
            this.clickHandler = Objects.requireNonNull(onClick, "onClick cannot be null");
            return this;
        }

        /**
         * Set the slot position.
         */
        public Builder slot(int slot) {
            // Any int is accepted here; -1 keeps auto-placement.
            this.slot = slot;
            return this;
        }

        /**
         * Set the visibility predicate.
         */
        public Builder visible(Predicate<Player> visibility) {
            this.visibility = Objects.requireNonNull(visibility, "visibility cannot be null");
            return this;
        }

        /**
         * Build the cosmetic category.
         */
        public CosmeticCategory build() {
            // Fails with a NullPointerException unless one of the icon setters was called first.
            Objects.requireNonNull(iconFunction, "icon or iconFunction must be provided");

            // The returned category reads this builder's fields each time it is called, so later
            // setter calls on the builder also change categories already built.
            return new CosmeticCategory() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public ItemStack getIcon(Player player) {
                    return iconFunction.apply(player);
                }

                // Only the two-argument form is overridden, so onClick(Player) remains a no-op on
                // built categories and menus must call this form.
                @Override
                public void onClick(Player player, InventoryClickEvent clickEvent) {
                    // Null when no onClick setter was called.
                    if (clickHandler != null) {
                        clickHandler.accept(player, clickEvent);
                    }
                }

                @Override
                public int getSlot() {
                    return slot;
                }

                @Override
                public boolean isVisible(Player player) {
                    return visibility.test(player);
                }
            };
        }
    }
}
