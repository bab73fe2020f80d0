package androidx.media3.exoplayer.source.preload;

public final class g implements t3.g {
    public final int a;

    public g(int kind) {
        this.a = kind;
    }

    /**
     * The input must be a PreloadStatus or the cast throws. Kind 0 uses one check and every other
     * kind the other.
     */
    public final boolean apply(Object input) {
        int kind = this.a;
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) input;
        switch (kind) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.b(preloadStatus);
            default:
                return DefaultPreloadManager.SourcePreloadControl.c(preloadStatus);
        }
    }
}
