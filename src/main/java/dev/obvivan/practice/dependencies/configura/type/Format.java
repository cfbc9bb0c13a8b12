package dev.obvivan.practice.dependencies.configura.type;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The formats.
 */
@Getter
@RequiredArgsConstructor
public enum Format {

  /**
   * The YAML format.
   */
  YAML(".yml"),
  /**
   * The JSON format.
   */
  JSON(".json");

  /**
   * The extension (including the initial dot).
   */
  private final String extension;

}
