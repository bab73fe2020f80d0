/*
 * A function whose kind picks one of two mappings: kind 0 maps CuesWithTiming to a Long sort key,
 * and any other kind maps a Cue to its serializable Bundle.
 */
package app.ui.refresh;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import t3.d;

public final class a_2 implements d {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    public final Object apply(Object input) {
        int kind = this.a;
        switch (kind) {
            case 0: {
                // The cue ordering key: the start time, with an unset start counting as 0.
                long startTimeUs = ((CuesWithTiming) input).startTimeUs;
                // For example, a start of TIME_UNSET sorts as 0L, so it lands before a cue
                // starting at 5000 microseconds.
                return Long.valueOf(startTimeUs == C.TIME_UNSET ? 0 : startTimeUs);
            }
            default:
                return ((Cue) input).toSerializableBundle();
        }
    }
}
