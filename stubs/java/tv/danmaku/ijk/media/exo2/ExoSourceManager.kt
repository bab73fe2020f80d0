// Stands in for GSYVideoPlayer's ExoSourceManager (tv.danmaku.ijk.media.exo2): builds media3 media sources.
package tv.danmaku.ijk.media.exo2

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * Builds the [MediaSource] for a url: the app's [ExoMediaSourceInterceptListener] is asked first,
 * then its HTTP data source factory is used, else media3's defaults.
 */
object ExoSourceManager {
    private const val USER_AGENT = "GSYVideoPlayer"
    private const val TIMEOUT_MS = 15_000

    private var interceptListener: ExoMediaSourceInterceptListener? = null

    @JvmStatic
    fun setExoMediaSourceInterceptListener(listener: ExoMediaSourceInterceptListener?) {
        interceptListener = listener
    }

    @JvmStatic
    fun getExoMediaSourceInterceptListener(): ExoMediaSourceInterceptListener? = interceptListener

    /** The media source for [url], with [headers] sent on HTTP requests. */
    @JvmStatic
    fun getMediaSource(context: Context, url: String, headers: Map<String, String>?, looping: Boolean): MediaSource {
        val listener = interceptListener
        // This stub always passes false for preview and cacheEnable, where GSYVideoPlayer passes
        // the player's own preview and cache settings.
        listener?.getMediaSource(url, false, false, looping, context.cacheDir)?.let { return it }
        val httpFactory = listener?.getHttpDataSourceFactory(USER_AGENT, null, TIMEOUT_MS, TIMEOUT_MS, headers, true)
            ?: DefaultHttpDataSource.Factory()
                .setUserAgent(USER_AGENT)
                .setConnectTimeoutMs(TIMEOUT_MS)
                .setReadTimeoutMs(TIMEOUT_MS)
                .setAllowCrossProtocolRedirects(true)
                .also { if (!headers.isNullOrEmpty()) it.setDefaultRequestProperties(headers) }
        val dataSourceFactory = DefaultDataSource.Factory(context, httpFactory)
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }
}
