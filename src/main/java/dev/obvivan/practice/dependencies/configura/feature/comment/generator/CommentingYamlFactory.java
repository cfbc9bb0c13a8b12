/*
 * Builds YAML generators whose SnakeYAML dumper options have comment processing switched on, so
 * CommentEvents passed to _emit are written out as "#" comments. copy and the private constructor
 * keep the subclass through Jackson's factory-copy path. _createGenerator returns the nested
 * Generator, built from the factory's current features, quoting checker, codec and version.
 * writeComment emits one block comment event per line, and writeHeader adds a blank-line event
 * after them. CommentingGenerator recognises this Generator type and sends header comments and key
 * comments to these two methods.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment.generator;

import dev.obvivan.practice.dependencies.jackson.core.ObjectCodec;
import dev.obvivan.practice.dependencies.jackson.core.io.IOContext;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLFactory;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.YAMLGenerator;
import dev.obvivan.practice.dependencies.jackson.dataformat.yaml.util.StringQuotingChecker;
import dev.obvivan.practice.dependencies.snakeyaml.DumperOptions;
import dev.obvivan.practice.dependencies.snakeyaml.comments.CommentType;
import dev.obvivan.practice.dependencies.snakeyaml.events.CommentEvent;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * A {@link YAMLFactory} whose generators enable {@link DumperOptions#setProcessComments(boolean)} so that the comment
 * events emitted through it are serialized back as YAML comments.
 */
public final class CommentingYamlFactory extends YAMLFactory {

  public CommentingYamlFactory(YAMLFactory src) {
    // A factory made from another starts with no codec bound.
    super(src, null);
  }

  private CommentingYamlFactory(CommentingYamlFactory src, ObjectCodec codec) {
    super(src, codec);
  }

  @Override
  public CommentingYamlFactory copy() {
    // Jackson throws here when a subclass of this class has not overridden copy, so a copy never
    // quietly drops back to a plain factory.
    this._checkInvalidCopy(CommentingYamlFactory.class);
    return new CommentingYamlFactory(this, null);
  }

  @Override
  protected YAMLGenerator _createGenerator(Writer out, IOContext context) throws IOException {
    return new Generator(context, this._generatorFeatures, this._yamlGeneratorFeatures,
        this._quotingChecker, this._objectCodec, out, this._version);
  }

  /**
   * A {@link YAMLGenerator} that serializes comment events.
   */
  static final class Generator extends YAMLGenerator {

    private Generator(IOContext context, int features, int yamlFeatures, StringQuotingChecker quotingChecker,
        ObjectCodec codec, Writer out, DumperOptions.Version version) throws IOException {
      super(context, features, yamlFeatures, quotingChecker, codec, out, version);
    }

    @Override
    protected DumperOptions buildDumperOptions(int features, int yamlFeatures, DumperOptions.Version version) {
      var options = super.buildDumperOptions(features, yamlFeatures, version);
      // Without this flag SnakeYAML's emitter skips comment events, and no comments would appear.
      options.setProcessComments(true);
      return options;
    }

    /**
     * Emits the given lines as block comments at the current position.
     */
    void writeComment(List<String> lines) throws IOException {
      for (var line : lines) {
        // The leading space makes the output read "# text"; an empty line yields a bare "#". The
        // two nulls are the start and end marks, which are not needed for output.
        this._emit(new CommentEvent(CommentType.BLOCK, line.isEmpty() ? "" : " " + line, null, null));
      }
    }

    /**
     * Emits the given lines as block comments followed by a blank line.
     */
    void writeHeader(List<String> lines) throws IOException {
      writeComment(lines);
      // The blank-line event separates the header from the first key of the document.
      this._emit(new CommentEvent(CommentType.BLANK_LINE, "", null, null));
    }

  }

}
