/*
 * Binds one AssetsBean row to its ItemEditCradImgBinding: cover image, background and top label
 * from isTopAssets, category name and checkbox. On a holder's first bind the binding comes from
 * the static bind(View) called by reflection, and it is kept in vh.d so later binds skip
 * reflection. It matches EditCardDragBinder except that itemOrientationDrag is set to 0, not 15.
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

class  EditCardImgBinder2 : UnaryCallback {


    override  operator fun invoke(p1: Any?){

        val vh = p1 as BindingAdapter.BindingViewHolder
        val any: Any? = vh.d()
        val cached: ViewBinding? = vh.d
        val b: ItemEditCradImgBinding? = if (cached == null) {
            try {
                // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
                val bound = ItemEditCradImgBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, vh.itemView) as? ItemEditCradImgBinding
                vh.d = bound
                bound
            } catch (e: InvocationTargetException) {
                // If bind throws, the row is left unbound. The null stored in vh.d makes the next
                // bind of this holder retry.
                null
            }
        } else {
            cached as? ItemEditCradImgBinding
        }
        if (b != null) {
            // The AssetsBean cast happens only once a binding is found.
            val assets = any as AssetsBean
            // 拖动方向标志
            assets.itemOrientationDrag = 0
            ImageLoader.load(
                b.imgCover,
                assets.thumbUrl,
                R.drawable.pic_def,
                R.drawable.pic_def
            )
            // The color resource is _333 for top assets and white for all others, and it goes
            // through g.u.
            b.root.setBackgroundColor(
                com.bumptech.glide.g.u(
                    if (assets.isTopAssets) {
                        R.color._333
                    } else {
                        R.color.white
                    }
                )
            )
            b.tvIsTop.visibility = if (assets.isTopAssets) View.VISIBLE else View.GONE
            b.tvType.text = assets.categoryName
            // All views are set on every bind, so a reused holder shows nothing from its last
            // item.
            b.cbSel.isChecked = assets.checked
        }
    }
}
