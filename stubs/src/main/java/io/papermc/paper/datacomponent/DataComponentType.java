// Stand-in for the Paper server API: only the members AstralPractice calls.
package io.papermc.paper.datacomponent;

import org.bukkit.Keyed;

/** An item data component kind; Valued ones hold a value. */
public interface DataComponentType extends Keyed {

    interface Valued<T> extends DataComponentType {
    }
}
