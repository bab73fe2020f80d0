package androidx.media3.extractor;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public static List<Extractor> a(Extractor extractor) {
        // An empty, immutable list: no sniff failure details.
        return Collections.emptyList();
    }

    /**
     * Returns the same extractor instance, not a wrapper or a copy.
     */
    public static Extractor b(Extractor extractor) {
        return extractor;
    }
}
