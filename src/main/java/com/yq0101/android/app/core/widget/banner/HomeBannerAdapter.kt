/*
 * Banner adapter for BannerResponse items: each page inflates banner_itemhome and loads the item's
 * imagePath into its bannerhome_img ImageView through ImageLoader.
 */
package com.yq0101.android.app.core.widget.banner

import android.view.View
import android.widget.ImageView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.BannerResponse
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import image.ImageLoader

class HomeBannerAdapter : BaseBannerAdapter<BannerResponse>() {

    override fun a(holder: BaseViewHolder<BannerResponse>, data: BannerResponse?, position: Int) {
        val imgView = holder.findViewById<View>(R.id.bannerhome_img) as ImageView
        // A null item throws here through the !! operator.
        ImageLoader.load(imgView, data!!.imagePath)
    }

    override fun b(viewType: Int): Int {
        return R.layout.banner_itemhome
    }
}
