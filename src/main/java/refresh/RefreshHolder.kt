package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The [refreshLayout] an auto-refresh animation starts refreshing when it ends. */
class RefreshHolder(@JvmField val refreshLayout: SmartRefreshLayout)
