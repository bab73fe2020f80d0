/*
 * Click callback for asset rows: casts the holder's d() result to AssetsBean, calls c() on the
 * holder, then has the fragment open that asset's detail.
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.fragment.creative.AuditChildFragment

class AssetClickHandler(private val fragment: AuditChildFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = holder.d() as AssetsBean
        holder.c()
        fragment.openAssetDetail(data)
    }
}
