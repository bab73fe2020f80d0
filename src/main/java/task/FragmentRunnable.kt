package task

import com.yq0101.android.ui.fragment.creative.GalleryChildFragment

/**
 * Runnable posted for a fragment; kind 1 reloads a GalleryChildFragment's list from the first
 * page (after a cancel cleared it).
 */
class FragmentRunnable(private val fragment: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val gallery = fragment as GalleryChildFragment
                // The view may be gone by the time this posted task runs.
                if (gallery.view == null) return
                gallery.loadData(true)
            }
            else -> (fragment as? Runnable)?.run()
        }
    }
}
