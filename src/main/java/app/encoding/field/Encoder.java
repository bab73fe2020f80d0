package app.encoding.field;

import java.io.IOException;

/**
 * Writes one value into an encoding context (for example a {@link FieldEncoder} or a
 * protobuf/JSON writer); the context decides the output format.
 */
public interface Encoder {
    /**
     * Throws IOException when the context fails to write.
     */
    void encode(Object value, Object context) throws IOException;
}
