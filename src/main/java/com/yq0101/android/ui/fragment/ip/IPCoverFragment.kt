/*
 * Shows one IP's main image and name-slogan image. The IpResponse arrives as the "ip_avatar"
 * argument set by IpViewPagerAdapter, and IpPageChangeCallback can call showImages again to redraw
 * a page that already exists.
 */
package com.yq0101.android.ui.fragment.ip

import android.os.Bundle
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.databinding.FragmentIpCoverBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import image.load

class IPCoverFragment : BaseFragment<BaseViewModel, FragmentIpCoverBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let { args ->
            args.getParcelable<IpResponse>("ip_avatar")?.let {
                showImages(it)
            }
        }
    }

    fun showImages(response: IpResponse?) {
        // Returns early when the fragment is not added or no response is given, so a callback
        // reaching a detached page does nothing.
        if (!isAdded) return
        if (response == null) return
        binding.ipIcon.load(response.mainImgUrl)
        binding.ipNameIcon.load(response.nameSloganImgUrl)
    }
}
