package setup

import androidx.recyclerview.widget.RecyclerView
import app.data.upload.DispatchingLambda
import com.drake.brv.BindingAdapter

/**
 * A list set-up block for `e.h0` (BindingAdapter.setup): it runs the [DispatchingLambda] of the
 * same owner and kind (e.g. kind 19, the catalog episode list of a CatalogFragment) on the
 * adapter and its RecyclerView.
 */
class SetupBlock(owner: Any?, kind: Int) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Built once, so every invoke reuses the same dispatching lambda.
     */
    private val block = DispatchingLambda(owner, kind)

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        block(adapter, recyclerView)
    }
}
