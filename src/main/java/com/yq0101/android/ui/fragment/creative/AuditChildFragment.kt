/*
 * Shows one audit list inside a pull-to-refresh RecyclerView, choosing the layout from the "tId"
 * argument that initData reads. initData stores tId and title, attaches the two refresh listeners,
 * builds either a three-column grid (tId "0" or "1") or a divided vertical list, and wires
 * actionView's click handler. loadData(refresh) asks CreativeSpaceViewModel for the audit list and
 * observes the result through a CallbackHolder whose success handler is PageLoadCallback.
 * openAssetDetail packs the clicked item's id, the viewModel's cursor fields and the list's models
 * into StartAssetsThumbnailParams and passes them to Logger.start.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import callbacks.GridAdapterSetup
import app.ui.callbacks.PageLoadCallback
import app.ui.callbacks.StartAssetsThumbnailParams
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import com.yq0101.yqmvvm.widget.alpha.UITextView
import app.creation.AdapterSetupHandler
import app.creation.AuditFragmentClickHandler
import creation.RefreshListener
import defaults.DefaultCallback
import navigation.Logger
import handler.RecyclerHelper
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class AuditChildFragment : BaseFragment<CreativeSpaceViewModel, IncludeRecyclerviewBinding>() {
    override fun loadData() {
        binding.refresh.j()
    }

    override fun onReload() {
        binding.refresh.j()
    }

    var targetId: String = ""
    /**
     * Must be assigned before initData runs, because initData attaches AuditFragmentClickHandler
     * only when this is non-null.
     */
    var actionView: UITextView? = null
    val selectedItems = arrayListOf<Any>()


    var title: String = ""

    fun loadData(refresh: Boolean) {
        // A targetId of "3" is cleared for good, not only for this request: with tId "3" the call
        // becomes getAuditList("", "1", refresh), and later calls and openAssetDetail also see "".
        // The second argument is "1" only for an empty targetId and "0" otherwise.
        if (targetId == "3") {
            targetId = ""
        }

        val data = viewModel.getAuditList(targetId, if (targetId.isEmpty()) "1" else "0", refresh)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = PageLoadCallback(this, refresh, 4)
        val handler = a_2(callbacks, 7)
        // The owner is the fragment itself rather than viewLifecycleOwner, and each call registers
        // another observer on the LiveData that getAuditList returns.
        data.observe(this, LiveDataObserver(0, handler))

    }

    var itemCallback: (Any?, Any?) -> Any? = DefaultCallback(16)

    override fun initData(savedInstanceState: Bundle?) {
        targetId = arguments?.getString("tId", "") ?: ""
        title = arguments?.getString("title", "") ?: ""

        with(d) {
            binding.refresh.J { RefreshListener(this@AuditChildFragment, 0).invoke(binding.refresh) }
            binding.refresh.B { RefreshListener(this@AuditChildFragment, 1).invoke(binding.refresh) }
        }

        // Only "0" and "1" get the grid, and every other value gets the divided linear list,
        // including "" and a "3" that loadData has not yet cleared.
        if (targetId != "0" && targetId != "1") {
            val recyclerView = binding.recyclerView
            RecyclerHelper.linear(recyclerView)
            val decoration = DefaultDecoration(recyclerView.context)
            decoration.orientation = DividerOrientation.VERTICAL
            decoration.setDivider(12, true)
            recyclerView.addItemDecoration(decoration)
            e.h0(recyclerView) { rv -> AdapterSetupHandler(targetId, this@AuditChildFragment, 0).invoke(this, rv) }
        } else {
            val recyclerView = binding.recyclerView
            RecyclerHelper.grid(recyclerView, 3)
            RecyclerHelper.spacing(recyclerView, h.k(8))
            e.h0(recyclerView, GridAdapterSetup(this, 4))
        }
        actionView?.let { f_2.e(it, AuditFragmentClickHandler(this, 0)) }

    }

    fun openAssetDetail(data: AssetsBean) {
        // The cursor fields are read from the viewModel at click time. The models are copied into
        // a new ArrayList, or are null when q is null.
        val StartAssetsThumbnailParams = StartAssetsThumbnailParams(
            id = data.id ?: "",
            fromTo = "AuditActivity",

            /*分页参数*/
            cursorId = viewModel.cursorId,
            cursorSort = viewModel.cursorSort,
            cursorIsTop = viewModel.cursorIsTop,
            // The params name the list's rows as maps; the adapter's own models are passed as they are.
            models = e.F(binding.recyclerView).q?.let { ArrayList(it) } as ArrayList<Map<String, Any?>>?,

            auditTypeId = targetId,  /*审核状态*/
            title = title

        )
        Logger.start(StartAssetsThumbnailParams)
    }


}
