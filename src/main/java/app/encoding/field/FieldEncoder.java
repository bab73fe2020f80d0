/*
 * Encoder contract that writes a named field as an object or a long; each method returns a
 * FieldEncoder.
 */
package app.encoding.field;

import java.io.IOException;

public interface FieldEncoder {

  FieldEncoder encode(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

  FieldEncoder encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
