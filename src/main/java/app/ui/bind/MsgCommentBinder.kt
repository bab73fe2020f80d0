/*
 * Fills a comment-notification row from the holder's MsgCommBean with the sender, message type,
 * time, comment text and source, an optional quoted parent comment and the like state. It updates
 * commentDetail in place before reading any of its display properties, and it reuses or caches the
 * binding as the other binders do.
 */
package app.ui.bind

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.databinding.ItemMsgCommentBinding
import app.ext.AppLogger
import image.ImageLoader
import functions.UnaryCallback
import app.lang.UnitValue
import java.lang.reflect.InvocationTargetException

object MsgCommentBinder : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val holder = o as BindingAdapter.BindingViewHolder
        // 优先复用已缓存的绑定，否则反射调用 bind 创建并缓存
        val cached = holder.viewBinding
        val layoutId = if (cached == null) {
            try {
                val bound = ItemMsgCommentBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemMsgCommentBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemMsgCommentBinding
        }

        layoutId?.run {
            // entityType, entityTypeName and messageType are copied onto commentDetail on every
            // bind. When commentDetail is null the copies are skipped, and the text fields below
            // fall back to empty or null.
            val data = holder.getModel<MsgCommBean>().apply {
                commentDetail?.entityType = entityType
                commentDetail?.entityTypeName = entityTypeName
                commentDetail?.messageType = messageType
            }

            ImageLoader.load(avatar, data.senderAvatar, R.drawable.def_head, R.drawable.def_head)

            val senderNickname= data.senderNickname

            userName.text = senderNickname
            replyIndicator.text = data.messageTypeDesc
            time.text = data.lastOperateTimeStr
            content.text = data.commentDetail?.displayCommentContent ?: ""
            source.text = data.commentDetail?.displayCreationInfo ?: ""

            // isReply is true only when parentCommentContent is non-null and non-empty, so ""
            // gives false. replyText is written only in that case.
            val isReply =  data.commentDetail?.parentCommentContent?.let {
                return@let  (it.count() > 0)
            } ?: false

            replyTextGroup.visibility = if (isReply)  View.VISIBLE else View.GONE
            if (isReply)
                replyText.text = data.commentDetail?.displayParentCommentContent

            val canInteract = data.commentDetail?.canInteract?: false
            AppLogger.logE("---canInteract----$canInteract-------", "-------", 2)

            val isLiked = data.commentDetail?.isLiked ?: false
            like.isSelected = isLiked

            // A null commentDetail counts as canInteract false, which hides the reply/like group.
            replyLikeGroup.visibility = if (canInteract)   View.VISIBLE else View.GONE

            // replyTextGroup's final visibility comes from isParentCommentAvailable(). The isReply
            // value above only decides whether replyText is rewritten.
            replyTextGroup.visibility = if (data.commentDetail?.isParentCommentAvailable() == true) View.VISIBLE else View.GONE


            // 点击用户
            com.bumptech.glide.f_2.e(avatar, SenderClick(data))
            // 点击用户名
            com.bumptech.glide.f_2.e(userName, SenderClickCopy(data))

        }
        return UnitValue.INSTANCE
    }
}
