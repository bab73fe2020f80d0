/*
 * Value object that names an encoded field and carries a map of extra properties; of() builds one
 * with an empty map.
 */
package app.encoding.field;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;

  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Equality and hashCode both use name and properties, so two descriptors with the same name
    // but different properties are distinct; a null name throws NullPointerException here.
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = this.name.hashCode();
    result = 31 * result + this.properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
  }
}
