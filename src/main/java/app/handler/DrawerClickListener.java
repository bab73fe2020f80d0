/*
 * Click handler that, when its mode is 0, posts an EventMessage carrying OPEN_DRAWER to EventBus;
 * with any other mode the click does nothing.
 */
package app.handler;

import android.view.View;

import com.yq0101.android.ui.uitl.EventAction;
import com.yq0101.android.ui.uitl.EventBus;

import com.yq0101.android.app.event.EventMessage;
public final class DrawerClickListener implements View.OnClickListener {

    public final int mode;

    public DrawerClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode is fixed by the constructor, and no other mode has an action.
        switch (mode) {
            case 0:
                kotlinx.coroutines.flow.SharedFlow<Object> events = EventBus.events;
                EventBus.post(new EventMessage(EventAction.OPEN_DRAWER));
                return;
            default:
                return;
        }
    }
}
