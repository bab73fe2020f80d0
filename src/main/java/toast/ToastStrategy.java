package toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import toastapi.Cancelable;
import toastapi.ToastStyle;

/**
 * Shows toasts on the main thread: the previous toast is cancelled first, then one of
 * {@link WindowToast} (overlay permission or a usable resumed activity), {@link SafeToast} (API 25),
 * {@link SystemToast} or {@link NotificationToast} (notifications disabled) is built from the
 * request's style. Written in Java so it calls the toast and style interfaces by their getter and
 * setter methods whichever way they are declared.
 */
public final class ToastStrategy {
    /**
     * Shared with ToastCenter's fallback; all toast work runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Application application;
    private WeakReference<Cancelable> toastRef;
    /**
     * Separate tokens let cancelToast drop queued shows while keeping a queued cancel.
     */
    private final Object showToken = new Object();
    private final Object cancelToken = new Object();

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /** Queues the cancel of the previous toast now and the new one 100 ms later. */
    public void showToast(final ToastParams params) {
        // uptimeMillis is the clock that postAtTime measures against.
        long now = SystemClock.uptimeMillis();
        mainHandler.postAtTime(this::cancelCurrent, cancelToken, now);
        // Showing 100 ms after the cancel lets the previous toast be removed first.
        mainHandler.postAtTime(() -> showNow(params), showToken, now + 100);
    }

    /** Drops any queued toast and cancels the one on screen. */
    public void cancelToast() {
        mainHandler.removeCallbacksAndMessages(showToken);
        mainHandler.post(this::cancelCurrent);
    }

    private void cancelCurrent() {
        Cancelable old = toastRef != null ? toastRef.get() : null;
        if (old != null) old.cancel();
        toastRef = null;
    }

    private void showNow(ToastParams params) {
        // Nothing can be built before setApplication has been called.
        Context context = application;
        if (context == null) return;
        cancelCurrent();
        ActivityTracker tracker = ActivityTracker.getInstance();
        Activity activity = tracker.foregroundActivity;
        Activity resumed = tracker.lastResumedActivity;
        // The activity is used only when it is both in front and last resumed, is not finishing or
        // destroyed, and resumed at least 200 ms ago.
        if (resumed == null || activity == null || resumed != activity || activity.isFinishing()
                || activity.isDestroyed() || System.currentTimeMillis() - tracker.lastResumedTime < 200) {
            activity = null;
        }
        int sdk = Build.VERSION.SDK_INT;
        Cancelable toast;
        // The order matters: the overlay window first, then the activity's window, then the system
        // toast kinds.
        if (Settings.canDrawOverlays(context)) {
            toast = new WindowToast(context);
        } else if (activity != null) {
            toast = new WindowToast(activity);
        } else if (sdk == 25) {
            toast = new SafeToast(context);
        } else if (notificationsEnabled(context)) {
            toast = new SystemToast(context);
        } else {
            toast = new NotificationToast(context);
        }
        ToastStyle style = params.style != null ? params.style : ToastCenter.getStyle();
        // Window toasts always take the style's view; system toasts take it only where the
        // platform still shows custom views.
        if (style != null && (toast instanceof WindowToast || !customViewBlocked())) {
            toast.setView(style.createView(context));
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        // A weak reference: the previous toast is cancelled if it is still reachable, but is not
        // kept alive for that.
        toastRef = new WeakReference<>(toast);
        toast.setDuration(params.duration);
        // The text is set after the view so it lands in the style's message TextView.
        toast.setText(String.valueOf(params.text));
        toast.show();
    }

    private static boolean notificationsEnabled(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 29 this counts as enabled, so NotificationToast is used only below 29.
        if (sdk >= 29) return true;
        if (sdk >= 24) return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = appOps.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // Below API 24 the notification op is read from AppOps by reflection; mode 0 means
            // allowed.
            int op = (Integer) appOps.getClass().getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
            return (Integer) method.invoke(appOps, op, context.getApplicationInfo().uid, context.getPackageName()) == 0;
        } catch (Exception e) {
            // If reflection fails, notifications are assumed enabled and a plain SystemToast is
            // used.
            return true;
        }
    }

    /** True when the platform ignores custom views on non-window toasts (API 30+ compat change). */
    private static boolean customViewBlocked() {
        if (Build.VERSION.SDK_INT < 30) return false;
        try {
            Method method = Class.forName("android.app.compat.CompatChanges").getMethod("isChangeEnabled", Long.TYPE);
            method.setAccessible(true);
            return Boolean.parseBoolean(String.valueOf(method.invoke(null, 147798919L)));
        } catch (Exception e) {
            // If the check cannot be made, custom views are assumed to still show.
            return false;
        }
    }
}
