/*
 * A predicate over a preload status whose kind sets the stage threshold. Because the test is a
 * strict greater-than, a status sitting exactly at the threshold stage is rejected.
 */
package androidx.media3.exoplayer.source.preload;

public final class g implements t3.g {
    public final int a;

    public g(int kind) {
        this.a = kind;
    }

    @Override
    public final boolean apply(Object input) {
        int kind = this.a;
        // Any input that is not a PreloadStatus throws ClassCastException before the kind is
        // checked.
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) input;
        switch (kind) {
            case 0:
                // Preloading continues past the source-prepared stage.
                return preloadStatus.stage > DefaultPreloadManager.PreloadStatus.STAGE_SOURCE_PREPARED;
            default:
                // Preloading continues past the tracks-selected stage.
                return preloadStatus.stage > DefaultPreloadManager.PreloadStatus.STAGE_TRACKS_SELECTED;
        }
    }
}
