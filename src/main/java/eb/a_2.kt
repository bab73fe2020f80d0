package eb

import ua.c_2

/** Hands each declaration descriptor it is told about on to [b]. */
class a_2(@JvmField val b: Sink) {

    /** Receives declaration descriptors ([a]). */
    interface Sink {
        /**
         * Each call passes one descriptor; the sink decides what to keep.
         */
        fun a(descriptor: c_2)
    }
}
