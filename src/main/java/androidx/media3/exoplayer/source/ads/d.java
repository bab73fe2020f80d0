package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Runs one of two ads callbacks, chosen by the kind passed to the constructor.
public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Argument order differs from field order: target goes to b, first to c, second to d. Callers
     * must pass objects of the types the chosen kind casts them to.
     */
    public d(Object target, Object first, int kind, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    public final void run() {
        int kind = this.a;
        Object second = this.d;
        Object first = this.c;
        Object target = this.b;
        // Kind 0 needs a listener, a period id and an exception. Every other kind takes the
        // server-side branch, so a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0:
                // target is the private AdsMediaSource.AdPrepareListener: its ads loader is told
                // of the failed ad, as the listener's own posted error callback does.
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) first;
                AdsMediaSource adsMediaSource = (AdsMediaSource) readField(target, "this$0");
                AdsLoader adsLoader = (AdsLoader) readField(adsMediaSource, "adsLoader");
                adsLoader.handlePrepareError(adsMediaSource, periodId.adGroupIndex, periodId.adIndexInAdGroup, (IOException) second);
                return;
            default:
                // first is the ImmutableMap of ad playback states; the private posted step of
                // setAdPlaybackStates applies them with the content timeline.
                ServerSideAdInsertionMediaSource source = (ServerSideAdInsertionMediaSource) target;
                for (Method method : ServerSideAdInsertionMediaSource.class.getDeclaredMethods()) {
                    if (method.getName().startsWith("lambda$setAdPlaybackStates$")) {
                        method.setAccessible(true);
                        try {
                            method.invoke(source, (Timeline) second, first);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(e.getCause());
                        }
                        return;
                    }
                }
                throw new IllegalStateException("ServerSideAdInsertionMediaSource has no setAdPlaybackStates step");
        }
    }

    /** Reads a private field declared by the object's own class. */
    private static Object readField(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
