/*
 * Applies one page of the message-comment list to MsgCommListActivity. It stores the next cursor
 * and hasNext on the activity, calls a_2.o when an empty page arrives on a refresh or on page 1,
 * and hands the page to d.z with the recycler's BindingAdapter and refresh layout.
 */
package app.ui.callbacks

import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.activity.MsgCommListActivity

class MsgCommListCallback(
    private val refresh: Boolean,
    private val activity: MsgCommListActivity,
    private val page: Int
) : UnaryCallback {
    override fun invoke(p1: Any?) {
        // A null response leaves the cursor, hasNext and the list untouched.
        val addMessage =
            p1 as ApiPagerResponse<*>?
        if (addMessage != null) {
            // refresh is copied into the response before isRefresh() is called below.
            addMessage.refresh = refresh
            activity.nextCursorId = addMessage.nextCursorId
            activity.hasNext = addMessage.hasNext
            if (addMessage.records.isEmpty()) {
                // Example: page 1 with no records and an empty k() result calls a_2.o even without
                // a refresh, while page 2 with no records and no refresh skips it.
                if (addMessage.isRefresh() || (page == 1 && com.bumptech.glide.e.F(activity.binding.recyclerView).k().isEmpty())) {
                    // 列表无数据时的处理
                    com.tencent.mm.opensdk.channel.a_2.o(activity)
                }
            }
            val adapter: BindingAdapter = com.bumptech.glide.e.F(activity.binding.recyclerView)
            val refreshLayout: PageRefreshLayout = activity.binding.refresh
            com.bumptech.glide.d.z(
                addMessage,
                adapter,
                refreshLayout,
                R.layout.nodata_layout,
                0,
                null,
                48
            )
        }
    }
}
