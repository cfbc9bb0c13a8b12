// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.scoreboard;

/**
 * Paper's Criteria is an interface; here it is a final class.
 */
public final class Criteria {
    public static final Criteria DUMMY = new Criteria("dummy");
    public static final Criteria HEALTH = new Criteria("health");

    private final String name;

    private Criteria(String name) {
        this.name = name;
    }

    public static Criteria create(String name) {
        return name.equals("dummy") ? DUMMY : name.equals("health") ? HEALTH : new Criteria(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
