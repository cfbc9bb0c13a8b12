/*
 * Reflection helpers for Configura. resolveField links a document key to the field that holds it,
 * following JsonProperty naming. valueType finds the class of the values that field holds, so
 * nested entries can be merged against the right type.
 */
package dev.obvivan.practice.dependencies.configura.common.util;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonIgnore;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Maps serialized keys to the fields that hold them.
 */
public final class SerializedFieldResolver {

  private SerializedFieldResolver() {
  }

  /**
   * Finds the field serialized under the key (its JsonProperty name, else its own name), searching
   * superclasses too. Static, transient and ignored fields never match.
   */
  @Nullable
  public static Field resolveField(Class<?> type, String key) {
    // The search stops before Object, and subclasses are searched first, so a subclass field wins
    // over a superclass field with the same key.
    for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
      for (Field field : current.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(JsonIgnore.class)) {
          continue;
        }
        JsonProperty property = field.getAnnotation(JsonProperty.class);
        // An empty JsonProperty value falls back to the field name, matching a bare @JsonProperty.
        String name = property != null && !property.value().isEmpty() ? property.value() : field.getName();
        if (name.equals(key)) {
          return field;
        }
      }
    }
    return null;
  }

  /**
   * The type of the field's values: the value type of a map, the element type of a collection,
   * otherwise the field's own type. Type variables are resolved against the owner's superclass.
   */
  public static Class<?> valueType(Class<?> ownerType, Field field) {
    Type type = field.getGenericType();
    // A raw Map or Collection field has no type arguments, so its own class is kept, for example
    // Map.
    if (type instanceof ParameterizedType parameterized) {
      Type[] arguments = parameterized.getActualTypeArguments();
      if (Map.class.isAssignableFrom(field.getType())) {
        type = arguments[1];
      } else if (Collection.class.isAssignableFrom(field.getType())) {
        type = arguments[0];
      }
    }
    return raw(ownerType, type);
  }

  private static Class<?> raw(Class<?> ownerType, Type type) {
    if (type instanceof Class<?> raw) {
      return raw;
    }
    if (type instanceof ParameterizedType parameterized) {
      return (Class<?>) parameterized.getRawType();
    }
    // Only the owner's direct superclass arguments are checked: for class Child extends
    // Parent<String>, a field of type T in Parent resolves to String; a variable with no match
    // gives Object.
    if (type instanceof TypeVariable<?> variable && ownerType.getGenericSuperclass() instanceof ParameterizedType parent) {
      TypeVariable<?>[] declared = ((Class<?>) parent.getRawType()).getTypeParameters();
      for (int i = 0; i < declared.length; i++) {
        if (declared[i].getName().equals(variable.getName())) {
          return raw(ownerType, parent.getActualTypeArguments()[i]);
        }
      }
    }
    return Object.class;
  }

}
