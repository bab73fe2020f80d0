package interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.wrapper.cache.CacheMode
import java.io.IOException

/**
 * Serves and stores responses according to [cacheStrategy]: only the cache, the cache first
 * with the network as fallback, the network first with the cache as fallback, or the network
 * with successful responses written to the cache. Responses are kept in memory (most recent
 * [MAX_ENTRIES]) for the strategy's valid time.
 */
class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An explicit cacheKey lets different URLs share one entry; by default the key is the full
        // URL, query included.
        val key = cacheStrategy.cacheKey ?: request.url.toString()
        return when (cacheStrategy.cacheMode) {
            CacheMode.ONLY_CACHE ->
                readCache(key, chain) ?: throw IOException("Cache read failed: no cached response for $key")
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK ->
                readCache(key, chain) ?: networkAndStore(key, chain)
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE -> try {
                networkAndStore(key, chain)
            } catch (e: IOException) {
                // Only an IOException falls back to the cache; an unsuccessful HTTP response is
                // returned as it is and is not stored.
                readCache(key, chain) ?: throw e
            }
            // This mode neither reads nor writes the cache.
            CacheMode.ONLY_NETWORK -> chain.proceed(request)
            else -> networkAndStore(key, chain)
        }
    }

    private fun networkAndStore(key: String, chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val body = response.body ?: return response
        val contentType = body.contentType()
        // A body can be read only once, so it is read fully into memory and the caller gets a new
        // body built from the bytes.
        val bytes = body.bytes()
        synchronized(entries) {
            entries[key] = Entry(response.code, response.message, response.headers, contentType, bytes, System.currentTimeMillis())
        }
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }

    private fun readCache(key: String, chain: Interceptor.Chain): Response? {
        val entry = synchronized(entries) { entries[key] } ?: return null
        // Entries older than cacheValidTime are removed when read; with the default Long.MAX_VALUE
        // they never expire.
        if (System.currentTimeMillis() - entry.savedAt > cacheStrategy.cacheValidTime) {
            synchronized(entries) { entries.remove(key) }
            return null
        }
        // Rebuilt with HTTP_1_1 whatever the stored protocol was; each read gets a fresh body, so
        // repeated reads work.
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(entry.code)
            .message(entry.message)
            .headers(entry.headers)
            .body(entry.body.toResponseBody(entry.contentType))
            .build()
    }

    private class Entry(
        val code: Int,
        val message: String,
        val headers: okhttp3.Headers,
        val contentType: okhttp3.MediaType?,
        val body: ByteArray,
        val savedAt: Long,
    )

    private companion object {
        const val MAX_ENTRIES = 64

        /**
         * Access order plus removeEldestEntry keeps the 64 most recently used entries. Even get
         * reorders the map, so every access, reads included, synchronizes on it; the map is shared
         * by all instances.
         */
        val entries = object : LinkedHashMap<String, Entry>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Entry>?): Boolean =
                size > MAX_ENTRIES
        }
    }
}
