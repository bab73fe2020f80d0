/*
 * Shows one list of collected entries, chosen by the typeId, isCollect and disablePullRefresh
 * arguments that initData reads. initData lays out the list and hooks the refresh layout to
 * CollectionChildListHandler actions. run, onRefresh and onReload all go through loadData, which
 * builds a FollowOrNovelListRequest from those arguments. loadData sends success to
 * CollectionChildHandler code 0 and errors to code 1. initData must run before loadData, or the
 * request carries the default typeId and isCollect instead of the arguments.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import app.ext.ActivityStack
import app.handler.Callback2
import recycler.RecyclerHelper
import app.ui.bind.NovelListBinder
import homehandler.CollectionChildHandler
import app.ui.home.CollectionChildListHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.FollowOrNovelListRequest
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class CollectionChildFragment : BaseFragment<HomeViewModel, IncludeRecyclerviewBinding>(), Callback2 {
    /**
     * Read from the arguments in initData and sent as the isCollect flag of the request built in
     * loadData.
     */
    var isCollect = false
    var disablePullRefresh = false
    /**
     * Nullable because initData leaves it null when there is no arguments Bundle; each use falls
     * back to an empty string.
     */
    var typeId: String? = ""

    fun showClearDialog() {
        // Precondition: the top activity of ActivityStack must be a BaseActivity, or this cast
        // throws ClassCastException.
        val dialogActivity = ActivityStack.getTopActivity() as BaseActivity<*, *>
        // Both text choices follow one rule: typeId "5" selects the IP strings, and any other
        // value, including null, selects the work strings. The handler passed in is
        // CollectionChildHandler with code 3.
        d.M(
            dialogActivity,
            getString(if ((typeId ?: "") == 5.toString()) R.string.del_all_IP else R.string.del_all_work),
            getString(if ((typeId ?: "") == 5.toString()) R.string.del_all_collect_ip_tips else R.string.del_all_work_tips),
            getString(R.string.clean_up),
            getString(R.string.cancel),
            CollectionChildHandler(this, 3), 368
        )
    }

    override fun initData(bundle: Bundle?) {
        // With no arguments Bundle, typeId becomes null and both flags false, so the list takes
        // the linear branch below.
        typeId = arguments?.getString("typeId", "")
        isCollect = arguments?.getBoolean("isCollect", false) ?: false
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false
        var recyclerView = binding.recyclerView
        // type 5 holds IP entries and is laid out as a two-column grid
        if ((typeId ?: "") == 5.toString()) {
            RecyclerHelper.setGridLayout(recyclerView, 2)
            RecyclerHelper.addItemDecoration(recyclerView, h.k(7))
            // Both branches register the list under the tag "CollectionChildFragment" with typeId.
            // The grid branch passes list-handler code 2 and the linear branch code 3.
            NovelListBinder.setupCollectionList(recyclerView, typeId ?: "", "CollectionChildFragment") {
                CollectionChildListHandler(this, 2).invoke(recyclerView)
            }
        } else {
            recyclerView.apply {
                RecyclerHelper.setLinearLayout(this)
                // Only the linear list gets a swipe listener, wired to CollectionChildHandler code
                // 2.
                RecyclerHelper.addSwipeListener(this, CollectionChildHandler(this@CollectionChildFragment, 2))
                NovelListBinder.setupCollectionList(this, typeId ?: "", "CollectionChildFragment") {
                    CollectionChildListHandler(this@CollectionChildFragment, 3).invoke(this)
                }
            }
        }

        // When pull-refresh is disabled, two refresh-layout properties are set to false. The J
        // block with handler code 0 is attached only in the else branch.
        if (disablePullRefresh) {
            binding.refresh.apply {
                h1 = false
                B = false
            }
        } else {
            binding.refresh.apply {
                with(d) { J { CollectionChildListHandler(this@CollectionChildFragment, 0).invoke(this@apply) } }
            }
        }
        // The B block with handler code 1 is attached whatever disablePullRefresh holds.
        binding.refresh.apply {
            with(d) { B { CollectionChildListHandler(this@CollectionChildFragment, 1).invoke(this@apply) } }
        }
    }

    override fun run() {
        // Loads only while the fragment is added and e.F(binding.recyclerView).k() is empty. A
        // call on a filled list does nothing, and this first load passes isRefresh false.
        if (isAdded && e.F(binding.recyclerView).k().isEmpty()) {
            loadData(true, false)
        }
    }

    override fun onRefresh() {
        // Refresh and reload both send isRefresh true, unlike the first load in run.
        loadData(true, true)
    }

    override fun onReload() {
        loadData(true, true)
    }

    /**
     * Each call starts a new request and observes it with viewLifecycleOwner. It must run while
     * the view exists, since viewLifecycleOwner throws otherwise, and LiveData drops the observer
     * when that view is destroyed.
     */
    fun loadData(hasData: Boolean, isRefresh: Boolean) {
        val model = viewModel
        val liveData = model.requestInViewModel(FollowOrNovelListRequest(hasData, model, isRefresh, isCollect, typeId ?: ""))
        val lifecycleOwner = viewLifecycleOwner
        val holder = CallbackHolder<Any?>()
        holder.onSuccess = CollectionChildHandler(this, 0)
        holder.onError = CollectionChildHandler(this, 1)
        liveData.observe(lifecycleOwner, LiveDataObserver(0, a_2(holder, 7)))
    }
}
