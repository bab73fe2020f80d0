/*
 * Pre-draw hook for a BaseBlurView: while the view is shown, it asks the view's e() check,
 * schedules a redraw on the next animation frame when that returns true, and then clears the
 * view's y flag.
 */
package app.blur;

import android.view.ViewTreeObserver;

import com.qmdeve.blurview.base.BaseBlurView;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BaseBlurView view;

    public BlurPreDrawListener(BaseBlurView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        int ignored = BaseBlurView.D;
        BaseBlurView blurView = this.view;
        if (blurView.isShown()) {
            if (blurView.e()) {
                blurView.postInvalidateOnAnimation();
            }

            blurView.y = false;
        }

        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
