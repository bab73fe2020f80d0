/*
 * Binds one AssetsBean card row in the asset editor: it obtains an ItemEditCradImgBinding for the
 * holder's item view, then fills the cover image, top marker, category and checkbox from the bean.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import app.image.ImageLoader
import java.lang.reflect.InvocationTargetException

class EditCardImgBinder3 : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
val data= holder.d<Any?>()
        // bind the item view lazily and cache the binding on the holder
        val viewBinding = holder.d
        val binding = if (viewBinding == null) {
            try {
                // The generated static bind(View) is looked up by reflection; if it throws, the
                // row stays unbound and nothing below runs.
                val bound = ItemEditCradImgBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemEditCradImgBinding
                holder.d = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding as? ItemEditCradImgBinding
        }
        if (binding != null) {
            (data as AssetsBean).run {
                // Every bind resets the bean's itemOrientationDrag to 0, so the model itself
                // changes each time the row is redrawn.
                itemOrientationDrag = 0
                with(binding){
                    ImageLoader.load(imgCover, thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
                    // Top assets get the _333 background and a visible tvIsTop label; all others
                    // get white with the label hidden.
                    root.setBackgroundColor(com.bumptech.glide.g.u(if (isTopAssets) R.color._333 else R.color.white))
                    tvIsTop.isVisible=isTopAssets
                    tvType.text=categoryName
                    cbSel.isChecked=checked
                }
            }
        }

    }
}
