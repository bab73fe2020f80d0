/*
 * Handles a click on an asset row: it takes the row's AssetsBean from the clicked holder, logs the
 * fragment's target user id, and starts the asset detail screen through AssetsDetailLauncher. The
 * parameter object combines the fragment's own fields, the query state held by its
 * CreativeSpaceViewModel, and a copy of the recycler view's current row list.
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import app.ext.AppLogger
import app.ui.callbacks.StartAssetsThumbnailParams
import navigation.Logger as AssetsDetailLauncher
import functions.BinaryCallback

class AssetItemClickHandler(
    val fragment: GalleryChildFragment,
) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val itemView = p1 as BindingAdapter.BindingViewHolder
        (p2 as Number).toInt()
        val bean = itemView.d<AssetsBean>()
        itemView.c()
        // 进入资源详情页
        AppLogger.log("-AssetsDetailActivity.start----" + fragment.targetUserId, "--targetUserId-", 2)
        // The view model is cast to CreativeSpaceViewModel on each read, so a fragment holding
        // another view model type fails here with ClassCastException. A bean without an id is sent
        // as an empty string.
        AssetsDetailLauncher.start(
            StartAssetsThumbnailParams(
                bean.id ?: "",
                fragment.fromTo,
                (fragment.viewModel as CreativeSpaceViewModel).userId,
                (fragment.viewModel as CreativeSpaceViewModel).keyword,
                (fragment.viewModel as CreativeSpaceViewModel).sortType,
                // The params name the list's rows as maps; the adapter's own models are passed as they are.
                com.bumptech.glide.e.F((fragment.binding as IncludeRecyclerviewBinding).recyclerView).q
                    ?.let { ArrayList(it) } as ArrayList<Map<String, Any?>>?,
                fragment.targetUserId ?: "",
                title = com.bumptech.glide.g.z(R.string.detail),
                category = fragment.typeId ?: "",
                collectOrLikeType = fragment.collectOrLikeType,
            )
        )
        return Unit
    }
}
