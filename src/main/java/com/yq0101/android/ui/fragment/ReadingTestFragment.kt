/*
 * Shows a start button that opens ReadingActivity from this fragment's context when tapped;
 * initData only wires that click, and no view model call is made here.
 */
package com.yq0101.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.yq0101.android.databinding.FragmentReadingTestBinding
import com.yq0101.android.ui.activity.ReadingActivity
import com.yq0101.yqmvvm.base.ui.BaseVbFragment
import com.yq0101.yqmvvm.base.vm.BaseViewModel

class ReadingTestFragment : BaseVbFragment<BaseViewModel, FragmentReadingTestBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        binding.btnStartReading.setOnClickListener {
            startActivity(Intent(requireContext(), ReadingActivity::class.java))
        }
    }
}
