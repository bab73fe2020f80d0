/*
 * Fills a system message row in the same way as the like row. The ItemSystemBinding is created
 * reflectively on the first call, kept in the holder's d, and reused afterwards. Title, content
 * and time come from the MsgCommBean, and the content is passed through com.bumptech.glide.g.P
 * first.
 */
package app.ui.bind

import android.view.View
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.databinding.ItemSystemBinding
import app.lang.UnitValue
import java.lang.reflect.InvocationTargetException

object SystemMessageBinder: UnaryCallback {
    override fun invoke(p: Any?): Any? {
        (p as BindingAdapter.BindingViewHolder).run {
            val current = d
            val _binding: ItemSystemBinding?
            if (current == null) {
                // bind the item view reflectively once and cache the binding on the holder
                _binding = try {
                    val bound = ItemSystemBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemSystemBinding
                    d = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                _binding = current as? ItemSystemBinding
            }

            _binding?.let { binding ->
                val item = d<MsgCommBean>()
                // Without systemDetail, the title and content become null and only the time is
                // filled.
                val title: CharSequence? = item.systemDetail?.messageTitle
                binding.tvTitle.text = title
                val content: CharSequence? = item.systemDetail?.messageContent?.let { com.bumptech.glide.g.P(it) }
                binding.tvContent.text = content
                binding.tvTime.text = item.lastOperateTimeStr
            }
        }
        return UnitValue.INSTANCE
    }
}
