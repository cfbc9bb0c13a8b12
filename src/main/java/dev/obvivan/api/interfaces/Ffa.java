/*
 * An Ffa adds nothing beyond the spectating operations inherited from Spectatable.
 */
package dev.obvivan.api.interfaces;

public interface Ffa extends Spectatable {}
