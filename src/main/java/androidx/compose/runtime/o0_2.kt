/*
 * Packs several one-argument callbacks into one function class: kind picks the body invoke runs,
 * and first, second and number are the values captured for it. Kind 0 forwards a composition to
 * RecomposeScopeImpl. Kinds 1 and 4 start a view-model request and observe its LiveData with the
 * screen as lifecycle owner. Kinds 2, 3 and 5 toggle a like on a comment controller, and any other
 * kind clears a message row and refreshes it.
 */
package androidx.compose.runtime

import android.content.Context
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.compose.runtime.snapshots.f_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.data.model.entity.MsgCommentReplayBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.data.vm.RequestDispatcher2 as IdRequestBlock
import com.yq0101.android.data.vm.ListRequestBlock
import com.yq0101.android.data.vm.MsgCommListViewModel
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.FragmentMessageBinding
import com.yq0101.android.ui.activity.MsgCommListActivity
import com.yq0101.android.ui.fragment.MsgFragment
import com.yq0101.yqmvvm.core.data.ViewModelRequests

import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.comment.CommentController
import kotlin.Unit as UnitValue

@Suppress("UNCHECKED_CAST")
class o0_2 : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke and fixes what first and second must be; a mismatch throws
     * ClassCastException there.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val number: Int
    @JvmField val second: Any?

    constructor(scope: RecomposeScopeImpl, number: Int, instances: MutableObjectIntMap<Any>) {
        kind = 0
        first = scope
        this.number = number
        second = instances
    }

    /**
     * Only kind 0 uses p1, where it must be a Composition; every other kind ignores it.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composition = p1 as Composition
                return RecomposeScopeImpl.a(first as RecomposeScopeImpl, number, second as MutableObjectIntMap<Any>, composition)
            }
            1 -> {
                val activity = first as MsgCommListActivity
                val model = activity.viewModel
                val ids = com.bumptech.glide.e.h(arrayOf(second as String))
                // The message type the screen was opened with.
                val messageType = activity.messageType
                // The request gets the single-id list, the screen's message type and 3. Its
                // LiveData is observed with the activity as lifecycle owner, so observation ends
                // when the activity is destroyed.
                val data = ViewModelRequests.requestInViewModel(model, ListRequestBlock(ids, messageType, 3))
                val holder = CallbackHolder()
                holder.callback = f_2(activity, number, 2)
                val observerBlock = a_2(holder, 7)
                data.observe(activity, LiveDataObserver(0, observerBlock))
                return UnitValue
            }
            2 -> {
                (first as CommentController).toggleLike(number, second as MsgCommentReplayBean)
                return UnitValue
            }
            3 -> {
                (first as CommentController).toggleLike(number, second as CommentBean)
                return UnitValue
            }
            4 -> {
                val controller = first as CommentController
                // Throws NullPointerException if the controller has no view model. The cast below
                // also throws unless the controller's context is a FragmentActivity, which then
                // owns the observation's lifecycle.
                val viewModel: ReqBaseViewModel = controller.viewModel!!
                val commentId = second as String
                val data = ViewModelRequests.requestInViewModel(viewModel, IdRequestBlock(commentId, 15))
                val context: Context = controller.context
                val activity = context as FragmentActivity
                val holder = CallbackHolder()
                holder.callback = f_2(controller, number, 6)
                val observerBlock = a_2(holder, 7)
                data.observe(activity, LiveDataObserver(0, observerBlock))
                return UnitValue
            }
            5 -> {
                (first as CommentController).toggleLike(number, second as ReplyCommentBean)
                return UnitValue
            }
            else -> {
                val item = first as MessageItem
                item.unreadCount = 0
                item.message = ""
                val adapter: RecyclerView.Adapter<*>? =
                    (second as MsgFragment).binding.rvMessageList.adapter
                // The item is changed in place first and then passed as the payload, so the
                // adapter can rebind row number partially. With no adapter attached, nothing is
                // notified.
                adapter?.notifyItemChanged(number, item)
                return UnitValue
            }
        }
    }

    constructor(first: Any?, second: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.number = number
    }
}
