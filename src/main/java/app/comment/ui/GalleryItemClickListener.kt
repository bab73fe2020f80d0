/*
 * Handles clicks on gallery rows, acting only on the root view. It opens the merge detail through
 * MergeSelectionHelper with the current user id, the full list taken from the gallery
 * RecyclerView, the series relation member id, and the tapped item's id and title. Clicks on the
 * other registered ids fall through with no effect.
 */
package app.comment.ui

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment
import app.task.MergeSelectionHelper

/**
 * 画廊项点击监听器
 * 点击条目打开合集详情
 */
class GalleryItemClickListener(
    adapter: BindingAdapter,
    private val fragment: IpGalleryFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Rows must hold a MergeBean, because any other item makes this cast throw.
        val item = holder.d() as MergeBean
        val position = holder.c()
        
        if (viewId == R.id.root) {
            val vm = fragment.viewModel as IpViewModel
            val userId = vm.userId
            // The list must be an ArrayList; its element type is not checked by the cast, so a
            // wrong element type only fails later, when an element is used as a MergeBean.
            val list = com.bumptech.glide.e.F(fragment.binding.rv).q as ArrayList<MergeBean>
            // A missing relation id, item id or title is passed on as an empty string, never as
            // null.
            val relationId = fragment.mIpSeriesResponse.relationMemberId ?: ""
            val mergeId = item.id ?: ""
            val mergePkgName = item.title ?: ""
            
            MergeSelectionHelper.openMergeDetail(
                userId, "", "",
                "IpGalleryFragment", list,
                relationId, mergeId, mergePkgName, true
            )
        }
    }
}
