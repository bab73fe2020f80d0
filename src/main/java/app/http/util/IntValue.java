/*
 * Immutable holder for one int, fixed at construction.
 */
package app.http.util;

public final class IntValue {

    public final int value;

    public IntValue(int i) {
        value = i;
    }
}
