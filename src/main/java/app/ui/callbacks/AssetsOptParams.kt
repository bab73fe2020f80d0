package app.ui.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.yqmvvm.widget.alpha.UITextView

/**
 * One asset operation picked on the asset detail screen: what to do ([optType]) with which asset
 * ([bean]), the button it was picked with ([view]), the screen, and the two labels to update once
 * the operation is done ([countView], [tailView]).
 */
data class AssetsOptParams(
    @JvmField val optType: AssetsOptType,
    @JvmField val bean: AssetsBean,
    @JvmField val view: AppCompatTextView,
    @JvmField val activity: AssetsDetailActivity,
    @JvmField val countView: UITextView,
    @JvmField val tailView: AppCompatTextView,
) : () -> Unit {

    /**
     * The success step of the operation: a deleted asset leaves the list (the screen closes when
     * none is left); otherwise the asset's top state, the top button's text ([tailView]) and the
     * top badge ([countView]) follow the new state, as the detail screen's own buttons do.
     */
    override fun invoke() {
        if (optType == AssetsOptType.DEl) {
            val list = activity.assetsList
            // Removes the first element equal to the bean.
            list.remove(bean)
            if (list.isNotEmpty()) {
                // When the removed asset was last, the position moves to the new last page, e.g. 3
                // assets at index 2 leave 2, so the position becomes 1.
                activity.currentPosition =
                    if (activity.currentPosition >= list.size) (list.size - 1) else activity.currentPosition
                // The pager is redrawn before the jump, so the target page exists.
                activity.binding.vpConent.adapter?.notifyDataSetChanged()
                com.bumptech.glide.e.F(activity.binding.rv).u(list)
                // false: the jump to the page is not animated.
                activity.binding.vpConent.setCurrentItem(activity.currentPosition, false)
            } else {
                activity.finish()
            }
        } else {
            // isTop is kept as "1" or "0"; the label and badge below read isTopAssets after this
            // change.
            bean.isTop = if (optType == AssetsOptType.TOP) "1" else "0"
            tailView.text = activity.getString(if (bean.isTopAssets) R.string.cancel_top else R.string.top)
            // The badge shows only when the screen was opened from CreativeSpaceMainActivity.
            countView.visibility =
                if (bean.isTopAssets && activity.fromSource == "CreativeSpaceMainActivity") View.VISIBLE else View.GONE
        }
    }
}
