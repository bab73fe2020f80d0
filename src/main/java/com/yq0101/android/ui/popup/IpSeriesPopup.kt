/*
 * Shows a bottom sheet where the user picks an IP series from a searchable, paged list; the picked
 * item's id and name go to onCallBackClick and the sheet closes. onCreate binds the layout, sets
 * up the list with spaced dividers, and routes the search box, pull-to-refresh and load-more into
 * loadList, then runs the first load. loadList asks mViewModel for a page filtered by
 * searchKeyword, enableAsset and, only inside UploadCreativeActivity, the user's level flag, and
 * observes it on viewLifecycleOwner. setupRecyclerView then replaces or appends the items. selIpId
 * is passed into the list setup and updated on every pick.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.data.model.entity.ApiPagerResponse
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.d
import com.bumptech.glide.g
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.PopupIpSeriesListBinding
import com.yq0101.android.ui.activity.UploadCreativeActivity
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import ipseries.initListModule
import search.bindSearchWithClear
import session.AppContext
import state.observeState
import widget.linear

@SuppressLint("ViewConstructor")
class IpSeriesPopup(
    context: Context,
    val mViewModel: ReqBaseViewModel,
    var selIpId: String?,
    val viewLifecycleOwner: LifecycleOwner,
    val enableAsset: String?,
    val onCallBackClick: ((String, String) -> Unit)?
) : BottomPopupView(context) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Read by loadList on every request; the search box sets it, and a null result is stored as an
     * empty string.
     */
    var searchKeyword: String = ""

    /**
     * Assigned at the start of onCreate; loadList and setupRecyclerView read it, so they must not
     * run before onCreate.
     */
    internal lateinit var mBind: PopupIpSeriesListBinding

    override fun getImplLayoutId(): Int = R.layout.popup_ip_series_list

    /**
     * Caps the sheet at 80% of the screen height; for example, a 2400 px screen gives 1920 px.
     */
    override fun getMaxHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.8).toInt()
    }

    override fun show(): IpSeriesPopup {
        // Builds a new PopupInfo on each show, so any settings assigned earlier are replaced.
        this.popupInfo = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = null
            e = null
            j = null
            k = true
            n = false
            m = false
            i = false
            g = false
        }
        return super.show() as IpSeriesPopup
    }

    override fun onCreate() {
        mBind = PopupIpSeriesListBinding.bind(a.getChildAt(0))
        val recyclerView = mBind.recyclerView
        recyclerView.linear()
        val decoration = DefaultDecoration(recyclerView.context)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.divider = ColorDrawable(g.u(R.color.transparent))
        decoration.setDivider(12, true)
        recyclerView.addItemDecoration(decoration)
        // The second flag is true only when the host is UploadCreativeActivity, the same check
        // loadList uses. On a pick, selIpId is stored first, the callback gets empty strings in
        // place of a null id or name, and the sheet then closes.
        recyclerView.initListModule(true, context is UploadCreativeActivity, selIpId) { item, _ ->
            selIpId = item.id
            onCallBackClick?.invoke(item.id?:"", item.name?:"")
            dismiss()
        }

        mBind.searchBinding.searchEdit.backgroundTintList = ColorStateList.valueOf(g.u(R.color.white))
        //绑定搜索框与清空图标
        mBind.searchBinding.searchEdit.bindSearchWithClear(mBind.searchBinding.clearIcon) { result ->
            searchKeyword = result ?: ""
            loadList(true)
        }

        // Posted so that focus is requested after the current layout pass instead of during
        // onCreate.
        mBind.searchBinding.searchEdit.post { mBind.searchBinding.searchEdit.requestFocus() }

        mBind.refreshLayout.onRefresh { loadList(true) }
        mBind.refreshLayout.onLoadMore { loadList(false) }

        // Initial load with init = true, so the list starts from the first page.
        loadList(true)

        // Runs 300 ms later so the focus request posted above has already run; with SHOW_IMPLICIT
        // the system may decline to show the keyboard.
        mBind.searchBinding.searchEdit.postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBind.searchBinding.searchEdit, InputMethodManager.SHOW_IMPLICIT)
        }, 300)

    }

    /**
     * init = true fetches the first page and resets the page index; false fetches the next page.
     * Each call registers a new observer on viewLifecycleOwner.
     */
    fun loadList(init: Boolean) {
        // Outside UploadCreativeActivity isLevel4 stays null, so no level value goes to
        // getIpSeriesList.
        val isLevel4 = if(context is UploadCreativeActivity) {
            AppContext.instance.isLevel4()
        } else {
            null
        }
        mViewModel.getIpSeriesList(init, searchKeyword, isLevel4, enableAsset)
            .observeState(viewLifecycleOwner) {
                onSuccess = {
                    setupRecyclerView(mBind.recyclerView, mBind.refreshLayout, init, it)
                }
                // A failure on either the first page or a later page switches the refresh layout
                // to its error state.
                onError = {
                    mBind.refreshLayout.showError()
                }
            }
    }

    /** Puts the page [result] into the list: [init] replaces the items, otherwise the page is appended. */
    private fun setupRecyclerView(recyclerView: RecyclerView, refreshLayout: PageRefreshLayout, init: Boolean, result: Any?) {
        // A result that is not an ApiPagerResponse is dropped without changing the list.
        val page = result as? ApiPagerResponse<*> ?: return
        // The index goes back to startIndex before addData, so a search or refresh is treated as
        // the first page again.
        if (init) refreshLayout.index = refreshLayout.startIndex
        // page.hasMore() tells the layout whether another load-more may run.
        refreshLayout.addData(page.records, recyclerView.adapter as BindingAdapter, hasMore = { page.hasMore() })
    }
}
