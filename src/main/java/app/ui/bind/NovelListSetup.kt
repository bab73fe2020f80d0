/*
 * Configures the collection list adapter. NovelResponse and HeadBean rows get their own type
 * binders, adapter.d is set from l(...) with the query, retry action and image loader, and
 * root-view clicks go to ItemClickHandler. The query Ref is shared by all of them.
 */
package app.ui.bind

import androidx.lifecycle.l
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import app.data.upload.DispatchingLambda
import app.data.upload.IdLambda
import kotlin.jvm.internal.Ref

/**
 * recyclerView is stored separately from rv and handed to ItemClickHandler, which needs it for
 * removing rows.
 */
class NovelListSetup(private val query: Ref.ObjectRef<String>,private val onRetry: () -> Unit,private val requestManager: RequestManager,private val fragmentTag: String,private val recyclerView: RecyclerView) : (BindingAdapter, RecyclerView) -> Unit {
  override operator fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
          adapter.addType<NovelResponse>(DispatchingLambda(query, 8))
        adapter.addType<HeadBean>(IdLambda(9))
          adapter.d = l(query, onRetry, requestManager)
          // Only R.id.root is registered for clicks, so taps elsewhere in a row are not routed to
          // the handler.
          adapter.n(intArrayOf(R.id.root), ItemClickHandler(query, fragmentTag, recyclerView))
  }
}
