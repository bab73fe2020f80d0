/*
 * Returns one configured preload component chosen by kind: 0 gives a LoadControl, 1 a
 * RenderersFactory, 2 a BandwidthMeter, and any other kind a MediaSource.Factory.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import t3.i_2;

public final class e implements i_2 {
    public final int a;
    public final Object b;

    public e(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    public final Object get() {
        int kind = this.a;
        Object value = this.b;
        // Like the preload builder's own suppliers, this hands back the configured instance itself.
        switch (kind) {
            case 0:
                return (LoadControl) value;
            case 1:
                return (RenderersFactory) value;
            case 2:
                return (BandwidthMeter) value;
            // The casts only check the stored value. A value of the wrong type for its kind makes
            // get() throw ClassCastException, while null passes through every branch.
            default:
                return (MediaSource.Factory) value;
        }
    }
}
