/*
 * A shared callback that ignores its argument. The cast to Intent throws ClassCastException for
 * any other non-null type, and invoke otherwise returns UnitValue.INSTANCE.
 */
package app.ui.bind;

import android.content.Intent;

import app.callback.UnaryCallback;
import app.lang.UnitValue;

public final class IntentIgnoringCallback implements UnaryCallback {
    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        return UnitValue.INSTANCE;
    }

    public static final IntentIgnoringCallback INSTANCE = new IntentIgnoringCallback();
}
