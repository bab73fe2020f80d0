/*
 * A shared callback that expects a Number: it reads the int value, discards it and returns
 * UnitValue.INSTANCE. A null argument throws NullPointerException.
 */
package app.ui.bind;

import app.callback.UnaryCallback;
import app.lang.UnitValue;

public final class UnitIntCallback implements UnaryCallback {
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return UnitValue.INSTANCE;
    }

    public static final UnitIntCallback INSTANCE = new UnitIntCallback();
}
