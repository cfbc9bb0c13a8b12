/*
 * The three outcomes a death can have: elimination, temporary death, or none.
 */
package dev.obvivan.practice.manager.ladder.abstraction.interfaces;

public enum DeathResult {
    ELIMINATED,
    TEMPORARY_DEATH,
    NO_ACTION
}
