package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ItemEditCradImgBinding
import ext.loadOpUrl

class AssetsItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val it = p1
        // Items bound with another layout (the list's "no more" row, a String) have no
        // ItemEditCradImgBinding and are skipped, before their model is read as a work.
        val itemB = it.getBindingOrNull<ItemEditCradImgBinding>() ?: return
        val item = it.getModel<AssetsBean>()
        item.apply {
            //可拖拽方向
            itemOrientationDrag = 15
            //item 上的封面
            itemB.imgCover.loadOpUrl(this.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
            //item 背景颜色
            itemB.root.setBackgroundColor(if (isTopAssets) com.bumptech.glide.g.u(R.color._333) else com.bumptech.glide.g.u(R.color.white)) //置顶的会有高亮背景色
            //是否置顶
            itemB.tvIsTop.visibility = if (isTopAssets.not()) View.GONE else View.VISIBLE
            //item 上的类型
            itemB.tvType.text = categoryName
            // The checkbox mirrors the model's checked flag so recycled views don't keep a stale
            // state.
            itemB.cbSel.isChecked = this.checked
        }
    }
}
