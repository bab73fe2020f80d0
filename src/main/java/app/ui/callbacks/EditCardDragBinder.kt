/*
 * Binds one AssetsBean row to its ItemEditCradImgBinding: cover image, background and top label
 * from isTopAssets, category name and checkbox. On a holder's first bind the binding is made by
 * calling the static bind(View) through reflection, then stored in vh.d for later binds. It
 * matches EditCardImgBinder2 except that it sets itemOrientationDrag to 15 instead of 0.
 */
package app.ui.callbacks

import android.view.View
import androidx.viewbinding.ViewBinding
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import image.ImageLoader
import java.lang.reflect.InvocationTargetException

class EditCardDragBinder : UnaryCallback {

    override fun invoke(p1: Any?) {
        val vh = p1 as BindingAdapter.BindingViewHolder
        val any: Any? = vh.d()
        val cached: ViewBinding? = vh.d
        val b: ItemEditCradImgBinding? = if (cached == null) {
            try {
                // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
                val bound = ItemEditCradImgBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, vh.itemView) as? ItemEditCradImgBinding
                // A null result is stored too, so the reflective bind is tried again on the
                // holder's next bind. A cached binding of another type gives null, and the row is
                // left as is.
                vh.d = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemEditCradImgBinding
        }
        if (b != null) {
            // The item is cast to AssetsBean only after a binding exists.
            val assets = any as AssetsBean
            // 拖动方向标志
            assets.itemOrientationDrag = 15
            ImageLoader.load(
                b.imgCover,
                assets.thumbUrl,
                R.drawable.pic_def,
                R.drawable.pic_def
            )
            b.root.setBackgroundColor(
                com.bumptech.glide.g.u(
                    if (assets.isTopAssets) {
                        R.color._333
                    } else {
                        R.color.white
                    }
                )
            )
            // Each view is set on every bind, whether visible or gone, so a recycled holder keeps
            // nothing from its previous item.
            b.tvIsTop.visibility = if (assets.isTopAssets) View.VISIBLE else View.GONE
            b.tvType.text = assets.categoryName
            b.cbSel.isChecked = assets.checked
        }
    }
}
