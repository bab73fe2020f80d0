package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * Opens Lottie's package-private keyframe parser to the app's animation helpers. The value parser
 * must be one of Lottie's parsers (IntegerParser.INSTANCE, FloatParser.INSTANCE,
 * ColorParser.INSTANCE, PointFParser.INSTANCE, a GradientColorParser).
 */
public final class KeyframesAccess {
    private KeyframesAccess() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              Object valueParser, boolean multiDimensional) throws IOException {
        // The cast only checks that valueParser is a ValueParser; a mismatched T surfaces later as
        // ClassCastException where values are used.
        return KeyframesParser.parse(reader, composition, scale, (ValueParser<T>) valueParser, multiDimensional);
    }
}
