package dev.obvivan.practice.dependencies.configura.feature.comment.generator;

import dev.obvivan.practice.dependencies.jackson.core.JsonGenerator;
import dev.obvivan.practice.dependencies.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;
import java.util.List;

/**
 * A {@link DefaultPrettyPrinter} which emits pending comments just before the field being written.
 */
final class CommentingPrettyPrinter extends DefaultPrettyPrinter {

  private List<String> pending = List.of();

  CommentingPrettyPrinter(DefaultPrettyPrinter base) {
    super(base);
  }

  @Override
  public CommentingPrettyPrinter createInstance() {
    // The copy starts with no pending lines, because the field initializer runs again in the new
    // instance.
    return new CommentingPrettyPrinter(this);
  }

  void comment(List<String> lines) {
    this.pending = lines;
  }

  @Override
  public void beforeObjectEntries(JsonGenerator generator) throws IOException {
    super.beforeObjectEntries(generator);
    writePending(generator);
  }

  @Override
  public void writeObjectEntrySeparator(JsonGenerator generator) throws IOException {
    super.writeObjectEntrySeparator(generator);
    writePending(generator);
  }

  /**
   * Emits any pending comments just before the field being written.
   */
  private void writePending(JsonGenerator generator) throws IOException {
    if (this.pending.isEmpty()) {
      return;
    }
    for (var line : this.pending) {
      if (this._objectIndenter.isInline()) {
        generator.writeRaw("/* " + line.replace("*/", "* /") + " */ ");
      } else {
        generator.writeRaw(line.isEmpty() ? "//" : "// " + line);
        // The indentation call puts the next comment line or the field name on a fresh line at the
        // current nesting depth.
        this._objectIndenter.writeIndentation(generator, this._nesting);
      }
    }
    this.pending = List.of();
  }

}
