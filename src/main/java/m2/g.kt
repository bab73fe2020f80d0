package m2

import castcore.CastLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Controls the media session on a cast device: [i] holds the listeners told about finished
 * requests; [i]() tells whether there is a media session, [k] whether it is playing, and [v]
 * sends a seek request.
 */
abstract class g {
    /**
     * Copy-on-write, so listeners can be added or removed while the list is being iterated.
     */
    @JvmField
    val i: CopyOnWriteArrayList<c_2> = CopyOnWriteArrayList()

    abstract fun i(): Boolean

    abstract fun k(): Boolean

    abstract fun v(seek: k2.e)

    companion object {
        @JvmField
        val l = CastLogger("RemoteMediaClient")
    }
}
