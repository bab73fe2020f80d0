/*
 * Builds a staggered-grid card list over NovelResponse models using the BRV setup builder. Each
 * bound card gets its text fields, status styling, tag line and two images filled from its model.
 * When the last card sits in a StaggeredGridLayoutManager and leaves a row part-filled, a layout
 * is requested after the current pass. Tapping a card's root view starts ReadActitiy for
 * first-category ids 1 to 3 and shows a toast for any other id.
 */
package com.yq0101.android.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.setup
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.ItemCreationCardBinding
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.yqmvvm.ext.util.getColorExt
import com.yq0101.yqmvvm.ext.util.getStringExt
import com.yq0101.yqmvvm.ext.util.load
import com.yq0101.yqmvvm.ext.util.toast

/**
 * @Describe 瀑布流 布局
 */
fun RecyclerView.creationAdapter(onCollectClick: (comic: NovelResponse, collected: Boolean, reportSuccess: (Boolean) -> Unit) -> Unit = { _, _, _ -> }) = setup {
    // Only this item type is registered, so getModel<NovelResponse>() in onBind and onClick
    // expects every model to be a NovelResponse.
    addType<NovelResponse>(R.layout.item_creation_card)

    onBind {
        if (model is String) {
            val or = itemView.layoutParams

            if (or is StaggeredGridLayoutManager.LayoutParams) {
                or.isFullSpan = true
            }
        }

        val itemLayoutParams = itemView.layoutParams
        if (itemLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // 末尾卡片未填满一行时重新布局
            val recyclerView = itemView.parent as? RecyclerView
            val layoutManager = recyclerView?.layoutManager as? StaggeredGridLayoutManager
            if (layoutManager != null) {
                val position = this.adapterPosition
                val adapter = recyclerView?.adapter
                // With no adapter attached, the count falls back to 0.
                val itemCount = adapter?.itemCount ?: 0
                val spanCount = layoutManager.spanCount
                // 说明是末尾
                if (position == itemCount - 1) {
                    // 非整除
                    if ((itemCount % spanCount) != 0) {
                        // The check is posted so it runs after the current layout pass, once
                        // spanIndex is set. For example, 7 items over 2 spans gives 7 % 2 = 1, so
                        // the last card is checked; if its spanIndex is 0 rather than 1, a new
                        // layout is requested.
                        itemView.post {
                            val or = itemView.layoutParams

                            if (or is StaggeredGridLayoutManager.LayoutParams) {
                                val lastIndex = or.spanIndex

                                if (lastIndex != (spanCount - 1)) {
                                    itemView.requestLayout()
                                }
                            }
                        }
                    }
                }
            }
        }

        // If no binding is available, none of the card fields below are filled.
        val binding = getBindingOrNull<ItemCreationCardBinding>()
        if (binding != null) {
            val item = getModel<NovelResponse>()
            binding.title.text = item.title
            binding.tvTowType.text = item.categorySecondaryName
            binding.tvType.text = item.categoryFirstName
            // Hidden when empty and shown otherwise, so a recycled view does not keep GONE from an
            // earlier item with an empty secondary category.
            if (item.categorySecondaryName.isNullOrEmpty()) {
                binding.tvTowType.visibility = View.GONE
            } else {
                binding.tvTowType.visibility = View.VISIBLE
            }
            binding.tvStatus.text = item.creationStatusName
            // Status 1 sets a plain color and 2 a drawable background; any other value leaves the
            // background as it was.
            when (item.creationStatus) {
                1 -> binding.tvStatus.setBackgroundColor(getColorExt(R.color._07C160))
                2 -> binding.tvStatus.setBackgroundResource(R.drawable.tv_end_bg)
                else -> {
                }
            }
            binding.tvName.text = item.authorName
            // Each tag name is followed by two spaces, so tags a and b give "a  b  " with a
            // trailing gap. Null or empty tags leave the text empty.
            var tag = ""
            item.tags?.forEach {
                tag += it.name + "  "
            }
            binding.tvTag.text = tag
            // The small cover URL is preferred, falling back to the full image URL when it is
            // null; pic_def is passed for both drawable arguments.
            binding.imgCover.load(item.imgSmallUrl ?: item.imgUrl, R.drawable.pic_def, R.drawable.pic_def)
            binding.ivAvatar.load(item.authorAvatar, R.drawable.def_head, R.drawable.def_head)
        }
    }

    onClick(R.id.root) {
        val item = getModel<NovelResponse>()
        // 1 opens the manga reader, 2 and 3 the text reader; any other id only shows a toast.
        when (item.categoryFirstId) {
            1 -> {
                ReadActitiy.start(item)
            }
            2 -> {
                ReadActitiy.start(item)
            }
            3 -> {
                ReadActitiy.start(item)
            }
            else -> {
                toast(getStringExt(R.string.men_will_upline))
            }
        }
    }
}
