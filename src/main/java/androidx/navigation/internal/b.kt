/*
 * Lets several captured actions share one UnaryCallback type: the constructor stores four untyped
 * slots and a kind code, and invoke casts the slots to whatever the chosen branch needs. Kind 0
 * hands the argument to NavControllerImpl.b as a back-stack entry. Kind 1 runs an asset operation
 * on AssetsDetailActivity. Any other kind resets a text field and hides a view.
 */
package androidx.navigation.internal

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.ui.callbacks.AssetsOptParams
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import app.lang.UnitValue
import functions.UnaryCallback
import kotlin.jvm.internal.Ref

/** Shared callback; [kind] selects which captured action runs. */
class b(
    @JvmField val target: Any?,
    @JvmField val value: Any?,
    @JvmField val action: Any?,
    @JvmField val view: Any?,
    @JvmField val kind: Int,
) : UnaryCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts the slots in a fixed order, so whoever builds a b must fill them to
        // match its kind, or a ClassCastException is thrown here.
        when (kind) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                return NavControllerImpl.b(
                    target as Ref.BooleanRef,
                    value as NavControllerImpl,
                    action as NavDestination,
                    view as Bundle?,
                    entry,
                )
            }

            1 -> {
                val activity = target as AssetsDetailActivity
                val assetId = value as String
                val assetsOptType = action as AssetsOptType
                val assetsOptParams = view as AssetsOptParams
                activity.performAssetOperation(assetId, assetsOptType, assetsOptParams)
                return UnitValue.INSTANCE
            }

            else -> {
                // The ref keeps the Runnable from the previous call, and removeCallbacks drops it
                // from the field's queue if it is still waiting there.
                val ref = target as Ref.ObjectRef<Runnable?>
                val pending = ref.element
                val editText = value as EditText
                if (pending != null) {
                    editText.removeCallbacks(pending)
                }
                editText.text?.clear()
                // The action gets an empty string to match the cleared text; its result, which may
                // be null, replaces the stored Runnable and runs at once.
                val runnable = (action as UnaryCallback).invoke("") as Runnable?
                ref.element = runnable
                runnable?.run()
                (view as View).visibility = View.GONE
                return UnitValue.INSTANCE
            }
        }
    }
}
