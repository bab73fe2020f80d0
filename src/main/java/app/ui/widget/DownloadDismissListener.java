/*
 * Dismiss listener that stops a DownloadToolbar's work when its dialog closes: it runs the
 * toolbar's cancel callback if a download is in progress, then cancels the toolbar's animator.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

import com.yq0101.android.ui.widget.DownloadToolbar;

import app.callback.NoArgAction;

public final class DownloadDismissListener implements DialogInterface.OnDismissListener {
    public final DownloadToolbar toolbar;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DownloadToolbar toolbar = this.toolbar;
        if (toolbar.state == DownloadToolbar.State.DOWNLOADING) {
            kotlin.jvm.functions.Function0<kotlin.Unit> onCancel = toolbar.getOnCancel();
            if (onCancel != null) {
                onCancel.invoke();
            }
        }
        // The animator is cancelled whatever the state, and a null onCancel or animator is skipped
        // rather than called.
        ValueAnimator anim = toolbar.animator;
        if (anim != null) {
            anim.cancel();
        }
    }

    public DownloadDismissListener(DownloadToolbar downloadToolbar) {
        this.toolbar = downloadToolbar;
    }
}
