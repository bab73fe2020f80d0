package androidx.compose.runtime.composer.gapbuffer.changelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import functions.UnaryCallback

/**
 * Two-value kind-switch callback (kept under this package by the build):
 * - 19: [first] is a LayoutInflater and [second] the parent ViewGroup (or null); the argument is
 *   a ViewBinding class, inflated into that parent without attaching.
 * - 20: [first] is the follow button and [second] the IP detail fragment; the follow request
 *   succeeded, so the button flips to the other state.
 */
class b(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : UnaryCallback {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            19 -> {
                val bindingClass = p as Class<*>
                return bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, first as LayoutInflater, second as ViewGroup?, false)
            }
            20 -> {
                val button = first as View
                (second as IpDetailFragment).updateFollowButton(!button.isSelected)
            }
            else -> throw IllegalArgumentException("b: unknown kind $kind")
        }
        return Unit
    }
}
