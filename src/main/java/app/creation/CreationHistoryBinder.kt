/*
 * Binds one row of a BindingAdapter of history entries, filling whichever of three card layouts
 * the row was inflated from. In a staggered grid, String and HeadBean rows span all columns.
 * createVB yields a binding only when the row's views match that binding's layout, so each of the
 * three blocks fills only its own card type. The image card sets its cover's aspect ratio from the
 * item's original size. When that ratio changes, the cover is reset and its load is deferred to a
 * posted DelayedImageLoader that carries a fresh token.
 */
package app.creation

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.databinding.ItemCradImgBinding
import com.yq0101.android.databinding.ItemIpSeriesCardBinding
import com.yq0101.android.databinding.ItemVerticalCreationCardBinding
import com.yq0101.yqmvvm.R as MvvmR
import app.ext.AppLogger
import image.ImageLoader
import s8.HistoryTracker
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

class CreationHistoryBinder(val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder) -> Unit {

    override operator fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
        val  item=viewHolder.d()
        val layoutParams = viewHolder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val newIsFullSpan =  when (item) {
                is String -> true
                is HeadBean -> true
                else->false
            }
            // Params are rewritten only when the span flag changes, and reassigning them to the
            // item view applies the change. A recycled view whose flag stays the same keeps its
            // earlier width and margin.
            if (layoutParams.isFullSpan != newIsFullSpan) {
                layoutParams.isFullSpan = newIsFullSpan
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.marginStart = 0         // clear layout_marginStart in this case
                viewHolder.itemView.layoutParams = layoutParams
            }
        }
        createVB<ItemIpSeriesCardBinding>(viewHolder)?.run {
            HistoryTracker.track(viewHolder, adapter.j())
            // The IP series card requires a HistoryBean. Any other row type throws
            // ClassCastException here.
            val item = viewHolder.d() as HistoryBean
            this.title.text = item.title
            // The text falls back to the numeric popularity, but the group is shown only for a
            // non-empty popularityStr. For example, popularityStr null with popularity 1200 sets
            // "1200" yet hides the group.
            this.popularityValue.text = item.popularityStr?:item.popularity.toString()
            ImageLoader.load(cover,item.thumbUrl,R.drawable.pic_def,R.drawable.pic_def)
            item.popularityStr?.let {
                this.popularityGroup.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            } ?: run {
                this.popularityGroup.visibility = View.GONE
            }
        }

        createVB<ItemVerticalCreationCardBinding>(viewHolder)?.run {
            val item = viewHolder.d() as HistoryBean
            this.tvRating.text = com.bumptech.glide.g.A(R.string.rating,item.rating?:"")
            this.tvRating.visibility=if (item.ratingActive) View.VISIBLE else View.GONE
            this.title.text = item.title
            this.tvDesc.text = item.intro
            this.tvType.text = item.categoryFirstName
            // Visibility follows the numeric popularity, while the text comes from popularityStr.
            this.gPopularityView.visibility = if (item.popularity > 0) View.VISIBLE else View.GONE
            this.tvPopularity.text = item.popularityStr
            this.tvStatus.text=item.creationStatusName
            com.bumptech.glide.f_2.z(item.creationStatus, this.tvStatus)
           // Old chips are removed first because a recycled row still holds the previous item's.
           // The secondary category name, when non-empty, is added before the tag names.
           this.tvTag.run {
               removeAllViews()
               if ((item.categorySecondaryName?.length?:0) > 0) {
                   com.bumptech.glide.e.d(this, item.categorySecondaryName?:"")
               }
              item.tags?.forEach {
                  com.bumptech.glide.e.d(this, it.name?:"")
              }

           }

           // A null thumbUrl falls back to the full url.
           ImageLoader.load(imgCover, item.thumbUrl ?: item.url, R.drawable.pic_def, R.drawable.pic_def)
            com.bumptech.glide.f_2.e(this.tvName, AuthorClickListener(item))
            com.bumptech.glide.f_2.e(this.ivAvatar, AuthorClickHandler3(item))
        }
        createVB<ItemCradImgBinding>(viewHolder)?.run {
            // This block checks the type instead of casting, so a row that is not a HistoryBean
            // leaves the card unfilled.
            if(item is HistoryBean){
                val coverView = imgCover
                val layoutParams = coverView.layoutParams as ConstraintLayout.LayoutParams

                // True for any non-square image with both sizes positive, portrait as well as
                // landscape.
                val isHorizontalImage = item.originWidth > 0 && item.originHeight > 0 &&
                        item.originWidth != item.originHeight // 避免正方形图
                // Traced: a zero width or 500x500 gives 1:1. 800x600, wider than tall, gives 1:1.
                // 300x900, taller than twice the width, gives 1:2. 400x600 gives 400:600.
                val aspectRatio = when {
                    !isHorizontalImage -> "1:1"
                    item.originWidth > item.originHeight -> "1:1"
                    // 防御性处理异常比例
                    item.originHeight > item.originWidth*2 -> "1:2"
                    else -> "${item.originWidth}:${item.originHeight}"
                }

                val imageUrl = item.thumbUrl
                val token = Any() // 生成唯一 token
                // Both tags are rewritten on every bind, so the view carries the newest bind's
                // token and URL. A loader posted earlier still holds its own token object.
                coverView.setTag(MvvmR.id.tag_bind_token, token)
                coverView.setTag(MvvmR.id.tag_target_image_url, imageUrl)
                // Only a changed ratio takes the slow path: the old Glide request and the
                // image-url tag are cleared, the placeholder is shown, and loading is posted to a
                // later main-thread turn after the new params are set. An unchanged ratio loads at
                // once.
                if (layoutParams.dimensionRatio != aspectRatio) {
                    layoutParams.dimensionRatio = aspectRatio
                    coverView.layoutParams = layoutParams
                    coverView.setTag(MvvmR.id.tag_image_url, null) // 清空内部标记
                    Glide.with(coverView.context).clear(coverView)
                    coverView.setImageResource(R.drawable.pic_def)
                    coverView.post {
                        DelayedImageLoader(this, token, imageUrl).run()
                    }

                } else {
                    AppLogger.logNature(imageUrl, "---缩略图-同步加载---creationHistoryAdapter--", 2)
                    ImageLoader.load(coverView,imageUrl,R.drawable.pic_def,R.drawable.pic_def)
                }
                // History image cards always hide gView and tvIsTop.
                gView.visibility =View.GONE
                tvIsTop.visibility =View.GONE
            }
        }
    }
}

/**
 * The holder's cached binding when it is a [B], or a [B] bound to the item view (and cached) when
 * none is cached yet; null when the row was inflated from another layout.
 */
private inline fun <reified B : ViewBinding> createVB(holder: BindingAdapter.BindingViewHolder): B? {
    val current = holder.d
    // A cached binding of another type yields null instead of a rebind. So once a holder has a
    // binding, only that layout's block runs.
    if (current != null) return current as? B
    // A generated bind throws when the view lacks one of the layout's required ids. Reflection
    // wraps that in InvocationTargetException, which becomes null here and caches nothing.
    return try {
        (B::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? B)
            .also { holder.d = it }
    } catch (e: InvocationTargetException) {
        null
    }
}
