package dev.obvivan.practice.dependencies.configura.type;

/**
 * The strategy applied in the case of unknown fields.
 */
public enum UnknownFieldPolicy {

  /**
   * Unknown fields are dropped.
   */
  DROP,
  /**
   * Unknown fields are preserved.
   */
  PRESERVE

}
