/*
 * Binds one row of a staggered creation-history list whose items may be String, HeadBean or
 * HistoryBean, and String and HeadBean rows span the full width. The item view is bound once by
 * trying three generated bindings in turn: series card, vertical creation card, then image card.
 * The first one that binds is stored in holder.d and reused on later binds. Each card fills its
 * views from the row's HistoryBean. The image card sizes its cover from the bean's original
 * dimensions and, when that ratio changes, defers the load through DelayedImageLoader, guarded by
 * a per-bind token tag.
 */
package app.creation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.databinding.ItemIpSeriesCardBinding
import com.yq0101.android.databinding.ItemVerticalCreationCardBinding
import com.yq0101.yqmvvm.R as YqmvvmR
import image.ImageLoader
import app.ext.AppLogger
import s8.HistoryTracker
import android.view.View
import java.lang.reflect.InvocationTargetException

class CreationHistoryBinder2(private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.d()
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            // Header-like rows (String or HeadBean) take the whole row width; params are
            // reassigned only when the flag actually changes, to avoid needless layout requests.
            val fullSpan = item is String || item is HeadBean
            if (params.isFullSpan != fullSpan) {
                params.isFullSpan = fullSpan
                params.width = -1
                params.marginStart = 0
                holder.itemView.layoutParams = params
            }
        }
        // Reuse the cached binding, or bind the item view once via reflection
        val seriesCurrent = holder.d
        val seriesBinding = if (seriesCurrent == null) {
            try {
                val bound = ItemIpSeriesCardBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemIpSeriesCardBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                // A failed bind leaves holder.d null, so the next binding type gets its turn.
                null
            }
        } else {
            seriesCurrent as? ItemIpSeriesCardBinding
        }
        seriesBinding?.apply {
            HistoryTracker.track(holder, adapter.j())
            val bean = holder.d() as HistoryBean
            title.text = bean.title
            // Falls back to the numeric popularity, e.g. a null popularityStr with popularity 1200
            // shows "1200".
            popularityValue.text = bean.popularityStr ?: bean.popularity.toString()
            ImageLoader.loadImage(cover, bean.thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
            // Visibility depends only on popularityStr, so when it is null or empty the group is
            // hidden even though the fallback text was set.
            popularityGroup.visibility = if (!bean.popularityStr.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Once an earlier block has stored its binding, cardCurrent is non-null and this as? cast
        // gives null for other types, so at most one of the three apply blocks runs per view.
        val cardCurrent = holder.d
        val cardBinding = if (cardCurrent == null) {
            try {
                val bound = ItemVerticalCreationCardBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemVerticalCreationCardBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cardCurrent as? ItemVerticalCreationCardBinding
        }
        cardBinding?.apply {
            val bean = holder.d() as HistoryBean
            tvRating.text = com.bumptech.glide.g.A(R.string.rating, bean.rating ?: "")
            // A null rating is passed as an empty string, and the text is shown only when
            // ratingActive is true.
            tvRating.visibility = if (bean.ratingActive) View.VISIBLE else View.GONE
            title.text = bean.title
            tvDesc.text = bean.intro
            tvType.text = bean.categoryFirstName
            // Shown only when popularity is positive, independent of whether popularityStr has a
            // value.
            gPopularityView.visibility = if (bean.popularity > 0) View.VISIBLE else View.GONE
            tvPopularity.text = bean.popularityStr
            val statusName = bean.creationStatusName
            tvStatus.text = statusName
            com.bumptech.glide.f_2.z(bean.creationStatus, tvStatus)
            // Cleared first because recycled views keep children from the previous item; without
            // this, entries would pile up on every rebind.
            tvTag.removeAllViews()
            if (!bean.categorySecondaryName.isNullOrEmpty()) {
                // The secondary category name goes first, then each tag name in list order, with
                // null names passed as empty strings.
                com.bumptech.glide.e.d(tvTag, bean.categorySecondaryName ?: "")
            }
            bean.tags?.forEach {
                com.bumptech.glide.e.d(tvTag, it.name ?: "")
            }
            // Uses url when thumbUrl is null.
            ImageLoader.loadImage(imgCover, bean.thumbUrl ?: bean.url, R.drawable.pic_def, R.drawable.pic_def)
            com.bumptech.glide.f_2.e(tvName, AuthorClickHandler(bean))
            com.bumptech.glide.f_2.e(ivAvatar, AuthorClickHandler2(bean))
        }
        val imgCurrent = holder.d
        val imgBinding = if (imgCurrent == null) {
            try {
                val bound = ItemCradImgBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView)
                (bound as? ItemCradImgBinding).also { holder.d = it }
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            imgCurrent as? ItemCradImgBinding
        }
        imgBinding?.apply {
            // Only HistoryBean items fill the image card; any other item leaves its views as they
            // were.
            if (item is HistoryBean) {
                val view = imgCover
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                // Only portrait images keep their own ratio, capped at 1:2; everything else is square
                val aspectRatioStr = if (item.originWidth > 0 && item.originHeight > 0 && item.originWidth != item.originHeight &&
                    item.originWidth <= item.originHeight) {
                    // Worked examples: 300x900 gives "1:2" because 900 > 600, 300x500 gives
                    // "300:500", while 500x300, 400x400 or any zero size gives "1:1".
                    if (item.originHeight > item.originWidth * 2) {
                        "1:2"
                    } else {
                        "${item.originWidth}:${item.originHeight}"
                    }
                } else {
                    "1:1"
                }
                val thumbUrl = item.thumbUrl
                // A fresh object per bind; DelayedImageLoader compares against it, so a later
                // rebind replacing this tag cancels the pending load.
                val bindToken = Any()
                view.setTag(YqmvvmR.id.tag_bind_token, bindToken)
                view.setTag(YqmvvmR.id.tag_target_image_url, thumbUrl)
                // Only a changed ratio takes the slow path: new layout params, a placeholder, and
                // a load posted to run later on the UI thread instead of during this bind.
                if (lp.dimensionRatio != aspectRatioStr) {
                    lp.dimensionRatio = aspectRatioStr
                    view.layoutParams = lp
                    // 清除上一次的 tag
                    view.setTag(YqmvvmR.id.tag_image_url, null)
                    com.bumptech.glide.c_2.e(view.context).l(view)
                    view.setImageResource(R.drawable.pic_def)
                    view.post(
                        DelayedImageLoader(this, bindToken, thumbUrl)
                    )
                } else {
                    // The ratio is already right, so the thumbnail loads immediately.
                    AppLogger.log(thumbUrl, "---缩略图-同步加载---creationHistoryAdapter--", 2)
                    ImageLoader.loadImage(view, thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
                }
                // History rows always hide gView and tvIsTop.
                gView.visibility = View.GONE
                tvIsTop.visibility = View.GONE
            }
        }
    }
}
