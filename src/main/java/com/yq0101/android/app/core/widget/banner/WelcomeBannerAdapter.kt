/*
 * Banner adapter for plain strings: every page uses banner_itemwelcome, whatever its view type,
 * and shows its string in banner_text. A null item gives empty text.
 */
package com.yq0101.android.app.core.widget.banner

import androidx.appcompat.widget.AppCompatTextView
import com.yq0101.android.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerAdapter : BaseBannerAdapter<String>() {

    override fun a(holder: BaseViewHolder<String>, data: String?, position: Int) {
        holder.findViewById<AppCompatTextView>(R.id.banner_text).text = data
    }

    override fun b(viewType: Int): Int {
        return R.layout.banner_itemwelcome
    }


}
