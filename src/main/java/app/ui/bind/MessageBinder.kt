/*
 * Fills a message-category row from the holder's MessageItem. It sets the icon, the type
 * description, the latest message (no_news_yet when message is null), the time and an unread
 * badge, reusing or caching the ItemMessageBinding as the other binders do.
 */
package app.ui.bind

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.databinding.ItemMessageBinding
import app.ext.ActivityStack
import app.lang.UnitValue
import functions.UnaryCallback
import java.lang.reflect.InvocationTargetException

object MessageBinder : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val holder = o as BindingAdapter.BindingViewHolder
        // 优先复用已缓存的绑定，否则反射调用 bind 创建并缓存
        val cached = holder.viewBinding
        val layoutId = if (cached == null) {
            try {
                val bound = ItemMessageBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemMessageBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemMessageBinding
        }

        layoutId?.run {
            val data = holder.getModel<MessageItem>()

            avatar.setImageResource(data.iconResId)

            name.text = data.aggregateTypeDesc
            content.text = com.bumptech.glide.g.P(data.message ?: com.bumptech.glide.g.z(R.string.no_news_yet))
            time.text = data.lastOperateTimeStr ?: ""

            // The badge text is built only when ActivityStack returns a top activity; otherwise it
            // is null. With one, a count of 0 or less gives "", 1 to 99 gives the number (57 gives
            // "57"), and 100 or more gives "···".
            val str = ActivityStack.getTopActivity()?.run {
                if (data.unreadCount <= 0) "" else if(data.unreadCount < 100) "${data.unreadCount}" else "···"
            }

            more.text = str
            // Visibility depends only on unreadCount, so a count of 150 shows the badge even when
            // its text was left null.
            more.visibility = if (data.unreadCount <= 0) View.GONE else View.VISIBLE
        }
        return UnitValue.INSTANCE
    }
}
