/*
 * Declares two constants, UNRANKED then RANKED, with ordinals 0 and 1.
 */
package dev.obvivan.api.enums;

public enum WeightClass {
    UNRANKED,
    RANKED,
}
