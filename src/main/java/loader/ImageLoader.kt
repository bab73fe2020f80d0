package loader

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of serializers by class: [register] stores one for a class reference, [lookup] finds
 * it again (null when none is registered, so the caller can fall back to a generic one).
 */
object ImageLoader {
    private val serializers = ConcurrentHashMap<Any, Any>()

    @JvmStatic
    fun register(kClass: Any, serializer: Any) {
        // A second registration for the same class replaces the first.
        serializers[kClass] = serializer
    }

    @JvmStatic
    fun lookup(kClass: Any?): Any? = if (kClass == null) null else serializers[kClass]
}
