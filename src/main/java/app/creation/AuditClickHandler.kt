/*
 * Handles a click on an audit row by reading its AssetsBean from the holder and opening that
 * asset's detail through the fragment.
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.fragment.creative.AuditChildFragment

class AuditClickHandler(val fragment: AuditChildFragment) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val holder = arg1 as BindingAdapter.BindingViewHolder
        val pos = (arg2 as Number).toInt()
        // The cast throws when the row's model is not an AssetsBean.
        val item = holder.d() as AssetsBean
        val deletePos = holder.c()
        fragment.openAssetDetail(item)
        return Unit
    }
}
