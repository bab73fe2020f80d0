package com.google.android.gms.cast.framework.media.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The app's way into the package-private hooks of ExpandedControllerActivity and CastSeekBar that
 * the app's controller callbacks and seek-bar accessibility delegate drive. The hook methods are
 * synthetic (hidden from javac), so they are called by reflection; RemoteMediaClient is only
 * handled as Object here because its Cast supertypes are not on the compile classpath.
 */
public final class CastWidgetAccess {
    /**
     * No instances: every hook is reached through the static methods.
     */
    private CastWidgetAccess() {}

    /** True when the connected cast session has media loaded (RemoteMediaClient.hasMediaSession). */
    public static boolean hasMediaSession(ExpandedControllerActivity activity) {
        // zza returns the RemoteMediaClient as Object. Null means there is no client, which counts
        // as no media loaded.
        Object client = call(ExpandedControllerActivity.class, activity, "zza");
        if (client == null) {
            return false;
        }
        try {
            // getMethod finds the public method on the runtime class, so no compile-time type is
            // needed. The Boolean result is unboxed here.
            return (Boolean) client.getClass().getMethod("hasMediaSession").invoke(client);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /** While set, losing the media session does not close the activity. */
    public static boolean keepOpen(ExpandedControllerActivity activity) {
        // Same package as the activity, so the field is read and written directly, without
        // reflection.
        return activity.zzd;
    }

    public static void setKeepOpen(ExpandedControllerActivity activity, boolean keepOpen) {
        activity.zzd = keepOpen;
    }

    /** Shows the media title and subtitle in the action bar. */
    public static void updateMetadata(ExpandedControllerActivity activity) {
        call(ExpandedControllerActivity.class, activity, "zzb");
    }

    /** Shows which device the media is cast to. */
    public static void updateStatusText(ExpandedControllerActivity activity) {
        call(ExpandedControllerActivity.class, activity, "zzc");
    }

    /** Switches between the ad-break and the normal controller views. */
    public static void updateAdBreakUi(ExpandedControllerActivity activity) {
        call(ExpandedControllerActivity.class, activity, "zzd");
    }

    /** Marks the start of a user seek and tells the bar's listener. */
    public static void startTracking(CastSeekBar bar) {
        call(CastSeekBar.class, bar, "zzd");
    }

    /** Moves the thumb to progress, clamped to the seekable range, and tells the listener. */
    public static void setProgress(CastSeekBar bar, int progress) {
        try {
            // The int parameter type must match, or the lookup fails and is reported as
            // IllegalStateException.
            Method method = CastSeekBar.class.getDeclaredMethod("zzc", int.class);
            method.setAccessible(true);
            method.invoke(bar, progress);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /** Ends the user seek and tells the bar's listener, which seeks the remote media. */
    public static void stopTracking(CastSeekBar bar) {
        call(CastSeekBar.class, bar, "zze");
    }

    /**
     * Invokes a no-argument declared method of owner on target. A missing or inaccessible hook
     * becomes IllegalStateException; what the hook throws passes through rethrow.
     */
    private static Object call(Class<?> owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /** Passes on what the hook itself threw. */
    private static RuntimeException rethrow(InvocationTargetException e) {
        // Always throws. The return type only lets callers write "throw rethrow(e)", so each catch
        // branch ends visibly to the compiler.
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }
}
