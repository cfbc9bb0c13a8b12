/*
 * Wraps a Jackson generator so that documentation from DocumentComments is written above the root
 * object and above each field, when the target format can carry comments. wrap picks a Sink for
 * the generator. A YAML generator from CommentingYamlFactory receives comment events. A JSON
 * generator with a DefaultPrettyPrinter gets a CommentingPrettyPrinter installed and raw "//"
 * header lines. Each writeStartObject first tries the header, which is written once and only at
 * root level. Each writeFieldName looks up comments by the path of enclosing field names and array
 * indices plus the new name, and hands non-empty lines to the sink before delegating.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment.generator;

import dev.obvivan.practice.dependencies.configura.feature.comment.document.DocumentComments;
import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;
import dev.obvivan.practice.dependencies.jackson.core.JsonStreamContext;
import dev.obvivan.practice.dependencies.jackson.core.SerializableString;
import dev.obvivan.practice.dependencies.jackson.core.json.JsonGeneratorImpl;
import dev.obvivan.practice.dependencies.jackson.core.util.DefaultPrettyPrinter;
import dev.obvivan.practice.dependencies.jackson.core.util.JsonGeneratorDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Emits documentation comments ahead of the fields of a document, format permitting. For JSON documents the
 * DefaultPrettyPrinter is replaced by one that writes comments, and for YAML documents comment events are emitted,
 * with DumperOptions.setProcessComments enabled.
 */
public final class CommentingGenerator extends JsonGeneratorDelegate {

  private final DocumentComments comments;
  private final Sink sink;

  /**
   * Set on the first root-level object start, so later root-level objects never repeat the header.
   */
  private boolean headerWritten;

  private CommentingGenerator(JsonGenerator generator, DocumentComments comments, Sink sink) {
    // The false is Jackson's delegateCopyMethods flag, so copy methods inherited from
    // JsonGenerator call this class's writeFieldName and still get comments.
    super(generator, false);
    this.comments = comments;
    this.sink = sink;
  }

  /**
   * Wraps the given generator if it supports comments and the document carries documentation, otherwise returns the
   * generator untouched.
   */
  public static JsonGenerator wrap(JsonGenerator generator, DocumentComments comments) {
    // Without any documentation the generator is not wrapped at all.
    if (comments.isEmpty()) {
      return generator;
    }
    var sink = sink(generator);
    // Generators that match neither sink write their output without comments.
    if (sink == null) {
      return generator;
    }
    return new CommentingGenerator(generator, comments, sink);
  }

  @Nullable
  private static Sink sink(JsonGenerator generator) {
    if (generator instanceof CommentingYamlFactory.Generator yaml) {
      return new Sink() {
        @Override
        public void header(List<String> lines) throws IOException {
          yaml.writeHeader(lines);
        }

        @Override
        public void key(List<String> lines) throws IOException {
          yaml.writeComment(lines);
        }
      };
    }
    // Compact JSON output has no pretty printer, and a custom printer fails the instanceof check,
    // so both fall through to null.
    if (generator instanceof JsonGeneratorImpl && generator.getPrettyPrinter() instanceof DefaultPrettyPrinter base) {
      var printer = new CommentingPrettyPrinter(base);
      // The printer must be in place before output starts, because key comments are only queued on
      // it.
      generator.setPrettyPrinter(printer);
      return new Sink() {
        @Override
        public void header(List<String> lines) throws IOException {
          for (var line : lines) {
            // An empty line becomes a bare "//"; for example, ["Title", ""] writes "// Title",
            // then "//", each on its own line.
            generator.writeRaw((line.isEmpty() ? "//" : "// " + line) + "\n");
          }
          // The extra newline leaves a blank line between the header and the root object.
          generator.writeRaw("\n");
        }

        @Override
        public void key(List<String> lines) {
          // JSON key comments are queued here, and the printer writes them from the separator hook
          // that the wrapped generator runs inside writeFieldName.
          printer.comment(lines);
        }
      };
    }
    return null;
  }

  @Override
  public void writeStartObject() throws IOException {
    // The header goes before the start token so it sits above the root object.
    writeHeader();
    super.writeStartObject();
  }

  @Override
  public void writeStartObject(Object forValue) throws IOException {
    writeHeader();
    super.writeStartObject(forValue);
  }

  @Override
  public void writeStartObject(Object forValue, int size) throws IOException {
    writeHeader();
    super.writeStartObject(forValue, size);
  }

  @Override
  public void writeFieldName(String name) throws IOException {
    writeKeyComment(name);
    super.writeFieldName(name);
  }

  @Override
  public void writeFieldName(SerializableString name) throws IOException {
    // SerializableString names are looked up by their plain value, the same as String names.
    writeKeyComment(name.getValue());
    super.writeFieldName(name);
  }

  private interface Sink {

    void header(List<String> lines) throws IOException;

    void key(List<String> lines) throws IOException;

  }

  /**
   * Emits the header comment above the root content of the document.
   */
  private void writeHeader() throws IOException {
    if (headerWritten || !getOutputContext().inRoot()) {
      return;
    }
    headerWritten = true;
    // The empty path stands for the document itself.
    var lines = this.comments.at(List.of());
    if (!lines.isEmpty()) {
      this.sink.header(lines);
    }
  }

  /**
   * Emits documentation for the named field just before it is written.
   */
  private void writeKeyComment(String name) throws IOException {
    // The path holds the enclosing names, and the field being written is appended; for example,
    // "port" inside "server" gives ["server", "port"].
    var path = path();
    path.add(name);
    var lines = this.comments.at(path);
    if (!lines.isEmpty()) {
      this.sink.key(lines);
    }
  }

  /**
   * Builds the path of the current stream context, from the root downwards.
   */
  private List<String> path() {
    List<String> path = new ArrayList<>();
    var context = getOutputContext();
    // The root context has no parent and adds nothing, and the current context's own name is left
    // out because the caller appends the field name.
    while (context.getParent() != null) {
      var parent = context.getParent();
      if (parent.inObject()) {
        path.add(parent.getCurrentName());
      } else if (parent.inArray()) {
        // Array elements add their index as text, so a field of the first element of "items" gets
        // ["items", "0", name].
        path.add(String.valueOf(parent.getCurrentIndex()));
      }
      context = parent;
    }
    // Names are collected innermost first, so reversing puts them in root-down order.
    Collections.reverse(path);
    return path;
  }

}
