/*
 * Read by Configura.mergeField only for Map fields; without the annotation, missing entries are
 * added as with ADD.
 */
package dev.obvivan.practice.dependencies.configura.annotation.merge;

import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a map field is merged with its defaults when a document is loaded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Merge {

  MissingEntries missingEntries() default MissingEntries.ADD;

}
