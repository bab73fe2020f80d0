package toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import toastapi.Cancelable;

/**
 * A toast drawn as a view in a window: the activity's window when built from an activity,
 * otherwise an application overlay (needs the draw-over-apps permission). It removes itself after
 * 2 s (short) or 3.5 s (long).
 */
public class WindowToast implements Cancelable {
    /**
     * A main-thread handler, so the automatic hide runs on the thread that added the view.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;
    private View view;
    private TextView messageView;
    private int gravity = Gravity.CENTER;
    private int xOffset;
    private int yOffset;
    private float horizontalMargin;
    private float verticalMargin;
    private int duration;
    /**
     * Prevents removing a view that was never added or has already been removed.
     */
    private boolean showing;
    /**
     * A single runnable instance, so removeCallbacks can find the pending hide.
     */
    private final Runnable hideRunnable = this::cancel;

    public WindowToast(Context context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
        this.messageView = view == null ? null : SystemToast.findMessageView(view);
    }

    public View getView() {
        return view;
    }

    public void setText(CharSequence text) {
        if (messageView != null) messageView.setText(text);
    }

    public void setText(String text) {
        setText((CharSequence) text);
    }

    public void setText(int id) {
        setText(context.getText(id));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public int getGravity() {
        return gravity;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    public float getVerticalMargin() {
        return verticalMargin;
    }

    public void show() {
        // Without a view there is nothing to add, so a toast with no style shows nothing.
        if (view == null) return;
        // A view can be in only one window, so a second show removes it first.
        if (showing) cancel();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.TRANSLUCENT;
        // Not focusable or touchable, so touches pass through to the window below.
        lp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        lp.windowAnimations = android.R.style.Animation_Toast;
        lp.gravity = gravity;
        lp.x = xOffset;
        lp.y = yOffset;
        lp.horizontalMargin = horizontalMargin;
        lp.verticalMargin = verticalMargin;
        // An activity context adds to the activity's own window with the default type; other
        // contexts need an overlay type.
        if (!(context instanceof Activity)) {
            lp.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.addView(view, lp);
            showing = true;
            // Duration 1 stays for 3500 ms; any other value, including 0, stays for 2000 ms.
            HANDLER.postDelayed(hideRunnable, duration == 1 ? 3500 : 2000);
        } catch (RuntimeException e) {
            // The window is gone or the overlay permission was revoked: nothing is shown.
            showing = false;
        }
    }

    public void cancel() {
        // Removed first so a pending hide cannot run after an explicit cancel.
        HANDLER.removeCallbacks(hideRunnable);
        if (!showing || view == null) return;
        showing = false;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // removeViewImmediate removes the view before returning, so a following show can add
            // it again.
            wm.removeViewImmediate(view);
        } catch (RuntimeException ignored) {
            // Already removed together with its window.
        }
    }
}
