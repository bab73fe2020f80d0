/*
 * Opens the asset detail flow from a click inside a merge's child list. It reads the AssetsBean on
 * the clicked holder and the page id, order index and sort from the fragment's
 * CreativeSpaceViewModel. It copies the list data taken from the fragment's recycler view, then
 * hands everything to Logger.start as StartAssetsThumbnailParams.
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.FragmentMergeChildRecyclerviewBinding
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import app.ext.AppLogger
import app.ui.callbacks.StartAssetsThumbnailParams
import navigation.Logger
import functions.BinaryCallback
import app.lang.UnitValue
class AssetClickHandler2(private val h: MergeChildFragment) : BinaryCallback {
    override fun invoke(first: Any?, second: Any?): Any? {
        // The first argument must be a BindingViewHolder and the second a Number; any other type
        // throws ClassCastException.
        val bindingViewHolder = first as BindingAdapter.BindingViewHolder
        (second as Number).toInt()
        val assetUrl = bindingViewHolder.d() as AssetsBean
        bindingViewHolder.c()
        AppLogger.log("-AssetsDetailActivity.start----${h.userId}", "--targetUserId-", 2)
        // Each of these reads casts getViewModel() again, so the fragment's view model must be a
        // CreativeSpaceViewModel or the click throws.
        val id = (h.getViewModel() as CreativeSpaceViewModel).pageId
        val orderIndex = (h.getViewModel() as CreativeSpaceViewModel).orderIndex
        val sort = (h.getViewModel() as CreativeSpaceViewModel).sort
        // A null value stays null in the params, not an empty list. A non-null one is copied into
        // a new ArrayList below, so the params keep their own list instance.
        val assets = com.bumptech.glide.e.F((h.getBinding() as FragmentMergeChildRecyclerviewBinding).rv).q
        // Null ids and names are replaced by empty strings; the detail screen pages through the
        // merge's assets (isMerge, collectionId).
        val params =
            StartAssetsThumbnailParams(
                assetUrl.id ?: "",
                h.fromTo,
                id,
                orderIndex,
                sort,
                assets?.let { ArrayList(it) } as ArrayList<Map<String, Any?>>?,
                h.userId ?: "",
                title = h.title,
                isMerge = true,
                collectionId = h.mergeId ?: "",
                category = h.typeId.toString(),
                fileType = h.selectedKey,
                sortType = h.sortOrder,
            )
        Logger.start(params)
        return UnitValue.INSTANCE
    }
}
