package lambdas

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yq0101.android.ui.fragment.me.MeFragment

/**
 * Pull-to-refresh handler of the "me" page (kind 7): allows the page to load again, reloads it and
 * closes the refresh header.
 */
class OnRefreshHandler(private val fragment: MeFragment, private val kind: Int) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cleared first, so that reloadData loads the page again instead of treating it as already
        // loaded.
        fragment.hasLoaded = false
        fragment.reloadData()
        // Called right after reloadData returns. [kind] is not read by this handler.
        refreshLayout.finishRefresh()
    }
}
