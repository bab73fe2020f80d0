package app.cast;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import media.ControllerEventListener;
import media.RemoteMediaState;

public final class ControllerUiCallbacks implements ControllerEventListener {
    public final ExpandedControllerActivity activity;

    public ControllerUiCallbacks(ExpandedControllerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onControlsUpdated() {
        int ignored = ExpandedControllerActivity.P;
        this.activity.v();
    }

    @Override
    public final void onIdle() {
    }

    /**
     * While media is active the flag L is cleared and the UI refreshed; once inactive the activity
     * finishes unless L is set.
     */
    @Override
    public final void onMediaStatusChanged() {
        int ignored = ExpandedControllerActivity.P;
        ExpandedControllerActivity controllerActivity = this.activity;
        RemoteMediaState state = controllerActivity.q();
        if (state != null && state.isActive()) {
            // Cleared here so a later inactive status can close the activity again.
            controllerActivity.L = false;
            controllerActivity.t();
            controllerActivity.v();
        } else {
            if (!controllerActivity.L) {
                controllerActivity.finish();
            }

        }
    }

    @Override
    public final void refreshUi() {
        int ignored = ExpandedControllerActivity.P;
        this.activity.u();
    }

    @Override
    public final void showLoadingText() {
        ExpandedControllerActivity controllerActivity = this.activity;
        // Shows the loading text from cast resources in the activity's text view while content is
        // pending.
        controllerActivity.u.setText(controllerActivity.getResources().getString(R.string.cast_expanded_controller_loading));
    }
}
