package util

import android.os.Looper

/**
 * Thread checks for code that must run on a particular thread.
 */
object Threads {
    /** Throws IllegalArgumentException unless called on the main (UI) thread. */
    @JvmStatic
    fun assertMainThread() {
        // myLooper is null on threads without a looper, so those threads fail too.
        require(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
