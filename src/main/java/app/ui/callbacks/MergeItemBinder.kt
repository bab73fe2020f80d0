/*
 * Binds one MergeBean row for either of two layouts, trying each binding type with
 * getBindingOrNull so only the block matching the holder's layout runs. Both blocks fill in the
 * title, asset count, popularity and a share-code line ending in a colored copy label. Both then
 * hand the bean and four image views to MergeSelectionHelper.loadTopAssetImages. The
 * ItemMergeBinding layout hides the avatar, popularity and share code and sets drag orientation 0.
 * The ItemEditMergeBinding layout shows a checkbox that mirrors bean.checked and shows popularity
 * only when it is positive.
 */
package app.ui.callbacks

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
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import image.ldUserImg
import app.task.MergeSelectionHelper

class MergeItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getBindingOrNull<ItemMergeBinding>()
            ?.apply {
                val bean = holder.getModel<MergeBean>()
                bean.itemOrientationDrag = 0
                //头像
                avatar.ldUserImg(bean.avatarImgUrl, R.drawable.def_head, R.drawable.def_head)
                avatar.visibility = View.GONE
                v12Gap.visibility = View.GONE
                //标题
                title.setText(bean.title)
                //作品数量
                num.text = bean.assetCountFormatted ?: "${bean.assetCount}"
                //人气值
                popularityValue.setText(com.bumptech.glide.g.A(R.string.popularity, bean.popularityStr ?: ""))
                popularityValue.visibility = View.GONE
                // The 4dp spacer follows whether popularityStr is non-empty, separately from
                // popularityValue's visibility.
                view4dp.visibility =
                    if (!bean.popularityStr.isNullOrEmpty()) View.VISIBLE else View.GONE

                //合集分享码
                shareCode.text = SpannableString(SpannableStringBuilder(com.bumptech.glide.g.A(R.string.share_code, bean.shareCode ?: "")).apply {
                    append(" ")
                    val str = com.bumptech.glide.g.z(R.string.copy_str)
                    val color = com.bumptech.glide.g.u(R.color._333)

                    // start and end bracket only the appended copy label, so the color covers that
                    // label and not the share-code text or the space. For example, a 10-character
                    // prefix plus the space gives start 11.
                    val start = length
                    append(str)
                    val end = length
                    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                shareCode.visibility = View.GONE

                MergeSelectionHelper.loadTopAssetImages(
                    bean,
                    ArrayList(com.bumptech.glide.e.h(arrayOf<ImageView>(img1, img2, img3, img4))),
                )
            }
        holder.getBindingOrNull<ItemEditMergeBinding>()
            ?.apply {
                val bean = holder.getModel<MergeBean>()
                bean.itemOrientationDrag =
                    if ("CreationEditMergeActivity" == CreationEditMergeActivity::class.simpleName)
                        15 else 0

                title.text = bean.title
                cbSel.visibility = View.VISIBLE
                //作品数量
                num.text = bean.assetCountFormatted ?: "${bean.assetCount}"
                //人气值
                tvPopularityValue.setText(com.bumptech.glide.g.A(R.string.popularity, bean.popularityStr ?: ""))
                // The popularity view and its spacer appear only when popularity is above 0, so a
                // value of 0 hides both even when popularityStr is set.
                tvPopularityValue.visibility = if (bean.popularity > 0L) View.VISIBLE else View.GONE
                view4dp.visibility = if (bean.popularity > 0L) View.VISIBLE else View.GONE

                //合集分享码
                tvShareCode.text = SpannableString(SpannableStringBuilder(com.bumptech.glide.g.A(R.string.share_code, bean.shareCode ?: "")).apply {
                    append(" ")
                    val str = com.bumptech.glide.g.z(R.string.copy_str)
                    val color = com.bumptech.glide.g.u(R.color._333)

                    val start = length
                    append(str)
                    val end = length
                    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                tvShareCode.visibility = View.GONE

                MergeSelectionHelper.loadTopAssetImages(
                    bean,
                    ArrayList(com.bumptech.glide.e.h(arrayOf<ImageView>(img1, img2, img3, img4))),
                )
                // The checkbox is set from bean.checked on every bind, because recycled rows would
                // otherwise keep the previous item's checked state.
                cbSel.isChecked = bean.checked
                // Clears any start, top, end and bottom drawables the title may carry.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            }
    }
}
