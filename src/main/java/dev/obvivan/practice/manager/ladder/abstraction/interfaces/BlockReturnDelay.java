/*
 * Reads and sets a block-return delay in seconds, plus a context target string.
 */
package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

public interface BlockReturnDelay {
    int getBlockReturnDelaySeconds();

    void setBlockReturnDelaySeconds(int seconds);

    String getContextTargetForBlockReturn();
}
