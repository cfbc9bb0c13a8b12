// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.datacomponent.item;

/** The item can be eaten (vanilla's defaults: 1.6 seconds, the eating animation). */
public record Consumable() {

    public static Builder consumable() {
        return new Builder();
    }

    public static final class Builder {
        public Consumable build() {
            return new Consumable();
        }
    }
}
