/*
 * Timer task that holds an ExpandedControllerActivity and its RemoteMediaState. On each run it
 * posts a ScheduledRunnable of kind 15 to the main looper, so the update happens on the UI thread
 * rather than the timer thread.
 */
package app.cast;

import android.os.Handler;
import android.os.Looper;

import app.task.ScheduledRunnable;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import java.util.TimerTask;

import media.RemoteMediaState;

public final class UiUpdateTask extends TimerTask {
    public final ExpandedControllerActivity activity;
    public final RemoteMediaState controller;

    public UiUpdateTask(ExpandedControllerActivity activity, RemoteMediaState controller) {
        super();
        this.activity = activity;
        this.controller = controller;
    }

    // Hands the update over to the main thread.
    @Override
    public final void run() {
        // A new Handler is built on every run, and only the main looper matters, not the thread
        // the timer runs on.
        new Handler(Looper.getMainLooper()).post(new ScheduledRunnable(this, 15));
    }
}
