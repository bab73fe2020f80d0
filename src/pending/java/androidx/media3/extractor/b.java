package androidx.media3.extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class b {
    public static List<Extractor> a(Extractor extractor) {
        return ImmutableList.x();
    }

    /**
     * Returns the same extractor instance, not a wrapper or a copy.
     */
    public static Extractor b(Extractor extractor) {
        return extractor;
    }
}
