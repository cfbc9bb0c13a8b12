package dev.obvivan.practice.dependencies.configura.type;

/**
 * The strategy applied to default values of primitives.
 */
public enum PrimitiveDefaultPolicy {

  /**
   * Default values of primitives are treated as missing.
   */
  AS_MISSING,
  /**
   * Default values of primitives are kept as declared.
   */
  PRESERVE

}
