package app.ui.callbacks

import com.yq0101.android.ui.activity.CreationEditAssetsActivity

/**
 * Refresh-layout actions of the asset editor: kind 0 (pull to refresh) reloads from the start —
 * pinned assets first, then the unpinned list; kind 1 (load more) fetches the next page of
 * unpinned assets. The refresh layout shows its own progress, so no loading dialog is used.
 */
class AssetsPageListener(
    private val activity: CreationEditAssetsActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(layout: Any?): Any? {
        when (kind) {
            // true starts again from the pinned assets.
            0 -> activity.loadAssets(NO_LOADING, activity.topFlag, true)
            else -> activity.loadAssets(NO_LOADING, activity.unpinnedFlag, false)
        }
        return Unit
    }

    private companion object {
        /**
         * Loading mode that shows no dialog, since the refresh layout shows its own progress.
         */
        const val NO_LOADING = 0
    }
}
