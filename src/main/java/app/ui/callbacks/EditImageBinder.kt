/*
 * Binds one editable image card. The model is cast to AssetsBean and its thumbnail is loaded with
 * pic_def as both placeholder and error image. Top assets get a dark background and a visible top
 * tag, and the checkbox mirrors the bean's checked state.
 */
package app.ui.callbacks

import com.bumptech.glide.ResourceUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import image.ImageLoader

class EditImageBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any>()
        val binding = holder.getBindingOrNull<ItemEditCradImgBinding>()
        if (binding != null) {
            // The cast throws if the row's model is not an AssetsBean; it runs only once the
            // binding has matched.
            val bean = item as AssetsBean
            // This field on the bean is overwritten with 15 on every bind.
            bean.itemOrientationDrag = 15
            ImageLoader.loadImage(
                binding.imgCover,
                bean.thumbUrl,
                R.drawable.pic_def,
                R.drawable.pic_def
            )
            binding.root.setBackgroundColor(
                ResourceUtils.getColor(if (bean.isTopAssets) R.color._333 else R.color.white)
            )
            binding.tvIsTop.setVisibility(if (bean.isTopAssets) android.view.View.VISIBLE else android.view.View.GONE)
            binding.tvType.text = bean.categoryName
            binding.cbSel.isChecked = bean.checked
        }
    }
}
