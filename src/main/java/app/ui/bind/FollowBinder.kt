/*
 * Fills a follow-notification row from the holder's MsgCommBean, getting or caching its
 * ItemFollowBinding the same way as the other binders in this package. It shows the sender's
 * avatar and name, an action line built from follow_you and the last operate time, and a
 * follow-back button driven by the follow detail.
 */
package app.ui.bind

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.databinding.ItemFollowBinding
import image.ImageLoader
import functions.UnaryCallback
import app.lang.UnitValue
import java.lang.reflect.InvocationTargetException

object FollowBinder : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val holder = o as BindingAdapter.BindingViewHolder
        // 优先复用已缓存的绑定，否则反射调用 bind 创建并缓存
        val cached = holder.viewBinding
        val layoutId = if (cached == null) {
            try {
                val bound = ItemFollowBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemFollowBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemFollowBinding
        }

        layoutId?.run {
            val data = holder.getModel<MsgCommBean>()

            ImageLoader.loadCircleImg(ivAvatar, data.senderAvatar, R.drawable.def_head, 4)
            tvUsername.text = data.senderNickname
            tvAction.text = android.support.v4.media.a_2.D(
                com.bumptech.glide.g.z(R.string.follow_you), "  ", data.lastOperateTimeStr
            )

            // A missing followDetail counts as not following, so the button reads to_follow and is
            // unselected. isSelected comes from the same flag as the label, so both change
            // together on a recycled row.
            val isFollow = data.followDetail?.isFollowing() ?: false
            btnFollowBack.text =  com.bumptech.glide.g.z(if (isFollow) R.string.mutual_follow else R.string.to_follow)
            btnFollowBack.isSelected = isFollow

        }
        return UnitValue.INSTANCE
    }
}
