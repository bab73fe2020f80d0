/*
 * Stateless predicate, shared as a singleton, that returns Boolean true only for RadioButton
 * instances and false for anything else, including null.
 */
package app.handler;

import android.widget.RadioButton;

import functions.UnaryCallback;

public final class RadioButtonFilter implements UnaryCallback {
    public static final RadioButtonFilter INSTANCE = new RadioButtonFilter();

    @Override // function.UnaryCallback
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof RadioButton);
    }
}
