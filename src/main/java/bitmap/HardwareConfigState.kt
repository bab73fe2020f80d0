package bitmap

/**
 * App-wide switch for hardware bitmaps. They stay blocked until the first frame has been drawn
 * (a GL context may not exist before that); [unblocked] is set from the first-draw listener and
 * passed on to Glide's own hardware-config state.
 */
class HardwareConfigState private constructor() {

    /** Whether hardware bitmaps may be used; setting it also updates Glide. */
    @JvmField
    val unblocked = Flag()

    /** A boolean flag that forwards every change to Glide's hardware-config state. */
    class Flag {
        // Volatile so a value set on the first-draw thread is seen by decoding threads.
        @Volatile
        private var value = false

        fun get(): Boolean = value

        fun set(newValue: Boolean) {
            value = newValue
            // Glide is told on every set, even when the value did not change.
            val glideState = com.bumptech.glide.load.resource.bitmap.HardwareConfigState.getInstance()
            if (newValue) glideState.unblockHardwareBitmaps() else glideState.blockHardwareBitmaps()
        }
    }

    companion object {
        @Volatile
        private var instance: HardwareConfigState? = null

        /**
         * Double-checked locking: the volatile read avoids the lock once the instance exists.
         */
        @JvmStatic
        fun getInstance(): HardwareConfigState =
            instance ?: synchronized(this) { instance ?: HardwareConfigState().also { instance = it } }
    }
}
