// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.datacomponent.item;

/** The item saves its holder from death as a totem does, and the totem animation shows it. */
public record DeathProtection() {

    public static Builder deathProtection() {
        return new Builder();
    }

    public static final class Builder {
        public DeathProtection build() {
            return new DeathProtection();
        }
    }
}
