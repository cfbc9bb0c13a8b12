/*
 * Lists ten player states; values() returns them in declaration order.
 */
package dev.obvivan.api.enums;

public enum PlayerState {

    OFFLINE,
    LOBBY,
    EDITOR,
    CUSTOM_EDITOR,
    QUEUE,
    MATCH,
    FFA,
    EVENT,
    SPECTATE,
    STAFF_MODE,
    
}
