package app.mapping

import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yq0101.android.databinding.ActivityMangaBinding
import com.yq0101.android.ui.fragment.read.ReadFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback
import com.yq0101.yqmvvm.widget.loadsir.core.LoadLayout

/**
 * One name for several small jobs, picked by the constructor:
 * - `RefreshPresenter(loadLayout)`: a page's load-state service; [showCallback] switches the state
 *   page (loading, empty, error, success) shown in its [loadLayout].
 * - `RefreshPresenter(kernel)`: the refresh kernel of a SmartRefreshLayout; [owner] is the layout,
 *   [changeState] moves it to another refresh state.
 * - `RefreshPresenter(host, kind)` / `RefreshPresenter(mangaFragment, showCover)`: a callback
 *   (no argument or one argument) run by a reader cover when it goes away, or by the profile's
 *   expandable bio text when it changes.
 */
class RefreshPresenter private constructor(
    private val host: Any?,
    private val kind: Int,
    private val flag: Boolean,
) : () -> Unit, (Any?) -> Unit {

    /** A load-state service over [loadLayout]. */
    constructor(loadLayout: LoadLayout) : this(loadLayout, KIND_LOAD_SERVICE, false)

    /** The refresh kernel of a SmartRefreshLayout. */
    constructor(kernel: RefreshKernel) : this(kernel, KIND_REFRESH_KERNEL, false)

    /**
     * A callback of [host]: kind 4 (a profile fragment) re-lays out the page after the bio text
     * expands or collapses; kind 10 (the novel reader) re-enables the previous-chapter button (when
     * there is an earlier chapter) once the cover has gone.
     */
    constructor(host: Any, kind: Int) : this(host, kind, false)

    /** The comic reader's cover callback: once a shown cover ([showCover]) goes, the menu works again. */
    constructor(fragment: ReadMangaFragment, showCover: Boolean) : this(fragment, KIND_MANGA_COVER, showCover)

    /** The layout holding the page's content and its state pages (load-state service only). */
    val loadLayout: LoadLayout
        get() = host as LoadLayout

    /** The SmartRefreshLayout the kernel belongs to (refresh kernel only). */
    val owner: Any?
        get() = (host as? RefreshKernel)?.refreshLayout ?: host

    /** Shows the given state page (load-state service). */
    fun showCallback(callback: Class<out Callback>): RefreshPresenter {
        // Throws ClassCastException unless built from a LoadLayout.
        loadLayout.showCallback(callback)
        return this
    }

    /** The class of the state page shown now (load-state service). */
    val currentCallback: Class<out Callback>?
        get() = loadLayout.currentCallback

    /** Moves the refresh layout to [state] (refresh kernel). */
    fun changeState(state: RefreshState) {
        (host as RefreshKernel).setState(state)
    }

    /**
     * Only kinds 4 and 10 and the comic cover act here. Load-state and kernel presenters do
     * nothing.
     */
    override fun invoke() {
        when (kind) {
            4 -> {
                // The bio grew or shrank: the header above the pager has to be measured again.
                (host as Fragment).view?.requestLayout()
            }

            10 -> {
                // The cover blocked the previous-chapter button; now it follows the loader again.
                val fragment = host as ReadFragment
                // A null loader or no earlier chapter leaves the button disabled.
                fragment.binding.readTvPreChapter.isEnabled = fragment.pageLoader?.hasPrevChapter() == true
            }

            KIND_MANGA_COVER -> {
                // The menu was disabled while the cover showed; it works again once it has gone.
                if (flag) {
                    val fragment = host as ReadMangaFragment
                    (fragment.binding as ActivityMangaBinding).mangaMenu.isEnabled = true
                }
            }

            else -> Unit
        }
    }

    /**
     * The argument is ignored, so both callback shapes do the same thing.
     */
    override fun invoke(p1: Any?) = invoke()

    private companion object {
        // Internal kinds are negative, so they cannot clash with kinds 4 and 10 passed by callers.
        const val KIND_LOAD_SERVICE = -1
        const val KIND_REFRESH_KERNEL = -2
        const val KIND_MANGA_COVER = -3
    }
}
