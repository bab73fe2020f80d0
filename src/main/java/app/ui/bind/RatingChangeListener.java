/*
 * Reacts only to user-made RatingBar changes. The rating is cast to int, clamped with bounds 1 and
 * 5, shown in a toast and passed to the callback. Programmatic changes are ignored, and both mode
 * branches behave identically.
 */
package app.ui.bind;

import android.widget.RatingBar;

import app.callback.UnaryCallback;
import app.image.ImageLoader;
import app.util.ToastUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final UnaryCallback callback;
    public final int mode;

    public RatingChangeListener(int mode, UnaryCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (mode) {
            case 0:
                if (fromUser) {
                    // The int cast truncates toward zero before clamping, so a rating of 3.5 is
                    // clamped as 3. The callback receives the clamped value boxed as an Integer.
                    int i = ImageLoader.clamp((int) rating, 1, 5);
                    ToastUtils.showToast("用户选择了 " + i + " 星，对应分数：" + i + " 分");
                    callback.invoke(i);
                    return;
                }
                return;
            default:
                if (fromUser) {
                    int i = ImageLoader.clamp((int) rating, 1, 5);
                    ToastUtils.showToast("用户选择了 " + i + " 星，对应分数：" + i + " 分");
                    callback.invoke(i);
                    return;
                }
                return;
        }
    }
}
