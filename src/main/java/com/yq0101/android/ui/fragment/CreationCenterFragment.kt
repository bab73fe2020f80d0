/*
 * Fragment on the creation center layout with the base view model; initData and loadData do
 * nothing, and once its view exists it passes the copy button and ActionDispatcher(7) to f_2.e.
 */
package com.yq0101.android.ui.fragment

import android.os.Bundle
import com.bumptech.glide.f_2
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.databinding.CreationCenterLayoutBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import app.ui.callbacks.ActionDispatcher

class CreationCenterFragment : BaseFragment<BaseViewModel, CreationCenterLayoutBinding>() {

    val immersiveEnabled = true

    override fun initData(savedInstanceState: Bundle?) {
        
    }

    override fun loadData() {
        
    }

    override fun afterViewCreated() {
        f_2.e(binding.btnCopy, ActionDispatcher(7))
    }
}
