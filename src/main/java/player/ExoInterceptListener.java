package player;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;

/**
 * The app's hook into GSY's Exo source building: media sources and cache sinks are left to the
 * player's defaults (null), and HTTP sources are built with the player's user agent, timeouts,
 * request headers and cross-protocol redirect setting.
 */
public class ExoInterceptListener implements ExoMediaSourceInterceptListener {

    public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
        // null tells the player to build its default source for this url
        return null;
    }

    /**
     * The timeouts are milliseconds and are handed to the factory unchanged.
     */
    public DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                                       int readTimeoutMillis, Map<String, String> mapHeadData,
                                                       boolean allowCrossProtocolRedirects) {
        // Each call builds a new factory, so the settings of one source never carry over to
        // another.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setTransferListener(listener);
        // Null or empty headers leave the factory's default request properties unset.
        if (mapHeadData != null && !mapHeadData.isEmpty()) {
            factory.setDefaultRequestProperties(mapHeadData);
        }
        return factory;
    }

    public DataSink.Factory cacheWriteDataSinkFactory(String cachePath, String url) {
        // null keeps the player's default cache sink
        return null;
    }
}
