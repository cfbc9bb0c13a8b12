package dev.obvivan.practice.dependencies.strata.adapter.configura;

import dev.obvivan.practice.dependencies.configura.Configura;

import java.nio.file.Path;

/**
 * What a migration step of Configura documents works on: the reader and writer, and the folder
 * that holds the documents.
 */
public record ConfigContext(Configura configura, Path directory) {
}
