package common

import x0.f_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared image request options.
 */
object ImageOptions {
    /** Rounded-corner request options by corner radius in pixels, built once per radius. */
    @JvmField
    val roundedCache: MutableMap<Int, f_2> = ConcurrentHashMap()
}
