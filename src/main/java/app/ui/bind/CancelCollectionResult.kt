/*
 * Handles the Intent result after a GhostFragment-hosted screen returns. On a cancel-collection
 * result it drops the clicked row, but only in the collection tab, and then it always detaches the
 * ghost fragment.
 */
package app.ui.bind

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.yqmvvm.ext.util.intent.GhostFragment

class CancelCollectionResult(private val fragmentManager: FragmentManager,private val ghostFragment: GhostFragment,private val fragmentTag: String,private val recyclerView: RecyclerView, private val holder: BindingAdapter.BindingViewHolder) : (Intent?) -> Unit {
  override operator fun invoke(intent: Intent?) {
          if (intent?.getBooleanExtra("isCancelCollection", false) == true) {
            // Other tags ignore the cancel flag, so their lists keep the row.
            if (fragmentTag == "CollectionChildFragment") {
              NovelListBinder.removeCancelledItem(intent, recyclerView, holder)
            }
          }
          // This runs for every result, including a null intent, so the ghost fragment never
          // lingers. commitAllowingStateLoss keeps the commit from throwing if state was already
          // saved.
          fragmentManager.beginTransaction()
            .remove(ghostFragment)
            .commitAllowingStateLoss()
  }
}
