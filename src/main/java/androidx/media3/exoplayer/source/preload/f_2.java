package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import t3.i_2;

public final class f_2 implements i_2 {
    public final int a;
    public final Context b;

    /**
     * Kinds 0, 1 and any other value each pick one Builder method. Every branch receives the same
     * stored context.
     */
    public f_2(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    public final Object get() {
        int kind = this.a;
        Context context = this.b;
        // The Builder's default suppliers built from the context (media source factory, bandwidth
        // meter, renderers factory); the kind-to-supplier pairing is not recorded, this order is
        // the one the Builder declares them in.
        switch (kind) {
            case 0:
                return new DefaultMediaSourceFactory(context);
            case 1:
                return DefaultBandwidthMeter.getSingletonInstance(context);
            default:
                return new DefaultRenderersFactory(context);
        }
    }
}
