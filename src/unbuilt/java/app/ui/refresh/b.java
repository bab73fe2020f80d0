/*
 * Static helpers for a SubtitleParser: a() streams results to the caller's consumer, and b()
 * parses a byte range into a single Subtitle.
 */
package app.ui.refresh;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitleAccess;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import u3.n_2;

public abstract class b {
    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> consumer) {
        // Offset 0 and data.length make this parse the whole array, and a null array throws before
        // parsing starts.
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        n_2 builder = new n_2();
        // Parsing runs with all cues requested, so output options drop nothing, and the builder's
        // result after parsing is what gets wrapped as the Subtitle.
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), new androidx.camera.camera2.internal.compat.workaround.a_2(builder, 12));
        return CuesWithTimingSubtitleAccess.create(builder.f());
    }

    public static void c(SubtitleParser subtitleParser) {
    }
}
