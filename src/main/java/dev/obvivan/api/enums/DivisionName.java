/*
 * Declares two constants, SHORT then FULL, with ordinals 0 and 1.
 */
package dev.obvivan.api.enums;

public enum DivisionName {
    SHORT,
    FULL,
}
