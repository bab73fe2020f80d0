/*
 * Binds one cell of a staggered gallery grid that mixes asset cards with HeadBean rows. Each bind
 * sets the cell's span, then tries the view as an image card (ItemCradImgBinding) and otherwise as
 * a hidden-items notice (DelDataTipsBinding). The binding it finds is cached in holder.d, so later
 * binds skip reflection.
 */
package app.creation

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.AppLogger
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.databinding.DelDataTipsBinding
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.yqmvvm.R.id.tag_bind_token
import com.yq0101.yqmvvm.R.id.tag_image_url
import com.yq0101.yqmvvm.R.id.tag_target_image_url
import image.ImageLoader
import functions.UnaryCallback
import java.lang.reflect.InvocationTargetException

class MergeCardBinder(
    val isOfficial: Boolean?,
    val fragment: GalleryChildFragment,
) : UnaryCallback {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as BindingAdapter.BindingViewHolder
        val item: Any? = holder.d()
        val params = holder.itemView.layoutParams
        // String and HeadBean rows span every column and all other rows take one. The params are
        // only rewritten when the flag changes, so a recycled cell that already has the right span
        // causes no extra layout request.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            val shouldSpan = (item is String) || (item is HeadBean)
            if (params.isFullSpan != shouldSpan) {
                params.isFullSpan = shouldSpan
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.marginStart = 0
                holder.itemView.layoutParams = params
            }
        }
        // 已有 binding 时直接复用，否则通过反射调用 bind 创建
        val cardBinding = holder.d
        // If the cached binding is a DelDataTipsBinding, this cast gives null and the card block
        // is skipped. A generated bind throws on a view lacking the card's ids; that arrives as
        // InvocationTargetException and leaves the cache empty for the tips attempt below.
        val imgBinding: ItemCradImgBinding? = if (cardBinding == null) {
            try {
                val method = ItemCradImgBinding::class.java
                    .getMethod("bind", View::class.java)
                (method.invoke(null, holder.itemView) as? ItemCradImgBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cardBinding as? ItemCradImgBinding
        }
        imgBinding?.let { binding ->
            val bean = item as AssetsBean
            val imageView = binding.imgCover
            val imgLp = imageView.layoutParams as ConstraintLayout.LayoutParams
            // Only portrait assets with known sizes keep their shape, capped at 1:2. For example,
            // 300x500 gives "300:500" and 300x900 gives "1:2" because 900 > 600. Landscape, square
            // or zero-sized assets give "1:1".
            val ratio = if (bean.originWidth > 0 && bean.originHeight > 0 && bean.originWidth < bean.originHeight) {
                if (bean.originHeight > bean.originWidth * 2) "1:2" else "${bean.originWidth}:${bean.originHeight}"
            } else {
                "1:1"
            }
            val targetImageUrl = bean.thumbUrl
            val bindToken: Any = Any()
            imageView.setTag(tag_bind_token, bindToken)
            imageView.setTag(tag_target_image_url, targetImageUrl)
            // When the ratio changes, the cover is reset to the placeholder and the thumbnail load
            // is posted with a fresh token and the target URL, so it runs on a later turn of the
            // UI thread after this bind returns. An unchanged ratio loads directly.
            if (imgLp.dimensionRatio != ratio) {
                imgLp.dimensionRatio = ratio
                imageView.layoutParams = imgLp
                // 先清理图片地址对应的 tag
                imageView.setTag(tag_image_url, null)
                com.bumptech.glide.c_2.e(imageView.context).l(imageView)
                imageView.setImageResource(R.drawable.pic_def)
                imageView.post(ThumbLoadTask(binding, bindToken, targetImageUrl.orEmpty()))
            } else {
                AppLogger.log(targetImageUrl, "---缩略图-同步加载---creationGalleryAdapter--", 2)
                ImageLoader.load(imageView, targetImageUrl, R.drawable.pic_def, R.drawable.pic_def)
            }

            binding.gView.visibility = if (isOfficial == true) View.VISIBLE else View.GONE
            binding.tvIsTop.visibility = if (bean.isTopAssets && isOfficial == true) View.VISIBLE else View.GONE

            binding.tvType.text = bean.categoryName

            // 点赞数、下载量
            binding.tvLikeNum.text = com.bumptech.glide.e.D(bean.likeCount)
            binding.tvDownNum.text = com.bumptech.glide.e.D(bean.downloadCount)
        }

        val tipsBinding = holder.d
        // A holder already cached as a card binding yields null here, so the tips block runs only
        // for rows whose view binds as DelDataTipsBinding, and such rows must hold a HeadBean.
        val ddb: DelDataTipsBinding? = if (tipsBinding == null) {
            try {
                val method = DelDataTipsBinding::class.java
                    .getMethod("bind", View::class.java)
                (method.invoke(null, holder.itemView) as? DelDataTipsBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            tipsBinding as? DelDataTipsBinding
        }

        ddb?.let {
            val b = item as HeadBean
            val tips = com.bumptech.glide.g.A(R.string.del_assets_num_tips, b.hiddenTotal)
            it.tvTips.text = tips
            com.bumptech.glide.f_2.e(it.tvClear, DeleteAllClickListener(fragment))
        }

        return Unit
    }
}
