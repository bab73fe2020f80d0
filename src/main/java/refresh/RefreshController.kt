package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The end of a load-more on [refreshLayout]: when its animation finishes, the layout is freed
 * for the next pull and, if [noMoreData], shows that nothing more can be loaded.
 */
class RefreshController(
    @JvmField val refreshLayout: SmartRefreshLayout,
    @JvmField val noMoreData: Boolean,
)
