/*
 * Relays media controller events to an ExpandedControllerActivity through CastWidgetAccess
 * helpers. Control updates redraw the ad-break UI, a refresh reloads metadata, and loading shows a
 * localized status string. A status change either refreshes the screen or closes it. Clear and
 * idle events do nothing.
 */
package app.cast;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.CastWidgetAccess;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import media.ControllerEventListener;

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
        // Only the ad-break UI is redrawn here, and the status text is refreshed only in
        // onMediaStatusChanged.
        CastWidgetAccess.updateAdBreakUi(this.activity);
    }

    @Override
    public final void onIdle() {
    }

    /**
     * While media is active the keep-open flag is cleared and the UI refreshed; once inactive the activity
     * finishes unless that flag is set.
     */
    @Override
    public final void onMediaStatusChanged() {
        ExpandedControllerActivity controllerActivity = this.activity;
        if (CastWidgetAccess.hasMediaSession(controllerActivity)) {
            CastWidgetAccess.setKeepOpen(controllerActivity, false);
            CastWidgetAccess.updateStatusText(controllerActivity);
            CastWidgetAccess.updateAdBreakUi(controllerActivity);
        } else {
            // With no media session and the flag unset, the controller screen closes; with the
            // flag set, it stays open until a later status change.
            if (!CastWidgetAccess.keepOpen(controllerActivity)) {
                controllerActivity.finish();
            }

        }
    }

    @Override
    public final void refreshUi() {
        CastWidgetAccess.updateMetadata(this.activity);
    }

    @Override
    public final void showLoadingText() {
        ExpandedControllerActivity controllerActivity = this.activity;
        // The loading string comes from the Cast framework's resources, so it follows the device
        // locale.
        controllerActivity.getStatusTextView().setText(controllerActivity.getResources().getString(R.string.cast_expanded_controller_loading));
    }
}
