package dev.obvivan.practice.dependencies.configura.reader;

import dev.obvivan.practice.dependencies.jackson.databind.JsonNode;

import java.io.InputStream;
import java.nio.file.Path;

/**
 * A configuration reader.
 */
public interface ConfigReader {

  /**
   * Reads an object from the given {@code file} and parses it into {@code clazz}.
   *
   * @param file  the file to read from
   * @param clazz the class to parse to
   * @param <T>   the type to parse to
   * @return the parsed object
   */
  <T> T read(Path file, Class<T> clazz);

  /**
   * Reads an object from the given {@code bytes} and parses it into {@code clazz}.
   *
   * @param bytes the data to read from
   * @param clazz the class to parse to
   * @param <T>   the type to parse to
   * @return the parsed object
   */
  <T> T read(byte[] bytes, Class<T> clazz);

  /**
   * Reads an object from the given {@code stream} and parses it into {@code clazz}.
   *
   * @param stream the stream to read from
   * @param clazz  the class to parse to
   * @param <T>    the type to parse to
   * @return the parsed object
   */
  <T> T read(InputStream stream, Class<T> clazz);

  /**
   * Reads an object from the given {@code file}, without binding it to any class.
   *
   * @param file the file to read from
   * @return the document as it was read
   */
  JsonNode readNode(Path file);

  /**
   * Reads an object from the given {@code bytes}, without binding it to any class.
   *
   * @param bytes the data to read from
   * @return the document as it was read
   */
  JsonNode readNode(byte[] bytes);

  /**
   * Reads an object from the given {@code stream}, without binding it to any class.
   *
   * @param stream the stream to read from
   * @return the document as it was read
   */
  JsonNode readNode(InputStream stream);

}
