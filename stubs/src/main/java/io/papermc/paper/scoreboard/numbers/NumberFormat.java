// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.scoreboard.numbers;

/** How an objective shows its scores; blank shows none. */
public interface NumberFormat {

    static NumberFormat blank() {
        return Blank.INSTANCE;
    }

    enum Blank implements NumberFormat {
        INSTANCE
    }
}
