package locking

/**
 * A connection state that is only read and changed under the shared [lock].
 */
open class GuardedState @JvmOverloads constructor(@Volatile private var state: Int = STATE_ACTIVE) {

    fun getState(): Int = synchronized(lock) { state }

    fun setState(newState: Int) {
        synchronized(lock) { state = newState }
    }

    /** True while the state is still active (not yet released). */
    fun isActive(): Boolean = synchronized(lock) { state == STATE_ACTIVE }

    companion object {
        /**
         * 0 means active, and any other value counts as released.
         */
        const val STATE_ACTIVE = 0

        /**
         * One lock is shared by every instance, so state changes across all of them happen one at
         * a time.
         */
        @JvmField
        val lock = Any()
    }
}
