/*
 * Listens for an ad image bitmap and for Cast session events on behalf of an
 * ExpandedControllerActivity. A loaded bitmap swaps the ad placeholder for the image view. Among
 * the session callbacks, only onSessionEnded acts, by finishing the activity. The others only cast
 * their session argument to CastSession and return.
 */
package app.cast;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import images.BitmapCallback;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public final class ExpandedControllerSessionListener implements BitmapCallback, SessionManagerListener {
    public final ExpandedControllerActivity activity;

    public ExpandedControllerSessionListener(ExpandedControllerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ExpandedControllerActivity controllerActivity = this.activity;
            // A loaded bitmap hides the placeholder (8 is GONE) and shows the image (0 is
            // VISIBLE); a null bitmap leaves both unchanged.
            // The activity keeps these ad views privately; they are found by their layout ids.
            View placeholder = controllerActivity.findViewById(R.id.ad_background_image_view);
            // Each lookup can return null when the current layout lacks that view, so the two
            // views are updated independently and a missing one is skipped.
            if (placeholder != null) {
                placeholder.setVisibility(8);
            }

            ImageView imageView = controllerActivity.findViewById(R.id.ad_image_view);
            if (imageView != null) {
                imageView.setVisibility(0);
                imageView.setImageBitmap(bitmap);
            }

        }
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // The cast throws ClassCastException if a session of another type is delivered, even
        // though the activity is finished regardless of the session or the error code.
        CastSession castSession = (CastSession) session;
        // Once the session ends, whether normally or with an error code, there is nothing left to
        // control, so the screen closes.
        this.activity.finish();
    }

    @Override
    public void onSessionEnding(Session session) {
        // As in the other session callbacks below, the cast is the only work done, so a session
        // that is not a CastSession still fails here.
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;

    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;

    }
}
