/*
 * Gets and sets a delay, in whole seconds, for returning temporary builds.
 */
package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

public interface TempBuildReturnDelay {
    int getTempBuildReturnDelaySeconds();

    void setTempBuildReturnDelaySeconds(int seconds);
}
