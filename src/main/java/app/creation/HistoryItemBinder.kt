/*
 * Binds one row of a BindingAdapter history list. String and HeadBean rows are first switched to
 * span the full staggered grid. The row view is then tried against three view binding types in
 * turn: IP series card, vertical creation card and image card. The first type whose bind succeeds
 * is stored in the holder's d field and filled from the row's HistoryBean. Later binds of a
 * recycled holder reuse that stored binding, so the other types' casts give null and their
 * branches are skipped.
 */
package app.creation

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callback.UnaryCallback
import app.ext.AppLogger
import app.image.ImageLoader
import app.lang.UnitValue
import s8.HistoryTracker
import com.drake.brv.BindingAdapter
import com.yq0101.android.R.drawable
import com.yq0101.android.R.string
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.databinding.ItemIpSeriesCardBinding
import com.yq0101.android.databinding.ItemVerticalCreationCardBinding
import com.yq0101.yqmvvm.R
import java.lang.reflect.InvocationTargetException
import android.view.View

class HistoryItemBinder(
    val adapter: BindingAdapter
) : UnaryCallback {
    override fun invoke(arg: Any?): Any {
        val bindingViewHolder = arg as BindingAdapter.BindingViewHolder

        val data = bindingViewHolder.d()
        val lp = bindingViewHolder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val shouldFullSpan: Boolean = (data is String) || (data is HeadBean)
            // Params change only when the span flag changes. Example: a String row landing in a
            // holder that was a normal cell becomes full span, takes the whole width with no start
            // margin, and is reassigned so the view lays out again.
            if (lp.isFullSpan != shouldFullSpan) {
                lp.isFullSpan = shouldFullSpan
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                lp.marginStart = 0
                bindingViewHolder.itemView.layoutParams = lp
            }
        }

        // While d is null, bind(View) is called reflectively. A generated view binding throws when
        // the view lacks its required children, and reflection wraps that in
        // InvocationTargetException. The null returned here lets the next binding type be tried.
        val ipSeriesBinding: ItemIpSeriesCardBinding? = if (bindingViewHolder.d == null) {
            try {
                val bindMethod = ItemIpSeriesCardBinding::class.java.getMethod("bind", View::class.java)
                val result = bindMethod.invoke(null, bindingViewHolder.itemView)
                (result as? ItemIpSeriesCardBinding)
                    .also { obj -> bindingViewHolder.d = obj }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // Once d holds a binding of another type this cast gives null, so only the branch
            // matching the stored binding runs.
            bindingViewHolder.d as? ItemIpSeriesCardBinding
        }

        if (ipSeriesBinding != null) {
            HistoryTracker.track(bindingViewHolder, adapter.j())

            // Rows with this layout must carry a HistoryBean, or this cast throws.
            val historyBean = bindingViewHolder.d() as HistoryBean
            ipSeriesBinding.title.text = historyBean.title
            val popText = historyBean.popularityStr
            // Example: with popularityStr null and popularity 1200, the text shows "1200".
            ipSeriesBinding.popularityValue.text = if (popText == null) historyBean.popularity.toString() else popText
            ImageLoader.load(ipSeriesBinding.cover, historyBean.thumbUrl, drawable.pic_def, drawable.pic_def)
            // 0 and 8 are View.VISIBLE and View.GONE. The group is hidden whenever popularityStr
            // is null or empty, even though the text above then falls back to the numeric
            // popularity.
            ipSeriesBinding.popularityGroup.visibility = if (!historyBean.popularityStr.isNullOrEmpty()) 0 else 8
        }

        val creationBinding: ItemVerticalCreationCardBinding? = if (bindingViewHolder.d == null) {
            try {
                val bindMethod = ItemVerticalCreationCardBinding::class.java
                    .getMethod("bind", View::class.java)
                val result = bindMethod.invoke(null, bindingViewHolder.itemView)
                (result as? ItemVerticalCreationCardBinding)
                    .also { obj -> bindingViewHolder.d = obj }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            bindingViewHolder.d as? ItemVerticalCreationCardBinding
        }
        if (creationBinding != null) {
            val item = bindingViewHolder.d() as HistoryBean

            // A null rating is passed as an empty string together with the string.rating resource.
            val ratingText = com.bumptech.glide.g.A(
                string.rating,
                item.rating ?: ""
            )
            creationBinding.tvRating.text = ratingText
            // The rating label shows only when ratingActive is true, whatever its text.
            creationBinding.tvRating.visibility = if (item.ratingActive) 0 else 8

            creationBinding.title.text = item.title
            creationBinding.tvDesc.text = item.intro
            creationBinding.tvType.text = item.categoryFirstName

            // Only a positive count shows the popularity group; zero or less hides it, although
            // the text is still set.
            creationBinding.gPopularityView.visibility = if (item.popularity > 0) 0 else 8
            creationBinding.tvPopularity.text = item.popularityStr

            creationBinding.tvStatus.text = item.creationStatusName
            com.bumptech.glide.f_2.z(item.creationStatus, creationBinding.tvStatus)

            val container = creationBinding.tvTag
            // A recycled holder still holds its previous item's tags, so the container is emptied
            // before views are added again.
            container.removeAllViews()

            val secondName = item.categorySecondaryName
            // A non-empty secondary category name is added ahead of the item's tags. Tags keep
            // their list order, and a null tag name is added as an empty string.
            if (secondName != null && secondName.isNotEmpty()) {
                com.bumptech.glide.e.d(container, item.categorySecondaryName ?: "")
            }

            item.tags?.forEach { tagResp ->
                com.bumptech.glide.e.d(container, tagResp.name ?: "")
            }

            // Falls back to the full url when there is no thumbnail URL.
            ImageLoader.load(
                creationBinding.imgCover,
                item.thumbUrl ?: item.url,
                drawable.pic_def,
                drawable.pic_def
            )

            // The author name and the avatar each get their own callback, built around this item.
            com.bumptech.glide.f_2.e(creationBinding.tvName, HistoryAuthorClick(item))
            com.bumptech.glide.f_2.e(creationBinding.ivAvatar, HistoryAuthorTapHandler(item))
        }

        val imageBinding: ItemCradImgBinding? = if (bindingViewHolder.d == null) {
            try {
                val bindMethod = ItemCradImgBinding::class.java.getMethod("bind", View::class.java)
                val result = bindMethod.invoke(null, bindingViewHolder.itemView)
                (result as? ItemCradImgBinding)
                    .also { obj -> bindingViewHolder.d = obj }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            bindingViewHolder.d as? ItemCradImgBinding
        }

        // The image card is filled only for HistoryBean data; the assignment below relies on
        // HistoryBean being an AssetsBean.
        if (imageBinding != null && data is HistoryBean) {
            val target = imageBinding.imgCover
            val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams

            val historyItem: AssetsBean = data
            // Only portrait images keep their own ratio, capped at 1:2. Examples: 0x500, 800x600
            // and 500x500 give "1:1"; 300x700 is taller than twice the width and gives "1:2";
            // 400x600 gives "400:600".
            val ratio: String = when {
                historyItem.originWidth <= 0 ||
                        historyItem.originHeight <= 0 ||
                        historyItem.originWidth == historyItem.originHeight ||
                        historyItem.originWidth > historyItem.originHeight -> "1:1"

                historyItem.originHeight > historyItem.originWidth * 2 -> "1:2"

                else -> "${historyItem.originWidth}:${historyItem.originHeight}"
            }

            val imageUrl = historyItem.thumbUrl
            // Each bind gets a fresh token, so a posted DelayedThumbLoader can tell whether the
            // view has since been rebound.
            val token = Any()
            target.setTag(R.id.tag_bind_token, token)
            target.setTag(R.id.tag_target_image_url, imageUrl)

            // A recycled view whose ratio already matches takes the else branch and loads
            // synchronously.
            if (layoutParams.dimensionRatio != ratio) {
                // Ratio changed: apply the new layout first and load the image after the next layout pass
                layoutParams.dimensionRatio = ratio
                target.layoutParams = layoutParams
                // tag_image_url is reset to null before the default image is shown in place of the
                // previous item's picture.
                target.setTag(R.id.tag_image_url, null)
                com.bumptech.glide.c_2.e(target.context).l(target)
                target.setImageResource(drawable.pic_def)
                // The posted runnable loads imageUrl only if the bind token set above is still on
                // the view.
                target.post(DelayedThumbLoader(imageBinding, token, imageUrl))
            } else {
                AppLogger.log(imageUrl, "---\u7f29\u7565\u56fe-\u540c\u6b65\u52a0\u8f7d---creationHistoryAdapter--", 2)
                ImageLoader.load(target, imageUrl, drawable.pic_def, drawable.pic_def)
            }

            // Both overlays are hidden (8 is View.GONE) on every history image card.
            imageBinding.gView.visibility = 8
            imageBinding.tvIsTop.visibility = 8
        }
        return UnitValue.INSTANCE
    }
}
