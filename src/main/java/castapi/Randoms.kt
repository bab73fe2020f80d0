package castapi

import java.util.Random

/** Shared random source of the Cast code (e.g. starting request ids). */
object Randoms {
    /**
     * java.util.Random is thread-safe, so one instance can be shared.
     */
    @JvmField
    val random = Random()
}
