// Stands in for RxHttp's CacheMode (rxhttp.wrapper.cache).
package rxhttp.wrapper.cache

/** Where a request's answer may come from. */
enum class CacheMode {
    ONLY_NETWORK,
    ONLY_CACHE,
    NETWORK_SUCCESS_WRITE_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
