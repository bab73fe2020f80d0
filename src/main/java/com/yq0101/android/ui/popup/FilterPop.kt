/*
 * Attached drop-down list that offers a set of string choices and marks the current one. onCreate
 * builds a vertical RecyclerView with a one-step divider and binds each item as a row. Tapping a
 * row records its index, reports the string and index to onSelect, and closes the popup.
 * showFilter attaches a given FilterPop below a TextView with a fresh PopupInfo.
 */
package com.yq0101.android.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.yq0101.android.R
import com.yq0101.android.databinding.PopFilterBinding
import recycler.initPlainVerticalRecyclerView

/**
 * selectedIndex is read at bind time and updated on each tap, so a reused instance marks the last
 * choice.
 */
class FilterPop(
    context: Context,
    private val items: ArrayList<*>,
    var selectedIndex: Int,
    val onSelect: (String, Int) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_filter

    override fun onCreate() {
        val binding = PopFilterBinding.bind(getPopupImplView())
        val recycler = binding.rvFilter
        recycler.initPlainVerticalRecyclerView()
        val itemDecoration = DefaultDecoration(recycler.context)
        itemDecoration.orientation = DividerOrientation.VERTICAL
        // The divider is a plain ColorDrawable built from the line colour resource.
        itemDecoration.divider =
            ColorDrawable(
                g.u(
                    R.color.lineColor
                )
            )
        itemDecoration.setDivider(1)
        recycler.addItemDecoration(itemDecoration)
        e.h0(recycler) {
            // Rows are registered for String models only, so items are expected to hold strings.
            addType<String>(R.layout.item_filter)
            // Each row shows its choice, the current one marked as selected.
            onBind {
                findView<TextView>(R.id.tvName).apply {
                    text = getModel<String>()
                    isSelected = modelPosition == selectedIndex
                }
            }
            onClick(R.id.tvName) {
                // The index is updated before the callback, so code in onSelect already sees the
                // new selection.
                selectedIndex = modelPosition
                onSelect.invoke(getModel<String>(), modelPosition)
                dismiss()
            }
        }.u(items)
    }

    companion object {
        // 在锚点下方弹出（Bottom，ScaleAlphaFromCenter）
        @JvmStatic
        fun showFilter(pop: FilterPop, anchor: TextView) {
            val offset = h.k(15)
            val popupInfo = PopupInfo().apply {
                d = anchor
                j = PopupPosition.Bottom
                e = PopupAnimation.ScaleAlphaFromCenter
                l = offset
            }
            popupInfo.c = false
            pop.popupInfo = popupInfo
            pop.show()
        }
    }
}
