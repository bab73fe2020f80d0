// Stands in for BannerViewPager's BannerViewPager (com.zhpan.bannerview): a looping banner on ViewPager2.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A banner over a [ViewPager2]: set the page adapter ([i]), a page-change callback ([j]) and the
 * owner's lifecycle ([n], and add the banner as its observer), then [c] with the data. Pages turn
 * every [interval] ms while the lifecycle is resumed and wrap around at the end.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /** Told when a page is clicked. */
    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    /** The banner's options. */
    class BannerOptions {
        /** Visibility of the banner's own indicator ([e]). */
        @JvmField
        var i: Int = View.VISIBLE
    }

    /** Holds the banner's [BannerOptions]. */
    inner class BannerManager {
        private val options = BannerOptions()

        /** The options; a change to the indicator visibility shows at once. */
        fun a(): BannerOptions = options.also { post { e.visibility = it.i } }
    }

    private val viewPager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private val items = ArrayList<T>()
    private var resumed = false

    /** Page turn interval in ms. */
    var interval: Long = 3000L

    /** Whether pages turn by themselves. */
    var isAutoPlay: Boolean = true

    /** The page adapter. */
    @JvmField
    var i: BaseBannerAdapter<T>? = null

    /** Told about page changes (positions are data positions). */
    var j: ViewPager2.OnPageChangeCallback? = null
        set(value) {
            field?.let { viewPager.unregisterOnPageChangeCallback(it) }
            field = value
            value?.let { viewPager.registerOnPageChangeCallback(it) }
        }

    /** The owner's lifecycle; auto play follows its resumed state. */
    var n: Lifecycle? = null

    /** The banner's option holder. */
    @JvmField
    val g_2: BannerManager = BannerManager()

    /** The banner's own indicator (a row under the pages; the app hides it). */
    @JvmField
    val e: View = View(context)

    private val pageAdapter = object : RecyclerView.Adapter<BaseViewHolder<T>>() {
        override fun getItemViewType(position: Int): Int = i?.c(position) ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
            val layout = i?.b(viewType) ?: 0
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
            val item = items.getOrNull(position)
            i?.a(holder, item, position)
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) i?.c?.onPageClick(v, pos)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private val turnPage = object : Runnable {
        override fun run() {
            val count = items.size
            if (count > 1 && isAutoPlay) {
                // At the end it jumps back to the first page with no scroll animation, and swipes
                // stop at the last page. The library's looping banner runs over an endless page
                // list instead.
                val next = (viewPager.currentItem + 1) % count
                viewPager.setCurrentItem(next, next != 0)
            }
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The indicator is a blank view of zero height, so it never shows dots, unlike the
        // library's own indicator.
        addView(e, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        viewPager.adapter = pageAdapter
    }

    /** The data shown. */
    val data: List<T> get() = items

    /** The ViewPager2 underneath. */
    fun getViewPager(): ViewPager2 = viewPager

    val currentItem: Int get() = viewPager.currentItem

    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    /** Sets the page adapter ([i]). */
    fun setAdapter(adapter: BaseBannerAdapter<T>?): BannerViewPager<T> {
        i = adapter
        return this
    }

    /** Makes auto play follow [lifecycle] ([n]) and observes it. */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        n = lifecycle
        lifecycle.addObserver(this)
        return this
    }

    /** Sets the page-change callback ([j]). */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> {
        j = callback
        return this
    }

    /** Same as [c]: shows [list] from the first page. */
    fun create(list: List<T>?) = c(list)

    /** Shows [list] from the first page and starts auto play. */
    fun c(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        pageAdapter.notifyDataSetChanged()
        viewPager.setCurrentItem(0, false)
        startLoop()
    }

    /** Appends [list] to the pages shown. */
    fun b(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        pageAdapter.notifyItemRangeInserted(start, list.size)
        startLoop()
    }

    fun startLoop() {
        handler.removeCallbacks(turnPage)
        val lifecycleResumed = n?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        if (items.size > 1 && isAutoPlay && (resumed || lifecycleResumed) && isAttachedToWindow) {
            handler.postDelayed(turnPage, interval)
        }
    }

    fun stopLoop() {
        handler.removeCallbacks(turnPage)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        startLoop()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        stopLoop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopLoop()
        owner.lifecycle.removeObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }
}
