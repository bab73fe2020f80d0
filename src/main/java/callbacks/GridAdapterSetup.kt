package callbacks

import androidx.recyclerview.widget.RecyclerView
import app.creation.AssetClickHandler
import app.creation.AssetsCardBinder
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.fragment.creative.AuditChildFragment

/**
 * Adapter set-up for the grid lists of a creative-space fragment. Kind 4: the audit grid (tabs
 * "0" and "1") — asset cards bound for the fragment's audit tab, a tap opens the asset's detail.
 */
class GridAdapterSetup(private val fragment: Any, private val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Kind 4 is the only grid set up through this class.
        val audit = fragment as AuditChildFragment
        adapter.addType<AssetsBean>(R.layout.item_crad_img)
        // The target id is read once, at set-up time, not on each bind.
        adapter.onBind(AssetsCardBinder(audit.targetId))
        adapter.onClick(R.id.root, block = AssetClickHandler(audit))
    }
}
