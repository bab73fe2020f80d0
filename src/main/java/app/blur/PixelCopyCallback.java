/*
 * Completion listener for PixelCopy that serves two kinds of target: the kind fixed at
 * construction decides whether the target is cast to a BaseBlurView or to a BlurTarget, and the
 * result code is then posted in an a_2 task to that target's own handler.
 */
package app.blur;

import android.view.PixelCopy;

import com.qmdeve.blurview.base.BaseBlurView;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final Object target;

    public PixelCopyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Passes the copy result on to the target's thread.
    public final void onPixelCopyFinished(int result) {
        // Kind 0 means a BaseBlurView target, and any other value is treated as a BlurTarget, so a
        // target of the wrong type throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                BaseBlurView blurView = (BaseBlurView) this.target;
                // The last argument, 4 here and 5 below, is what a_2 receives to tell the two
                // targets apart.
                blurView.u.post(new androidx.core.content.res.a_2(blurView, result, 4));
                return;
            }
            default: {
                BlurTarget blurTarget = (BlurTarget) this.target;
                blurTarget.handler.post(new androidx.core.content.res.a_2(blurTarget, result, 5));
            }
        }
    }
}
