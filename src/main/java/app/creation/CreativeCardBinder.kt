/*
 * Binds one creative-list row. It first sets the row's span in a staggered grid, then fills
 * whichever of two card bindings the holder carries with the asset's cover. The vertical card also
 * gets a reason text. The two binding checks run independently, so a holder matching neither
 * binding gets only the span step.
 */
package app.creation

import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.databinding.ItemCradVerticalBinding
import app.image.ImageLoader

/**
 * 卡片渲染：封面图与原因文字
 */
class CreativeCardBinder(private val category: String? = null) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val viewHolder = arg as BindingAdapter.BindingViewHolder
        val model = viewHolder.d()
        val layoutParams = viewHolder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // String 类型的条目占满一行
            val shouldFullSpan = model is String
            // Layout params are written back only when the span actually changes, because
            // reassigning them requests a new layout. Width MATCH_PARENT and a zero start margin
            // are applied whichever way the span flips.
            if (layoutParams.isFullSpan != shouldFullSpan) {
                layoutParams.isFullSpan = shouldFullSpan
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.marginStart = 0
                viewHolder.itemView.layoutParams = layoutParams
            }
        }

        val vh = viewHolder.getBindingOrNull<ItemCradVerticalBinding>()
        if (vh != null) {
            // Any model reaching this binding must be an AssetsBean; a String model here would
            // fail the cast.
            val data = model as AssetsBean
            ImageLoader.loadImage(
                vh.imgCover,
                data.thumbUrl,
                R.drawable.pic_def,
                R.drawable.pic_def,
            )

            // Category "3" shows the sale-down reason, every other category the reject reason; a
            // null reason shows as an empty string.
            val text = if ("3" == category) {
                data.saleDownReason ?: ""
            } else {
                data.rejectReason ?: ""
            }
            vh.tvReason.text = text
        }

        val vh2 = viewHolder.getBindingOrNull<ItemCradImgBinding>()
        if (vh2 != null) {
            val data = model as AssetsBean
            // The image card uses loadThumbnail rather than loadImage, and pic_def is given for
            // both drawable arguments.
            ImageLoader.loadThumbnail(
                vh2.imgCover,
                data.thumbUrl,
                R.drawable.pic_def,
                R.drawable.pic_def,
            )
        }
    }
}
