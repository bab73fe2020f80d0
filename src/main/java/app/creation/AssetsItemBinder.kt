/*
 * Binds one cell of a staggered grid that mixes asset cards with full-width header rows. It first
 * sets the item's span from the model type, then fills whichever binding the holder resolves to.
 * For asset cards, the cover's aspect ratio is settled before the image loads. When the ratio
 * changes, the old image is cleared, a placeholder is shown and loading is posted for later with a
 * fresh per-bind token and the target URL. Otherwise the thumbnail loads at once.
 */
package app.creation

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.databinding.DelDataTipsBinding
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.yqmvvm.R as YqmvvmR
import functions.UnaryCallback
import image.ImageLoader
import app.ext.AppLogger
import app.lang.UnitValue
import java.lang.reflect.InvocationTargetException

class AssetsItemBinder(private val collectionDeleteBoole: Boolean?) : UnaryCallback {
    override fun invoke(it: Any?): Any? {
        val holder = it as BindingAdapter.BindingViewHolder
        val model = holder.d()
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Strings and HeadBean rows span every column; anything else, including AssetsBean,
            // takes a single column.
            val isFullSpan = model is String || model is HeadBean
            // Layout params are reassigned only when the flag actually differs, so rebinding an
            // unchanged cell does not request a new layout.
            if (lp.isFullSpan != isFullSpan) {
                lp.isFullSpan = isFullSpan
                // 切换全宽时把 width 设为满屏
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.marginStart = 0
                holder.itemView.layoutParams = lp
            }
        }

        // Returns null when the holder already caches another binding type, as header rows do, so
        // this block is skipped for them.
        val itemImgBinding = holder.bindingOrNull<ItemCradImgBinding>()
        itemImgBinding?.apply {
            // Any holder bound as ItemCradImgBinding must carry an AssetsBean or this cast throws.
            model as AssetsBean
            val iv = imgCover
            val params = iv.layoutParams as ConstraintLayout.LayoutParams

            // 1) 先决定比例
            val ratio = if (model.originWidth > 0 && model.originHeight > 0 && model.originWidth < model.originHeight) {
                if (model.originHeight > model.originWidth * 2) "1:2"
                else "${model.originWidth}:${model.originHeight}"
            } else "1:1"

            val thumb = model.thumbUrl


            // 3) 每次绑定用一个新 token，并把本次目标 URL 放到 tag
            val token = Any()
            iv.setTag(YqmvvmR.id.tag_bind_token, token)
            iv.setTag(YqmvvmR.id.tag_target_image_url, thumb)
            // 3) 只有当比例真的变化时才改
            var needDecodeOnMain = false
            if (params.dimensionRatio != ratio) {
                params.dimensionRatio = ratio
                iv.layoutParams = params
                needDecodeOnMain = true
            }

            // A changed ratio means the view is measured again, so the load is posted to the
            // view's queue instead of running during this bind.
            if (needDecodeOnMain) {
                // 重置旧目标并占位
                iv.setTag(YqmvvmR.id.tag_image_url, null)// 清除已加载图片地址的标签
                com.bumptech.glide.c_2.e(iv.context).l(iv)
                iv.setImageResource(R.drawable.pic_def)// 设置占位图
                // thumb.orEmpty() turns a null URL into an empty string for the posted load, while
                // the immediate branch below passes thumb unchanged.
                iv.post(ThumbnailDelayLoader(this, token, thumb.orEmpty()))
            } else {
                // 比例已稳定：直接加载
                AppLogger.log(thumb, "---缩略图-同步加载---creationGalleryAdapter--", 2)
                ImageLoader.load(iv, thumb, R.drawable.pic_def, R.drawable.pic_def)
            }

            // Only a collectionDeleteBoole of exactly true shows gView and allows the pinned
            // badge; null and false both hide them.
            gView.visibility = if (collectionDeleteBoole == true) View.VISIBLE else View.GONE

            // 显示置顶标志
            tvIsTop.visibility = if (model.isTopAssets && collectionDeleteBoole == true) View.VISIBLE else View.GONE

            tvType.text = model.categoryName
            tvLikeNum.text = com.bumptech.glide.e.D(model.likeCount)
            tvDownNum.text = com.bumptech.glide.e.D(model.downloadCount)
        }

        val headBinding = holder.bindingOrNull<DelDataTipsBinding>()
        headBinding?.apply {
            model as HeadBean
            // Header rows show the hidden-asset count from HeadBean, and tvClear is given an
            // EmptyViewClick, whose invoke does nothing but cast.
            tvTips.text = com.bumptech.glide.g.A(R.string.del_assets_num_tips, model.hiddenTotal)
            com.bumptech.glide.f_2.e(tvClear, EmptyViewClick())
        }

        return UnitValue.INSTANCE
    }
}

// 复用已缓存的 ViewBinding，没有时通过反射调用 bind(View) 创建并缓存
private inline fun <reified B : ViewBinding> BindingAdapter.BindingViewHolder.bindingOrNull(): B? {
    val current = d
    // as? B yields null when a binding of another type is already cached, so each holder keeps the
    // first binding it got.
    if (current != null) return current as? B
    // An exception thrown inside bind() is caught and returns null without caching anything.
    return try {
        val bound = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B
        d = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}
