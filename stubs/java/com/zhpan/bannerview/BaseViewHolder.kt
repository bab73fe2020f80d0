// Stands in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview).
package com.zhpan.bannerview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The holder of one banner page. */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)

    /** Sets the text of the TextView [id]. */
    fun setText(id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id)?.text = text
    }

    /** Sets the text of the TextView [id] from a string resource. */
    fun setText(id: Int, textRes: Int) {
        itemView.findViewById<TextView>(id)?.setText(textRes)
    }
}
