/*
 * Kept at runtime so the lines can be read through reflection from the annotated field or class;
 * each array element is one line.
 */
package dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Comment lines written above a field's key, or at the top of the document for a root type. An
 * empty string gives a blank comment line.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Comment {

  String[] value();

}
