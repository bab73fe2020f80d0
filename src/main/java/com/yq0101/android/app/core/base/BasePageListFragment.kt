/*
 * Paged variant of the list base, with the same fixed layout and LiveData source, but observation
 * takes two flags, isRefresh and isReset. The first load and onReload pass true and true; the
 * lambdas given to refresh.J and refresh.B pass true, false and false, false.
 */
package com.yq0101.android.app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.ui.observe.observeState
import com.bumptech.glide.d
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel

abstract class BasePageListFragment<VM : BaseViewModel, T> :
    BaseFragment<VM, IncludeRecyclerviewBinding>() {

    abstract fun getListData(): LiveData<T>
    abstract fun setupList()

    /**
     * setupList runs only after both refresh lambdas have been passed; unlike the single-list
     * base, nothing is passed to refresh.b here.
     */
    final override fun initData(savedInstanceState: Bundle?) {
        binding.run {
            with(d) {
                refresh.J {
                    observePageData(true, false)
                }
                refresh.B {
                    observePageData(false, false)
                }
            }
        }
        setupList()
    }


    final override fun loadData() {
        observePageData(true, true)
    }

    final override fun onReload() {
        observePageData(true, true)
    }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IncludeRecyclerviewBinding {
        return IncludeRecyclerviewBinding.inflate(inflater, container, false)
    }

    /**
     * Observation is tied to viewLifecycleOwner, so it stops with the view; only loadData and
     * onReload pass isReset true.
     */
    fun observePageData(isRefresh: Boolean, isReset: Boolean) {
        getListData().observeState(viewLifecycleOwner) {
            onSuccess = {
            }
            onError = { _, _ ->
            }
        }

    }

}
