// Stands in for GSYVideoPlayer's ExoMediaSourceInterceptListener (tv.danmaku.ijk.media.exo2).
package tv.danmaku.ijk.media.exo2

import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.MediaSource
import java.io.File

/** Lets the app supply the media source or the HTTP data source; a null answer keeps the default. */
interface ExoMediaSourceInterceptListener {
    fun getMediaSource(dataSource: String?, preview: Boolean, cacheEnable: Boolean, isLooping: Boolean, cacheDir: File?): MediaSource?

    fun getHttpDataSourceFactory(
        userAgent: String?,
        listener: TransferListener?,
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        mapHeadData: Map<String, String>?,
        allowCrossProtocolRedirects: Boolean
    ): DataSource.Factory?

    fun cacheWriteDataSinkFactory(cachePath: String?, url: String?): DataSink.Factory?
}
