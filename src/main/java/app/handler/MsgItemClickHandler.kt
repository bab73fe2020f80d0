/*
 * Handles a tap on a message-center row. For comment, like, follow and system aggregates it opens
 * MsgCommListActivity with the aggregate type and its description as title. When the row has
 * unread messages, it also sends a MarkReadRequest for that type through MsgViewModel and observes
 * the result on the fragment's lifecycle with the item and row position. Activity and service
 * messages only show a toast, and any other type does nothing.
 */
package app.handler

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.data.model.entity.MessageType
import com.yq0101.android.data.vm.MarkReadRequest
import com.yq0101.android.data.vm.MsgViewModel
import com.yq0101.android.ui.activity.MsgCommListActivity
import com.yq0101.android.ui.fragment.MsgFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.callback.BinaryCallback
import app.util.ToastUtils as TipToast
import app.lang.UnitValue

class MsgItemClickHandler(
    private val fragment: MsgFragment
) : BinaryCallback {
    override fun invoke(a0: Any?,a1: Any?): Any? {
        val (vh, _) = a0 as BindingAdapter.BindingViewHolder to
        (a1 as Number).toInt()

        // The cast requires every row of this adapter to hold a MessageItem; any other item throws
        // ClassCastException.
        val item = vh.d() as MessageItem
        val pos = vh.layoutPosition

        when (item.aggregateType) {
            MessageType.COMMENT_REPLY.value,
            MessageType.LIKE_COLLECT.value,
            MessageType.NEW_FOLLOW.value,
            MessageType.SYSTEM_MESSAGE.value -> {
                fragment.activity?.let {
                    it.startActivity(Intent(it, MsgCommListActivity::class.java).apply {
                        com.bumptech.glide.g.K(this, *arrayOf("messageType" to item.aggregateType, "title" to "${item.aggregateTypeDesc}"))
                    })
                }

                // No mark-read request is sent when unreadCount is zero, so an already read
                // aggregate is only opened.
                if (item.unreadCount > 0) {
                    requestInViewModel(
                        fragment.getViewModel() as MsgViewModel,
                        MarkReadRequest(item.aggregateType)
                    ).observe(fragment, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(
                        CallbackHolder().apply {
                            onResult = androidx.compose.runtime.o0_2(item, fragment, pos, 6)
                        },
                        7
                    )))
                }
            }
            MessageType.ACTIVITY_MESSAGE.value,
            MessageType.SERVICE_MESSAGE.value -> {
                // These two types open no screen; the tap only shows the men_will_upline message.
                TipToast.show(com.bumptech.glide.g.z(R.string.men_will_upline))
            }
            else -> {}
        }
        return UnitValue.INSTANCE
    }
}
