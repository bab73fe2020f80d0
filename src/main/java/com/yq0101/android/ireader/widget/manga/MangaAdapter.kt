package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.yq0101.android.databinding.ItemBookMangaPageBinding
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.widget.manga.entities.MangaColorFilterConfig

/**
 * Adapter of the webtoon list: [MangaPage] items show one image each (loaded with Glide, with a
 * download percentage while loading and a retry button on failure), [MangaCommentPage] items
 * show the chapter's comment page, bound by [commentBinder] (called with the item binding and
 * the page). It also feeds Glide's RecyclerViewPreloader with the image urls ahead, applies the
 * reader's colour filter / greyscale / e-ink settings to the images, and calls [footerBlock]
 * with the adapter position of the page at the centre of the list whenever that page changes.
 */
class MangaAdapter @JvmOverloads constructor(
    val context: Context,
    var commentBinder: ((Any?, Any?) -> Any?)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<Any> {

    /** Holds an image page. */
    class PageViewHolder(val mBind: ItemBookMangaPageBinding) : RecyclerView.ViewHolder(mBind.root) {
        /**
         * The url this holder last started loading. Asynchronous callbacks compare against it and
         * drop results meant for an earlier binding.
         */
        var url: String? = null
    }

    /** Holds a chapter comment page. */
    class CommentViewHolder(val mBind: ItemChapterTop3Binding) : RecyclerView.ViewHolder(mBind.root)

    /**
     * Diffs run in the background; currentList is the list actually shown and is what every lookup
     * reads.
     */
    private val differ = AsyncListDiffer(this, DIFF)

    /** Called with the adapter position of the page now at the centre of the list. */
    var footerBlock: ((Int) -> Unit)? = null

    private var colorFilterConfig: MangaColorFilterConfig? = null
    private var eInk = false
    private var eInkThreshold = 150
    private var gray = false
    private var horizontal = false
    private var imageFilter: ColorFilter? = null
    /**
     * Reset on each submitList, so the first scroll over a new list reports its centre page even
     * when the position is the same as before.
     */
    private var lastCenterPos = RecyclerView.NO_POSITION

    private val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    private val centerWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val pos = recyclerView.findCenterViewPosition()
            // footerBlock runs only when the centre page changes, not on every scroll event.
            if (pos != RecyclerView.NO_POSITION && pos != lastCenterPos) {
                lastCenterPos = pos
                footerBlock?.invoke(pos)
            }
        }
    }

    /** The items shown, in order. */
    val items: List<Any>
        get() = differ.currentList

    /** Replaces the items (diffed in the background); [commitCallback] runs once they are shown. */
    @JvmOverloads
    fun submitList(list: List<Any>?, commitCallback: Runnable? = null) {
        lastCenterPos = RecyclerView.NO_POSITION
        // toList copies the list, so later changes the caller makes to its own list do not affect
        // the diff.
        differ.submitList(list?.toList(), commitCallback)
    }

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): Any? = differ.currentList.getOrNull(position)

    fun isNotEmpty(): Boolean = differ.currentList.isNotEmpty()

    fun isEmpty(): Boolean = differ.currentList.isEmpty()

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Anything that is not a MangaCommentPage gets the page layout; onBind then skips items that
     * are not MangaPage.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is MangaCommentPage) TYPE_COMMENT else TYPE_PAGE

    /** Pages fill the list's height in horizontal (paged) mode and keep the image's height otherwise. */
    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
    }

    fun setMangaImageColorFilter(config: MangaColorFilterConfig?) {
        colorFilterConfig = config
        updateFilter()
    }

    /** E-ink mode: pixels darker than [threshold] (0..255 grey) turn black, the others white. */
    fun enableMangaEInk(enable: Boolean, threshold: Int) {
        eInk = enable
        eInkThreshold = threshold.coerceIn(0, 255)
        updateFilter()
    }

    fun enableGray(enable: Boolean) {
        gray = enable
        updateFilter()
    }

    private fun updateFilter() {
        // The filters take priority in this order: e-ink, then greyscale, then the custom colour
        // filter.
        imageFilter = when {
            eInk -> {
                // Each colour channel becomes 255 × (luma − threshold), and the result is clamped
                // to 0..255, with alpha kept. With a threshold of 150, luma 151 gives white and
                // luma 150 gives black.
                val k = 255f
                ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            0.299f * k, 0.587f * k, 0.114f * k, 0f, -eInkThreshold * k,
                            0.299f * k, 0.587f * k, 0.114f * k, 0f, -eInkThreshold * k,
                            0.299f * k, 0.587f * k, 0.114f * k, 0f, -eInkThreshold * k,
                            0f, 0f, 0f, 1f, 0f,
                        )
                    )
                )
            }
            gray -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            else -> colorFilterConfig?.toColorFilter()
        }
        // Rebinds every row so the new filter is applied to visible pages.
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The centre watcher is only attached while the adapter is on a list; it is removed again
        // on detach.
        recyclerView.addOnScrollListener(centerWatcher)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(centerWatcher)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_COMMENT) {
            CommentViewHolder(ItemChapterTop3Binding.inflate(inflater, parent, false))
        } else {
            PageViewHolder(ItemBookMangaPageBinding.inflate(inflater, parent, false)).apply {
                // The image's height follows its aspect ratio at full width.
                mBind.image.adjustViewBounds = true
                mBind.image.scaleType = ImageView.ScaleType.FIT_CENTER
                mBind.retry.setOnClickListener {
                    // A holder that is no longer bound gets a null item, so the click does
                    // nothing.
                    val page = getItem(bindingAdapterPosition) as? MangaPage ?: return@setOnClickListener
                    loadImage(this, page)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PageViewHolder -> if (item is MangaPage) {
                holder.mBind.root.layoutParams?.let {
                    it.height = if (horizontal) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                holder.mBind.image.colorFilter = imageFilter
                // The image is not reloaded when the same url is already showing, so filter-only
                // rebinds do not reload it.
                if (holder.url != item.mImageUrl || holder.mBind.image.drawable == null) {
                    loadImage(holder, item)
                }
            }
            is CommentViewHolder -> if (item is MangaCommentPage) {
                val binder = commentBinder
                if (binder != null) {
                    binder.invoke(holder.mBind, item)
                } else {
                    holder.mBind.ivBack.visibility = View.GONE
                    holder.mBind.tvChapterTitle.visibility = View.VISIBLE
                    holder.mBind.tvChapterTitle.text = item.chapterTitle
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PageViewHolder) {
            // Drops the progress listener and the url so late callbacks are ignored, and cancels
            // the Glide request.
            holder.url?.let { ProgressInterceptor.removeListener(it) }
            holder.url = null
            Glide.with(context).clear(holder.mBind.image)
        }
        super.onViewRecycled(holder)
    }

    private fun loadImage(holder: PageViewHolder, page: MangaPage) {
        val bind = holder.mBind
        val url = page.mImageUrl
        holder.url = url
        // A placeholder height while the image size is unknown; it is reset to 0 once the image is
        // ready.
        bind.root.minimumHeight = context.resources.displayMetrics.heightPixels * 2 / 3
        bind.flProgress.visibility = View.VISIBLE
        bind.loading.visibility = View.VISIBLE
        bind.progress.visibility = View.VISIBLE
        // Shows the 1-based page number until the first download progress arrives.
        bind.progress.text = "${page.index + 1}"
        bind.retry.visibility = View.GONE
        bind.tvDefTips.visibility = View.GONE
        // An empty url goes straight to the failed state, with the retry button shown.
        if (url.isEmpty()) {
            showFailed(holder)
            return
        }
        ProgressInterceptor.addListener(url) { progress ->
            bind.progress.post {
                // Progress is posted to the view's thread and ignored if the holder has since
                // started loading another url.
                if (holder.url == url) bind.progress.text = "$progress%"
            }
        }
        Glide.with(context)
            .load(url)
            .override(screenWidth, Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    ProgressInterceptor.removeListener(url)
                    if (holder.url == url) showFailed(holder)
                    // Returning false lets Glide continue with its normal handling of the target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    ProgressInterceptor.removeListener(url)
                    if (holder.url == url) {
                        bind.root.minimumHeight = 0
                        bind.flProgress.visibility = View.GONE
                        bind.loading.visibility = View.GONE
                        bind.progress.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(bind.image)
    }

    private fun showFailed(holder: PageViewHolder) {
        holder.mBind.loading.visibility = View.GONE
        holder.mBind.progress.visibility = View.GONE
        holder.mBind.retry.visibility = View.VISIBLE
        holder.mBind.tvDefTips.visibility = View.VISIBLE
    }

    override fun getPreloadItems(position: Int): List<Any> {
        val item = getItem(position) as? MangaPage ?: return emptyList()
        // Empty urls are not preloaded.
        return if (item.mImageUrl.isEmpty()) emptyList() else listOf(item.mImageUrl)
    }

    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*>? =
        Glide.with(context).load(item).override(screenWidth, Target.SIZE_ORIGINAL)

    companion object {
        const val TYPE_PAGE = 0
        const val TYPE_COMMENT = 1

        /** An adapter on the application context, with no comment binder. */
        @JvmStatic
        fun createDefault(): MangaAdapter = MangaAdapter(AppContext.app)

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                // Pages are matched by chapter position and index, comment pages by chapter id,
                // and items of different kinds never match.
                oldItem is MangaPage && newItem is MangaPage ->
                    oldItem.chapterPos == newItem.chapterPos && oldItem.index == newItem.index
                oldItem is MangaCommentPage && newItem is MangaCommentPage -> oldItem.chapterId == newItem.chapterId
                else -> false
            }

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
