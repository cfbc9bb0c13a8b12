// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.scoreboard.numbers;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;

/** How an objective or a score shows its number; blank shows none, fixed shows a text instead. */
public interface NumberFormat {

    static NumberFormat blank() {
        return Blank.INSTANCE;
    }

    static FixedFormat fixed(ComponentLike component) {
        return new FixedFormat(component.asComponent());
    }

    enum Blank implements NumberFormat {
        INSTANCE
    }

    record FixedFormat(Component component) implements NumberFormat {
    }
}
