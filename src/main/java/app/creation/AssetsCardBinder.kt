/*
 * Binds an asset card in a staggered grid, where String items span the full width and all other
 * items are treated as AssetsBean. The item view is bound once, trying the vertical card binding
 * first and the image card binding second. Whichever binding succeeds is stored in holder.d and
 * read back on later binds. The vertical card shows a cover plus a reason text chosen by category,
 * and the image card shows only the cover.
 */
package app.creation

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.databinding.ItemCradVerticalBinding
import image.ImageLoader
import java.lang.reflect.InvocationTargetException

class AssetsCardBinder(private val category: String) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.d()
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            val fullSpan = item is String
            // Layout params are rewritten only when the span flag changes, because assigning
            // itemView.layoutParams requests a new layout; a change also sets width to -1 and
            // clears the start margin.
            if (params.isFullSpan != fullSpan) {
                params.isFullSpan = fullSpan
                params.width = -1
                params.marginStart = 0
                holder.itemView.layoutParams = params
            }
        }
        // Reuse the cached binding, or bind the item view once via reflection
        val currentBinding = holder.d
        val verticalBinding = if (currentBinding == null) {
            try {
                val bound = ItemCradVerticalBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemCradVerticalBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                // A generated bind throws when the view lacks a view its layout requires, and
                // reflection wraps that in InvocationTargetException. Returning null leaves
                // holder.d empty, so the image binding is tried next.
                null
            }
        } else {
            currentBinding as? ItemCradVerticalBinding
        }
        verticalBinding?.apply {
            val assetsBean = item as AssetsBean
            ImageLoader.loadCoverImage(imgCover, assetsBean.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
            // For example, category "3" shows saleDownReason and any other category shows
            // rejectReason; a null reason shows as empty text.
            tvReason.text = if ("3" == category) {
                (assetsBean.saleDownReason ?: "")
            } else {
                (assetsBean.rejectReason ?: "")
            }
        }
        // If the vertical binding was stored above, holder.d is non-null and the cast below yields
        // null, so for one view at most one of the two apply blocks runs.
        val nextBinding = holder.d
        val imgBinding = if (nextBinding == null) {
            try {
                val bound = ItemCradImgBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemCradImgBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            nextBinding as? ItemCradImgBinding
        }
        imgBinding?.apply {
            val assetsBean = item as AssetsBean
            ImageLoader.loadImage(imgCover, assetsBean.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
        }
    }
}
