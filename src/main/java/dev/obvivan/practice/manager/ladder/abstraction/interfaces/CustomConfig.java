/*
 * Two hooks that write extra settings into, or read them from, a LadderData object.
 */
package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;

public interface CustomConfig {
    void writeCustomConfig(LadderData config);

    void readCustomConfig(LadderData config);
}
