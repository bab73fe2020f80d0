/*
 * Configures a BindingAdapter for IpResponse rows. It registers a layout provider chosen by
 * showCover, assigns adapter.d from e(...) with the shared query and selection references, and
 * attaches one IpSelectClickHandler to the cover image and the root view.
 */
package app.ui.bind

import androidx.navigation.internal.e
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpResponse
import kotlin.jvm.internal.Ref

/**
 * query and selectedIndex are mutable Ref holders passed by reference, so e(...) and the click
 * handler read and write the same selection state.
 */
class BookListSetup(private val showCover: Boolean,private val requestManager: RequestManager, private val reverseOrder: Boolean,private val query: Ref.ObjectRef<String>,private val selectedIndex: Ref.IntRef,private val callback: (Any?) -> Unit) : (BindingAdapter, RecyclerView) -> Unit {
  override operator fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
          adapter.addType<IpResponse>(IpLayoutTypeProvider(showCover))
          adapter.d = e(adapter, requestManager, reverseOrder, query, selectedIndex)
          adapter.n(
            intArrayOf(R.id.imgCover, R.id.root),
            IpSelectClickHandler(reverseOrder, selectedIndex, query, callback)
          )
  }
}
