package interceptor

import rxhttp.wrapper.cache.CacheMode

/**
 * How a request uses the response cache: the [cacheMode], the key its response is stored under
 * (null: derived from the request) and how long a stored response stays valid.
 */
class CacheStrategy @JvmOverloads constructor(
    @JvmField var cacheMode: CacheMode,
    @JvmField var cacheKey: String? = null,
    @JvmField var cacheValidTime: Long = Long.MAX_VALUE,
)
