/*
 * Fills one image row from its AssetsBean: the thumbnail with a default picture, a dark background
 * and a visible tag for top assets, the category name, and the checked state.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import image.load

class EditCardImgBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p0: BindingAdapter.BindingViewHolder) {
        val data = p0.getModel<AssetsBean>()
        // If the holder has no binding of this type, the whole block is skipped and the model is
        // left unchanged.
        val binding = p0.getBindingOrNull<ItemEditCradImgBinding>()
        binding?.apply {
            // Every bind writes this drag value onto the model before the views are filled.
            data.itemOrientationDrag = 15
            imgCover.load(data.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
            root.setBackgroundColor(com.bumptech.glide.g.u(if (data.isTopAssets) R.color._333 else R.color.white))
            tvIsTop.visibility = if (data.isTopAssets) View.VISIBLE else View.GONE
            tvType.text = data.categoryName
            cbSel.isChecked = data.checked
        }
    }
}
