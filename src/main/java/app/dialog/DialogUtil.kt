package app.dialog

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView

/**
 * Registry of the popups now showing (filled by the popups' show/dismiss callbacks), so that they
 * can be closed before a new dialog opens.
 */
object DialogUtil {
    /** Showing popups by the callback that registered them. */
    @JvmField
    val popups: MutableMap<Any, BasePopupView> = LinkedHashMap()

    /** Dismisses every registered popup. */
    @JvmStatic
    fun prepareAll() {
        val showing = popups.values.toList()
        // Cleared before dismissing, so a dismiss callback that touches the registry does not
        // change the map being walked.
        popups.clear()
        showing.forEach { it.dismiss() }
    }

    /** Dismisses the registered popups that belong to [activity]. */
    @JvmStatic
    fun prepareFor(activity: Activity) {
        val iterator = popups.entries.iterator()
        while (iterator.hasNext()) {
            val popup = iterator.next().value
            if (popup.context === activity) {
                // Removed through the iterator, which avoids ConcurrentModificationException while
                // walking the map.
                iterator.remove()
                popup.dismiss()
            }
        }
    }
}
