/*
 * Configures a BindingAdapter for one of five list screens chosen by kind. Each branch registers
 * its model classes with a layout resolver, one binder for all rows, and a click handler on the
 * listed view ids. component is cast to the screen type that branch expects, so kind and component
 * must match, or the cast throws ClassCastException when invoke runs. Kind 0 registers three model
 * types in one list; every other kind registers one.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import app.creation.AuditClickHandler
import app.creation.CreativeCardBinder
import app.creation.ItemLayoutResolver
import app.ui.bind.AccountBinder
import com.yq0101.android.app.ui.bind.CommentTop3Binder
import app.ui.bind.LayoutTypeResolver
import app.ui.bind.MessageBinder
import app.ui.bind.MsgCommentBinder
import com.yq0101.android.data.model.entity.AccountBean
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import com.yq0101.android.ui.activity.CommentReplyActivity
import com.yq0101.android.ui.activity.SwitAccountActivity
import com.yq0101.android.ui.fragment.MsgFragment
import com.yq0101.android.ui.fragment.creative.AuditChildFragment

/**
 * 按 [kind] 为对应页面的列表配置条目类型、绑定和点击
 */
class RecyclerSetup(
    private val component: Any,
    private val kind: Int
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        // Any kind other than 0 to 3 falls to the audit branch; for example, kind 7 also
        // configures AssetsBean rows for an AuditChildFragment.
        when (kind) {
            0 -> {
                // addType maps each model class to its layout, so rows of a class not registered
                // here have no layout in this list.
                p1.addType<CommentBean>(LayoutTypeResolver.commentType)
                p1.addType<NovelResponse>(LayoutTypeResolver.creationCardType)
                p1.addType<HeadBean>(LayoutTypeResolver.headTypeLayout)
                p1.onBind(CommentTop3Binder)
                // Only clicks on these five ids reach CommentTop3ClickListener; a tap elsewhere in
                // the row doesn't call it.
                p1.onClick(
                    R.id.tvToComment, R.id.tvLookAllComment, R.id.tvfirstComment, R.id.itemRoot, R.id.root,
                    block = CommentTop3ClickListener(component as CommentAllBookTop3ListActivity)
                )
            }

            1 -> {
                p1.addType<MsgCommBean>(LayoutTypeResolver.msgCommentType)
                p1.onBind(MsgCommentBinder)
                p1.onClick(
                    R.id.root, R.id.ivDel, R.id.tvReply, R.id.ivLike,
                    block = CommentReplyClickHandler(component as CommentReplyActivity)
                )
            }

            2 -> {
                p1.addType<AccountBean>(LayoutTypeResolver.accountType)
                p1.onBind(AccountBinder)
                p1.onClick(R.id.root, block = SwitchAccountClickHandler(component as SwitAccountActivity))
            }

            3 -> {
                p1.addType<MessageItem>(LayoutTypeResolver.messageType)
                p1.onBind(MessageBinder)
                p1.onClick(R.id.root, block = app.handler.MsgItemClickHandler(component as MsgFragment))
            }

            else -> {
                p1.addType<AssetsBean>(ItemLayoutResolver(1))
                // The same component is cast twice in this branch, once for the binder's targetId
                // and once for the click handler, so both need an AuditChildFragment.
                p1.onBind(CreativeCardBinder((component as AuditChildFragment).targetId))
                p1.onClick(R.id.root, block = AuditClickHandler(component as AuditChildFragment))
            }
        }
    }
}
