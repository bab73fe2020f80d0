/*
 * Runs a three-step clear-records flow for an AuditChildFragment, and each step builds the handler
 * for the next one. Type 0 passes the localized title, message and button texts to a helper,
 * together with a type 1 handler. Type 1 sends a BatchRequest for the selected items and observes
 * the result, with a type 2 handler as the success callback. Every other type resets the selection
 * and reloads the list.
 */
package app.creation

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.BatchRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class AuditFragmentClickHandler(val fragment: AuditChildFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // Types 0 and 1 expect a View argument. Anything else throws ClassCastException at
                // this cast.
                it as View
                val activity = fragment.activity as BaseActivity<*, *>
                val title = fragment.getString(R.string.clear_the_records)
                val msg = fragment.getString(R.string.clear_current_list)
                val rightText = fragment.getString(R.string.confirm_del)
                val leftText = fragment.getString(R.string.cancel)
                // 确认后清空记录
                com.bumptech.glide.d.M(activity, title, msg, rightText, leftText, AuditFragmentClickHandler(fragment, 1), 368)
            }

            1 -> {
                it as View
                val model = fragment.viewModel as CreativeSpaceViewModel
                // The request is built from the current selection. The selection is emptied only
                // later, in the success step.
                val data = requestInViewModel(model, BatchRequest(fragment.selectedItems, 0))
                val callbacks = CallbackHolder()
                callbacks.onSuccess = AuditFragmentClickHandler(fragment, 2)
                val wrapper = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
                data.observe(fragment, LiveDataObserver(0, wrapper))
            }

            else -> {
                // The success step expects a String argument.
                it as String
                // 清空选中项
                fragment.selectedItems.clear()
                (fragment.binding as IncludeRecyclerviewBinding).pageRefresh.j()
                // The list is reloaded with true only after the selection is cleared.
                fragment.loadData(true)
            }
        }
    }
}
