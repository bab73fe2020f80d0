package glidenet

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.ContentLengthInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Glide loader factory that fetches [GlideUrl]s through the app's HTTP client ([callFactory]),
 * so image downloads share its timeouts and interceptors. Registered in place of Glide's
 * HttpURLConnection loader.
 */
class NetworkLoaderFactory(private val callFactory: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
        NetworkLoader(callFactory)

    /**
     * The call factory comes from outside and is not closed here.
     */
    override fun teardown() = Unit

    /** Loads one URL per request. */
    class NetworkLoader(private val callFactory: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
            ModelLoader.LoadData(model, NetworkFetcher(callFactory, model))

        /**
         * Every GlideUrl is accepted, whatever its scheme.
         */
        override fun handles(model: GlideUrl): Boolean = true
    }

    /** Runs the HTTP call and hands the body stream to Glide. */
    class NetworkFetcher(private val callFactory: Call.Factory, private val url: GlideUrl) :
        DataFetcher<InputStream>, Callback {
        private var stream: InputStream? = null
        private var body: ResponseBody? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        @Volatile
        private var call: Call? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val builder = Request.Builder().url(url.toStringUrl())
            // Headers carried by the GlideUrl are copied onto each request.
            for ((key, value) in url.headers) {
                builder.addHeader(key, value)
            }
            // Stored before enqueue, because the response can arrive on another thread straight
            // away.
            this.callback = callback
            val newCall = callFactory.newCall(builder.build())
            // Volatile so that cancel, called from another thread, sees the current call.
            call = newCall
            newCall.enqueue(this)
        }

        override fun onFailure(call: Call, e: IOException) {
            // After cleanup the callback is null, so a late failure is dropped.
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body
            // Kept even on failure so that cleanup closes it.
            body = responseBody
            // Only a successful status with a body streams; anything else fails with the HTTP
            // code.
            if (response.isSuccessful && responseBody != null) {
                val contentLength = responseBody.contentLength()
                // Wrapping with the content length lets a truncated body be detected; -1 means the
                // length is unknown.
                val input = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength)
                stream = input
                callback?.onDataReady(input)
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            try {
                // The stream is closed first; close errors are ignored because the load is already
                // over.
                stream?.close()
            } catch (ignored: IOException) {
            }
            // Closing the body releases the connection.
            body?.close()
            // Cleared so later responses no longer reach Glide.
            callback = null
        }

        override fun cancel() {
            // Before loadData there is no call yet, and this does nothing.
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * REMOTE tells Glide the data came over the network, which affects its disk caching.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
