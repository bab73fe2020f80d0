/*
 * Binds a MergeBean row to whichever of two generated view bindings fits its view. It tries
 * ItemMergeBinding first and ItemEditMergeBinding second. Each binding is made by calling its
 * static bind(View) through reflection, and is stored in holder.d only when that is still empty.
 * Both passes set itemOrientationDrag to 0 and fill the title, count, popularity, share-code text
 * and four preview images. The first pass also loads the avatar and shows or hides it by editMode.
 * The second hides the checkbox, sets its checked state and adds an edit icon outside edit mode.
 */
package app.comment.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.databinding.ItemEditMergeBinding
import com.yq0101.android.databinding.ItemMergeBinding
import app.task.MergeSelectionHelper
import app.image.ImageLoader
import java.lang.reflect.InvocationTargetException

/**
 * Item 数据绑定：根据布局类型动态选择 Binding
 * 使用反射创建对应的 Binding 对象
 */
class MergeItemBinder(
    private val editMode: Boolean
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        
        // 处理 item_merge 布局
        val viewBinding1 = holder.d
        // A generated bind throws when a required view is missing, and reflection wraps that in
        // InvocationTargetException. So a row inflated from item_edit_merge gives null here and
        // goes on to the second pass.
        val binding1 = if (viewBinding1 == null) {
            try {
                val method = ItemMergeBinding::class.java.getMethod(
                    "bind", android.view.View::class.java
                )
                val res = method.invoke(null, holder.itemView)
                if (res is ItemMergeBinding) {
                    holder.d = res
                    res
                } else {
                    null
                }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A stored binding is reused only if it is an ItemMergeBinding; any other stored type
            // skips this pass.
            viewBinding1 as? ItemMergeBinding
        }
        
        if (binding1 != null) {
            val item = holder.d() as MergeBean
            // Each bind resets itemOrientationDrag to 0, so no value set elsewhere survives a
            // rebind.
            item.itemOrientationDrag = 0
            
            val avatar = binding1.avatar
            ImageLoader.load(
                avatar, item.avatarImgUrl,
                R.drawable.def_head, R.drawable.def_head
            )
            avatar.visibility = if (editMode) View.VISIBLE else View.GONE
            binding1.v12Gap.visibility = if (editMode) View.VISIBLE else View.GONE
            
            binding1.title.text = item.title
            // The count prefers the preformatted string and otherwise uses the raw number; for
            // example, a null formatted value with assetCount 12 shows "12".
            val shareCode = item.assetCountFormatted ?: item.assetCount.toString()
            binding1.num.text = shareCode
            
            val popPopularityStr = com.bumptech.glide.g.A(R.string.popularity, item.popularityStr ?: "")
            binding1.popularityValue.text = popPopularityStr
            // The popularity text needs both a positive popularity and edit mode, but the spacer
            // depends only on popularityStr being non-empty. So the spacer can show while the text
            // stays hidden.
            binding1.popularityValue.visibility = if (item.popularity > 0 && editMode) View.VISIBLE else View.GONE
            binding1.view4dp.visibility = if (!item.popularityStr.isNullOrEmpty()) View.VISIBLE else View.GONE
            
            val shareCodeStr = com.bumptech.glide.g.A(R.string.share_code, item.shareCode ?: "")
            val shareCodeSpan = SpannableStringBuilder(shareCodeStr)
            shareCodeSpan.append(" ")
            
            val spansLabel = com.bumptech.glide.g.z(R.string.copy_str)
            val color = com.bumptech.glide.g.u(R.color._333)
            // start is read after the space is appended, so only the copy_str label gets the
            // colour span. For example, a 10-character prefix plus the space gives start 11, and
            // the span runs to the end of the text.
            val start = shareCodeSpan.length
            shareCodeSpan.append(spansLabel)
            shareCodeSpan.setSpan(ForegroundColorSpan(color), start, shareCodeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            val spannableCopyCode = SpannableString(shareCodeSpan)
            binding1.shareCode.text = spannableCopyCode
            binding1.shareCode.visibility = if (item.shareCode.isNullOrEmpty()) View.GONE else View.GONE
            
            // Exactly four image views are passed, in the order img1 to img4.
            MergeSelectionHelper.loadTopAssetImages(
                item,
                ArrayList(com.bumptech.glide.e.h(
                    arrayOf<ImageView>(binding1.img1, binding1.img2, binding1.img3, binding1.img4)
                ))
            )
        }
        
        // 处理 item_edit_merge 布局
        val viewBinding2 = holder.d
        // holder.d is read again here, after the first pass may have stored an ItemMergeBinding.
        // That binding fails the safe cast below, so a row already bound by the first pass is
        // skipped here.
        val binding2 = if (viewBinding2 == null) {
            try {
                val method = ItemEditMergeBinding::class.java.getMethod(
                    "bind", android.view.View::class.java
                )
                val res = method.invoke(null, holder.itemView)
                if (res is ItemEditMergeBinding) {
                    holder.d = res
                    res
                } else {
                    null
                }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            viewBinding2 as? ItemEditMergeBinding
        }
        
        if (binding2 != null) {
            val item = holder.d() as MergeBean
            item.itemOrientationDrag = 0
            
            val title = item.title
            
            binding2.title.text = title
            // The checkbox is hidden, yet its checked state is still set from item.checked further
            // down.
            binding2.cbSel.visibility = View.GONE
            val shareCode = item.assetCountFormatted ?: item.assetCount.toString()
            binding2.num.text = shareCode
            
            val popPopularityStr = com.bumptech.glide.g.A(R.string.popularity, item.popularityStr ?: "")
            binding2.tvPopularityValue.text = popPopularityStr
            // Unlike the first pass, both the text and the spacer here depend only on popularity
            // being above 0, not on edit mode.
            binding2.tvPopularityValue.visibility = if (item.popularity > 0) View.VISIBLE else View.GONE
            binding2.view4dp.visibility = if (item.popularity > 0) View.VISIBLE else View.GONE
            
            val shareCodeStr = com.bumptech.glide.g.A(R.string.share_code, item.shareCode ?: "")
            val shareCodeSpan = SpannableStringBuilder(shareCodeStr)
            shareCodeSpan.append(" ")
            
            val spansLabel = com.bumptech.glide.g.z(R.string.copy_str)
            val color = com.bumptech.glide.g.u(R.color._333)
            val start = shareCodeSpan.length
            shareCodeSpan.append(spansLabel)
            shareCodeSpan.setSpan(ForegroundColorSpan(color), start, shareCodeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            val spannableCopyCode = SpannableString(shareCodeSpan)
            binding2.tvShareCode.text = spannableCopyCode
            binding2.tvShareCode.visibility = if (item.shareCode.isNullOrEmpty()) View.GONE else View.GONE
            
            MergeSelectionHelper.loadTopAssetImages(
                item,
                ArrayList(com.bumptech.glide.e.h(
                    arrayOf<ImageView>(binding2.img1, binding2.img2, binding2.img3, binding2.img4)
                ))
            )
            binding2.cbSel.isChecked = item.checked
            
            // The edit icon goes at the end of the title only when editMode is false; in edit mode
            // all four drawable slots are set to 0, which clears them.
            binding2.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (!editMode) R.drawable.ic_edit else 0, 0
            )
        }
    }
}
