// Stands in for media3-exoplayer-hls's HlsInterstitialsAdsLoader (androidx.media3.exoplayer.hls): its listener callbacks.
package androidx.media3.exoplayer.hls

import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ads.AdsMediaSource

object HlsInterstitialsAdsLoader {

    /** Told when the loader starts for a media item and when its content timeline changes. */
    interface Listener {
        fun onStart(mediaItem: MediaItem?, adsId: Any?, adViewProvider: AdViewProvider?) {}

        fun onContentTimelineChanged(mediaItem: MediaItem?, adsId: Any?, timeline: Timeline?) {}
    }

    /** Content timeline of [source] changed: tells [listener] with the source's media item. */
    @JvmStatic
    fun h(source: AdsMediaSource?, adsId: Any?, timeline: Timeline?, listener: Listener?) {
        listener?.onContentTimelineChanged(source?.mediaItem, adsId, timeline)
    }

    /** The loader started for [mediaItem]: tells [listener]. */
    @JvmStatic
    fun a(mediaItem: MediaItem?, adsId: Any?, adViewProvider: AdViewProvider?, listener: Listener?) {
        listener?.onStart(mediaItem, adsId, adViewProvider)
    }
}
