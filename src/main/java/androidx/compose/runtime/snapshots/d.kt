package androidx.compose.runtime.snapshots

import functions.UnaryCallback

/**
 * Kind-switch confirm action (kept under this package by the build). Kind 2 is the confirm button
 * of BaseActivity.showDialog: the token the dialog hands back goes to the caller's callback.
 */
class d(@JvmField val kind: Int, @JvmField val target: Any?) : (String) -> Unit {

    override fun invoke(token: String) {
        when (kind) {
            // The cast throws ClassCastException if kind 2 is built with anything but a
            // UnaryCallback. The token is passed on unchanged.
            2 -> (target as UnaryCallback).invoke(token)
            else -> throw IllegalArgumentException("d: unknown kind $kind")
        }
    }
}
