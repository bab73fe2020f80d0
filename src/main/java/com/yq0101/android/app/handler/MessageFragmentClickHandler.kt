package com.yq0101.android.app.handler

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.ui.activity.MsgCommListActivity
import com.yq0101.android.ui.fragment.MsgFragment

/**
 * Row click of the message categories of [fragment]: opens the message list of the clicked
 * category (its aggregate type goes as "message_type").
 */
class MessageFragmentClickHandler(private val fragment: MsgFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * viewId is not read, so a click on any view of the row opens the same list.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = holder.getModel<MessageItem>()
        // Clicks that come while the fragment has no context are ignored.
        val context = fragment.context ?: return
        val intent = Intent(context, MsgCommListActivity::class.java)
            .putExtra("message_type", item.aggregateType)
        fragment.startActivity(intent)
    }
}
