package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import image.load

/**
 * Binds an asset card of the add-assets-to-merge list: cover, type name, the top label (with a
 * dark background for top assets) and the check box; the card can be dragged in any direction.
 */
class AddAssetsItemListener : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<AssetsBean>()
        // Rows bound to another layout are skipped, before any change to the model.
        val binding = holder.getBindingOrNull<ItemEditCradImgBinding>() ?: return
        // Set on every bind, so each card keeps its drag directions after recycling.
        data.itemOrientationDrag = 15
        binding.imgCover.load(data.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
        // Both branches set a color, so a recycled card never keeps a top card's dark background.
        binding.root.setBackgroundColor(com.bumptech.glide.g.u(if (data.isTopAssets) R.color._333 else R.color.white))
        binding.tvIsTop.visibility = if (data.isTopAssets) View.VISIBLE else View.GONE
        binding.tvType.text = data.categoryName
        // Reads the model's checked flag, so the check box follows the model after recycling.
        binding.cbSel.isChecked = data.checked
    }
}
