/*
 * Adapts a no-argument action to ResultCallback. Each result runs the action once, and the
 * ActionEvent itself is ignored.
 */
package app.ext;

import app.ui.refresh.event.ActionEvent;
import app.callback.NoArgAction;
import app.ui.refresh.ResultCallback;

public final class UnitCallbackAdapter implements ResultCallback {
    public final NoArgAction callback;

    public UnitCallbackAdapter(NoArgAction noArgAction) {
        this.callback = noArgAction;
    }

    @Override // app.ui.refresh.ResultCallback
    public void onResult(ActionEvent actionEvent) {
        this.callback.invoke();
    }
}
