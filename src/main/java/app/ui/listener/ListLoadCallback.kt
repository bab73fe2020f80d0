/*
 * Feeds a non-paged list fragment. Type 0 receives a possibly null ArrayList of loaded items and
 * pushes it into the RecyclerView's adapter and the PageRefreshLayout, both taken from the
 * fragment's IncludeRecyclerviewBinding. Any other type hands an ApiResult failure, together with
 * that layout, to a shared helper; invoke always returns UnitValue.INSTANCE.
 */
package app.ui.listener

import app.callback.UnaryCallback
import app.lang.UnitValue
import app.ui.observe.ApiResult
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.app.core.base.BaseListFragment
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import java.util.ArrayList

class ListLoadCallback(
    val fragment: BaseListFragment<*, *>,
    val type: Int
) : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val result: UnitValue = UnitValue.INSTANCE
        val fragment = fragment
        when (type) {
            0 -> {
                // A null list is ignored and leaves the layout untouched; an empty list
                // additionally triggers the extra fragment call before the normal update.
                val list = o as ArrayList<*>?
                if (list != null) {
                    // Both casts require the fragment's binding to be IncludeRecyclerviewBinding,
                    // otherwise they throw ClassCastException.
                    val adapter = com.bumptech.glide.e.F((fragment.getBinding() as IncludeRecyclerviewBinding).recyclerView)
                    val scope: PageRefreshLayout = (fragment.getBinding() as IncludeRecyclerviewBinding).refresh
                    if (list.isEmpty()) {
                        com.tencent.mm.opensdk.channel.a_2.o(fragment)
                    }
                    scope.o(true)
                    adapter.u(list)
                }
            }
            else -> {
                val apiResult = o as ApiResult
                val source = (fragment.getBinding() as IncludeRecyclerviewBinding).refresh
                com.bumptech.glide.d.y(apiResult, source)
            }
        }

        return result
    }
}
