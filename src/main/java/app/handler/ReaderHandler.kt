package app.handler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.ui.fragment.FollowFansFragment

/**
 * Adapter set-up block of the follow/fans list, in the form the list set-up call takes; the rows,
 * binder and clicks are registered by [FollowAdapterSetup].
 */
class ReaderHandler(
    private val isLookOthers: Boolean,
    private val isFollowList: Boolean,
    private val recyclerView: RecyclerView,
    private val fragment: FollowFansFragment,
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * A new FollowAdapterSetup is built on every call, so nothing is kept between calls. Both the
     * stored list and the passed list are handed on.
     */
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        FollowAdapterSetup(isLookOthers, isFollowList, recyclerView, fragment).invoke(adapter, rv)
    }
}
