/*
 * Fragment on the shared recycler view layout with the base view model; its initData override is
 * empty, so it requests nothing.
 */
package com.yq0101.android.ui.fragment

import android.os.Bundle
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel

class FansFragment : BaseFragment<BaseViewModel, IncludeRecyclerviewBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

    }
}
