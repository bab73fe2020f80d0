package app.ui.callbacks

import com.yq0101.android.ui.activity.CreationEditMergeActivity

/**
 * Refresh-layout actions of the merge editor: kind 0 (pull to refresh) reloads the first page,
 * kind 1 (load more) fetches the next one; the refresh layout shows the progress.
 */
class MergePageListener(
    private val activity: CreationEditMergeActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(layout: Any?): Any? {
        when (kind) {
            // true starts again from the first page; false appends the next page.
            0 -> activity.loadMergeList(NO_LOADING, true)
            else -> activity.loadMergeList(NO_LOADING, false)
        }
        return Unit
    }

    private companion object {
        /**
         * Loading mode that shows no dialog.
         */
        const val NO_LOADING = 0
    }
}
