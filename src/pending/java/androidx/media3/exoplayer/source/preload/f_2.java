package androidx.media3.exoplayer.source.preload;

import android.content.Context;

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
        switch (kind) {
            case 0:
                return DefaultPreloadManager.Builder.d(context);
            case 1:
                return DefaultPreloadManager.Builder.b(context);
            default:
                return DefaultPreloadManager.Builder.e(context);
        }
    }
}
