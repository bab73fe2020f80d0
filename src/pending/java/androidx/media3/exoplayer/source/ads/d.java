package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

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
                AdsMediaSource.AdPrepareListener adPrepareListener = (AdsMediaSource.AdPrepareListener) target;
                AdsMediaSource.AdPrepareListener.a(adPrepareListener, (MediaSource.MediaPeriodId) first, (IOException) second);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target, (ImmutableMap) first, (Timeline) second);
                return;
        }
    }
}
