/*
 * Binds one merge row for either of two layouts, ItemMergeBinding or ItemEditMergeBinding,
 * whichever binding the holder resolves to. Both read the holder's MergeBean. They fill the title,
 * asset count, popularity, a share-code line with a coloured copy label, and four preview images
 * via MergeSelectionHelper. The constructor flags only change visibility. Share codes appear only
 * when strFrom is "CreativeSpaceMainActivity". modeEdit shows the avatar and popularity in the
 * first layout and removes the edit icon in the second.
 */
package app.creation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.databinding.ItemEditMergeBinding
import com.yq0101.android.databinding.ItemMergeBinding
import app.task.MergeSelectionHelper
import functions.UnaryCallback
import image.ImageLoader
import app.lang.UnitValue
import java.lang.reflect.InvocationTargetException

class MergeItemBinder(private val modeEdit: Boolean, private val strFrom: String) : UnaryCallback {
    override fun invoke(it: Any?): Any? {
        val holder = it as BindingAdapter.BindingViewHolder
        // —— 绑定 ItemMergeBinding ——
        val itemMergeBinding = holder.bindingOrNull<ItemMergeBinding>()
        itemMergeBinding?.apply {
            val mergeBean = holder.d() as MergeBean
            // Overwritten on every bind, so any drag value stored on the bean is reset whenever
            // the row is rebound.
            mergeBean.itemOrientationDrag = 0
            ImageLoader.loadAvatar(avatar, mergeBean.avatarImgUrl, R.drawable.def_head, R.drawable.def_head)
            avatar.visibility = if (modeEdit) View.VISIBLE else View.GONE
            v12Gap.visibility = if (modeEdit) View.VISIBLE else View.GONE
            title.text = mergeBean.title
            num.text = mergeBean.assetCountFormatted ?: mergeBean.assetCount.toString() //assetCountFormatted不为null就显示本身，否则显示 mergeBean.assetCount.toString()
            // A null popularityStr is formatted as an empty string. The label shows only when
            // popularity is above zero in edit mode, while the 4dp spacer instead depends on
            // popularityStr being non-empty.
            popularityValue.text = com.bumptech.glide.g.A(R.string.popularity, mergeBean.popularityStr ?: "")
            popularityValue.visibility =
                if ((mergeBean.popularity > 0) && modeEdit) View.VISIBLE else View.GONE
            view4dp.visibility =
                if (mergeBean.popularityStr?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The share text and the copy label are joined with a space, and the colour span
            // covers only the label. For example, a 12-character share line plus the space makes
            // start 13, and the span runs to the end.
            val shareCodeStr = SpannableStringBuilder(com.bumptech.glide.g.A(R.string.share_code, mergeBean.shareCode ?: "")) // 显示本身的shareCode
            shareCodeStr.append(" ")
            val copyText = com.bumptech.glide.g.z(R.string.copy_str)
            val copyColor = com.bumptech.glide.g.u(R.color._333)
            val start = shareCodeStr.length
            shareCodeStr.append(copyText)
            shareCodeStr.setSpan(ForegroundColorSpan(copyColor), start, shareCodeStr.length, 33)
            shareCode.text = SpannableString(shareCodeStr)
            // A null or empty shareCode hides the line even on the main activity, though the text
            // above is still built.
            shareCode.visibility =
                if (mergeBean.shareCode?.isNotEmpty() == true && strFrom == "CreativeSpaceMainActivity") View.VISIBLE else View.GONE

            MergeSelectionHelper.loadTopAssetImages(
                mergeBean, ArrayList(com.bumptech.glide.e.h(*arrayOf<ImageView>(img1, img2, img3, img4)))
            ) // 更新缩略图预览
        }
        // —— 绑定 ItemEditMergeBinding ——
        val editBinding = holder.bindingOrNull<ItemEditMergeBinding>()
        editBinding?.apply {
            val mergeBean = holder.d() as MergeBean
            mergeBean.itemOrientationDrag = 0
            title.text = mergeBean.title
            // cbSel is always hidden in this binder, but its checked state is still set from
            // mergeBean.checked further down.
            cbSel.visibility = View.GONE
            num.text = mergeBean.assetCountFormatted ?: mergeBean.assetCount.toString()
            tvPopularityValue.text = com.bumptech.glide.g.A(R.string.popularity, mergeBean.popularityStr ?: "")
            // Unlike the first layout, visibility here ignores modeEdit, and the spacer uses the
            // same popularity > 0 test rather than popularityStr.
            tvPopularityValue.visibility =
                if (mergeBean.popularity > 0) View.VISIBLE else View.GONE
            view4dp.visibility = if (mergeBean.popularity > 0) View.VISIBLE else View.GONE

            val shareCodeStr = SpannableStringBuilder(com.bumptech.glide.g.A(R.string.share_code, mergeBean.shareCode ?: ""))
            shareCodeStr.append(" ")
            val copyText = com.bumptech.glide.g.z(R.string.copy_str)
            val copyColor = com.bumptech.glide.g.u(R.color._333)
            val start = shareCodeStr.length
            shareCodeStr.append(copyText)
            shareCodeStr.setSpan(ForegroundColorSpan(copyColor), start, shareCodeStr.length, 33)
            tvShareCode.text = SpannableString(shareCodeStr)
            tvShareCode.visibility =
                if (mergeBean.shareCode?.isNotEmpty() == true && strFrom == "CreativeSpaceMainActivity") View.VISIBLE else View.GONE

            MergeSelectionHelper.loadTopAssetImages(
                mergeBean, ArrayList(com.bumptech.glide.e.h(*arrayOf<ImageView>(img1, img2, img3, img4)))
            )
            cbSel.isChecked = mergeBean.checked
            // A resource id of 0 leaves that side without a drawable, so only the end slot can
            // show ic_edit, and only when modeEdit is false.
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start = */
                0,
                /* top = */
                0,
                /* end = */
                if (modeEdit) 0 else R.drawable.ic_edit,
                /* bottom = */
                0
            )
        }
        return UnitValue.INSTANCE
    }
}

// 复用已缓存的 ViewBinding，没有时通过反射调用 bind(View) 创建并缓存
private inline fun <reified B : ViewBinding> BindingAdapter.BindingViewHolder.bindingOrNull(): B? {
    val current = d
    // as? B returns null when another binding type is already cached, so the caller's apply block
    // is skipped rather than rebinding the view.
    if (current != null) return current as? B
    return try {
        // bind is looked up by reflection as the static bind(View) that generated ViewBinding
        // classes provide. An exception thrown inside it becomes null and nothing is cached.
        val bound = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B
        d = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}
