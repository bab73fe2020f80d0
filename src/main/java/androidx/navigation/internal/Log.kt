/*
 * Forwards an info-level message to android.util.Log under the given tag.
 */
package androidx.navigation.internal

internal class Log {
    companion object {
        fun i(tag: String, message: String) {
            android.util.Log.i(tag, message)
        }
    }
}
