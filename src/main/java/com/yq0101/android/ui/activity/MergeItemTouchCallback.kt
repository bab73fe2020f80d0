/*
 * On each drag step, sends the list's full id order to the view model as a batch request. It then
 * re-applies checks by id, because the moved models now sit at new positions, and shows a debug
 * toast of the order sent.
 */
package com.yq0101.android.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.BatchRequest
import app.ext.JsonUtils
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import androidx.compose.runtime.composer.gapbuffer.a_2 as CallbackDispatcher
import androidx.savedstate.serialization.a_2 as SwitchFunction
import com.bumptech.glide.BindingUtils
import com.yq0101.yqmvvm.core.data.requestInViewModel
import toast.ToastUtils

class MergeItemTouchCallback(
    private val recyclerView: RecyclerView,
    private val activity: CreationEditMergeActivity,
) : DefaultItemTouchCallback() {

    override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        // The adapter's own move runs first, so the order sent and the checks re-applied by
        // position follow this drag step.
        super.onDrag(source, target)

        val dataList = arrayListOf<String>()

        val adapter = recyclerView.adapter as BindingAdapter
        // The casts require the adapter to be a BindingAdapter and every model to be a MergeBean;
        // a null id is added as the text "null".
        adapter.models?.forEach { model ->
            dataList.add((model as MergeBean).id.toString())
        }

        val data = activity.viewModel.requestInViewModel(BatchRequest(dataList, 2))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = SwitchFunction(18)
        data.observe(activity, LiveDataObserver(0, CallbackDispatcher(callbacks, 7)))

        // Keeps CreationEditMergeActivity.updateSelectedNum from rebuilding selectedIds while the
        // checks are cleared and re-applied.
        activity.isUpdatingSelection = true
        BindingUtils.getBindingAdapter(activity.binding.rv).apply {
            // Clearing first and setting model.checked both ways makes each item's check match
            // selectedIds exactly.
            clearChecked()
            models?.forEachIndexed { position, model ->
                if (model is MergeBean) {
                    val shouldCheck = model.id in activity.selectedIds
                    model.checked = shouldCheck
                    if (shouldCheck) setChecked(position, true)
                }
            }
        }
        activity.isUpdatingSelection = false

        ToastUtils.showDebugToast("BRV_Drag--当前数据: ${JsonUtils.toJson2(dataList)}")
    }
}
