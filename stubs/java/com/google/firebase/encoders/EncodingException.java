// Stands in for Firebase Encoders' EncodingException (com.google.firebase.encoders): a value could not be encoded.
package com.google.firebase.encoders;

/** Thrown when an object cannot be encoded (no encoder registered for its type, or a bad value). */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
