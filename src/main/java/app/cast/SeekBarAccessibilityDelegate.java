/*
 * Makes a CastSeekBar present itself to accessibility services as a standard SeekBar. Events
 * report the bar's zza.zzb value as the item count and its progress as the current index. Enabled
 * bars offer scroll forward and scroll backward actions. When the base delegate does not handle
 * those actions, they move the progress through CastWidgetAccess between startTracking and
 * stopTracking calls.
 */
package app.cast;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.CastWidgetAccess;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final CastSeekBar seekBar;

    public SeekBarAccessibilityDelegate(CastSeekBar seekBar) {
        super();
        this.seekBar = seekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        // Reporting the SeekBar class name lets services announce the custom view as a slider.
        event.setClassName(SeekBar.class.getName());
        CastSeekBar bar = this.seekBar;
        event.setItemCount(bar.zza.zzb);
        event.setCurrentItemIndex(bar.getProgress());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);

        info.setClassName(SeekBar.class.getName());
        // Disabled bars offer no scroll actions, which matches performAccessibilityAction refusing
        // every action when the view is disabled.
        if (view.isEnabled()) {
            // scroll forward / scroll backward
            info.addAction(4096);
            info.addAction(8192);
        }

    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        if (view.isEnabled()) {
            // The base delegate gets the first chance, and only actions it declines fall through
            // to the scroll handling below.
            if (super.performAccessibilityAction(view, action, arguments)) {
                return true;
            } else {
                int delta;
                if (action == 4096 || action == 8192) {
                    CastSeekBar bar = this.seekBar;
                    CastWidgetAccess.startTracking(bar);
                    // Each scroll moves the progress by a twentieth of the range.
                    int step = bar.zza.zzb / 20;
                    // Example: with zza.zzb at 1000 the step is 50, so scrolling backward from
                    // progress 300 sets 250. A value below 20 gives a step of 0 by integer
                    // division, so the bar does not move.
                    delta = action == 8192 ? -step : step;
                    CastWidgetAccess.setProgress(bar, bar.getProgress() + delta);
                    // Ends the seek: the tracking flag is cleared and the bar's listener, when
                    // set, is told (it seeks the remote media to the new progress).
                    CastWidgetAccess.stopTracking(bar);
                }

                // False is returned even after the bar has moved, so the caller sees the scroll
                // action as not handled.
                return false;
            }
        } else {
            return false;
        }
    }
}
