package com.google.android.gms.cast.framework.media.widget;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The app's way into the package-private hooks of ExpandedControllerActivity and CastSeekBar that
 * the app's controller callbacks and seek-bar accessibility delegate drive.
 */
public final class CastWidgetAccess {
    private CastWidgetAccess() {}

    /** The media client of the connected cast session, or null when there is none. */
    @Nullable
    public static RemoteMediaClient remoteMediaClient(ExpandedControllerActivity activity) {
        return activity.zza();
    }

    /** While set, losing the media session does not close the activity. */
    public static boolean keepOpen(ExpandedControllerActivity activity) {
        return activity.zzd;
    }

    public static void setKeepOpen(ExpandedControllerActivity activity, boolean keepOpen) {
        activity.zzd = keepOpen;
    }

    /** Shows the media title and subtitle in the action bar. */
    public static void updateMetadata(ExpandedControllerActivity activity) {
        activity.zzb();
    }

    /** Shows which device the media is cast to. */
    public static void updateStatusText(ExpandedControllerActivity activity) {
        activity.zzc();
    }

    /** Switches between the ad-break and the normal controller views. */
    public static void updateAdBreakUi(ExpandedControllerActivity activity) {
        activity.zzd();
    }

    /** Marks the start of a user seek and tells the bar's listener. */
    public static void startTracking(CastSeekBar bar) {
        bar.zzd();
    }

    /** Moves the thumb to progress, clamped to the seekable range, and tells the listener. */
    public static void setProgress(CastSeekBar bar, int progress) {
        bar.zzc(progress);
    }

    /** Ends the user seek and tells the bar's listener, which seeks the remote media. */
    public static void stopTracking(CastSeekBar bar) {
        bar.zze();
    }
}
