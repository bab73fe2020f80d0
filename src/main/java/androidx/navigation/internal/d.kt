package androidx.navigation.internal

import callback.NoArgAction

/**
 * Kind-switch cancel action. Kind 2 is the cancel path of BaseActivity.showDialog: it runs the
 * caller's negative action.
 */
class d(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The cast throws ClassCastException if kind 2 carries anything but a NoArgAction.
            2 -> (target as NoArgAction).invoke()
            else -> throw IllegalArgumentException("d: unknown kind $kind")
        }
    }
}
