package dev.obvivan.practice.dependencies.configura.type.merge;

/**
 * What happens to default map entries that the loaded document does not hold.
 */
public enum MissingEntries {

  /**
   * Missing default entries are added back.
   */
  ADD,
  /**
   * Missing entries stay missing; the defaults only supply the starting set.
   */
  OMIT

}
