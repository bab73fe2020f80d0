/*
 * Interface that adds no methods of its own to Encoder.
 */
package app.encoding.field;

public interface ObjectEncoder extends Encoder {
}
