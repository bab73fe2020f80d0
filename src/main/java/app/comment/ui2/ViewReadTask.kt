package app.comment.ui2

import android.view.View
import com.yq0101.android.ui.fragment.read.ReadMangaFragment

/**
 * Kind-switch result callback of the manga reader bound to a [view]:
 * - 0: the collect (add or cancel) request succeeded; [view] is the collect button. The returned
 *   id (null or empty after a cancel) becomes the fragment's contentIdOverride, so the next tap
 *   cancels by that id or adds by the content id, and the button flips to the other state.
 */
class ViewReadTask(
    private val view: View,
    private val fragment: ReadMangaFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Stored before the button flips, so the next tap uses the new id; a result that
                // is not a String throws.
                fragment.contentIdOverride = p1 as String?
                view.isSelected = !view.isSelected
            }
            else -> throw IllegalArgumentException("ViewReadTask: unknown kind $kind")
        }
        return Unit
    }
}
