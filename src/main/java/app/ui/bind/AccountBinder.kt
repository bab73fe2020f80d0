/*
 * Binds one account row: it reuses the ItemAccountBinding cached on the holder or creates and
 * caches one, then fills the nickname, ID, series label, avatar and current-account state from the
 * holder's AccountBean. The callback's argument must be a BindingViewHolder, and it always returns
 * UnitValue.INSTANCE.
 */
package app.ui.bind

import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AccountBean
import com.yq0101.android.databinding.ItemAccountBinding
import context.AppContext
import image.ImageLoader
import functions.UnaryCallback
import app.lang.UnitValue
import android.view.View
import java.lang.reflect.InvocationTargetException

object AccountBinder : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val holder = o as BindingAdapter.BindingViewHolder
        // 优先复用已缓存的绑定，否则反射调用 bind 创建并缓存
        val cached = holder.viewBinding
        // A cached binding of another type becomes null through as?, and so does an
        // InvocationTargetException from bind; in both cases the run block is skipped and the row
        // is left unchanged.
        val layoutId = if (cached == null) {
            try {
                val bound = ItemAccountBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAccountBinding
                holder.viewBinding = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemAccountBinding
        }

        layoutId?.run {
            val data = holder.getModel<AccountBean>()

            tvNickname.text = data.nickname ?: ""

            tvKANo.text = com.bumptech.glide.g.A(
                R.string.yuanqi_id,
                data.uniqueCode ?: ""
            )


            val seriesId = data.seriesId
            tvSeriesName.visibility = if (!seriesId.isNullOrEmpty()) {View.VISIBLE} else {View.GONE}
            // The label is seriesName, a middle dot, then ordinary_user when level is 1 and
            // auth_author for any other level; a null seriesName leaves only the dot and the role
            // text.
            tvSeriesName.text = "${data.seriesName ?: ""}·${ if (data.level == 1) com.bumptech.glide.g.z(R.string.ordinary_user) else com.bumptech.glide.g.z(R.string.auth_author)  }"

            ImageLoader.load(avatar, data.avatar, R.drawable.def_head, R.drawable.def_head)

            // Rows are reused, so each current-dependent property is set both ways. Only current
            // == true shows the tag, uses the border background and disables the container; false
            // and null behave the same.
            tvCurrent.visibility = if (data.current == true) {View.VISIBLE} else {View.GONE}

            val ui = if (data.current == true) R.drawable.current_account_border else R.drawable.shape_bg_r12

            val drawableStart = ContextCompat.getDrawable(AppContext.get(), ui)
            containerLayout.background = drawableStart
            containerLayout.isEnabled = data.current != true

        }
        return UnitValue.INSTANCE
    }
}
