package com.yq0101.android.ui.fragment.read

import app.account.AccountManager
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.LruCache
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.drake.brv.BindingAdapter
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.ReadMangaViewModel
import com.yq0101.android.databinding.ActivityMangaBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.utils.NetworkChangedListener
import com.yq0101.android.ireader.widget.manga.AppConfig
import com.yq0101.android.ireader.widget.manga.BookProgress
import com.yq0101.android.ireader.widget.manga.LoadMoreView
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ireader.widget.manga.MangaLayoutManager
import com.yq0101.android.ireader.widget.manga.MangaMenu
import com.yq0101.android.ireader.widget.manga.MangaPage
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.findCenterViewPosition
import com.yq0101.android.ireader.widget.manga.entities.MangaColorFilterConfig
import com.yq0101.android.ireader.widget.manga.entities.MangaFooterConfig
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.popup.EpisodeListPopup
import com.yq0101.android.ui.uitl.EventBus
import app.ext.ActivityStack
import app.ext.AppLogger
import java.text.DecimalFormat
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.http.util.GsonDeserializer
import app.http.util.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.comment.ui2.MangaClickActionHandler
import app.comment.ui2.MangaScrollListener
import state.observeState
import util.ToastUtils

class ReadMangaFragment : BaseFragment<ReadMangaViewModel, ActivityMangaBinding>(),
    ReadManga.Callback, MangaMenu.CallBack {

    internal val handler = Handler(Looper.getMainLooper())

    private var isLoading = false

    internal val scrollLocked = AtomicBoolean(false)

    // Footer configuration for manga reading
    private lateinit var mMangaFooterConfig: MangaFooterConfig

    internal var isPageLoading = false

    private var lastScrollPos = -1

    private var lastVisiblePos = -1

    private var lastFooterPos = -1

    internal var lastScrollTime = 0L

    private var lastLoadTime = 0L

    private var lastCommentLoadKey = ""

    // Episode popup window
    internal var episodePopup: EpisodeListPopup? = null

    internal var loadedPageCount = 1

    // Comment interaction tracking
    internal var commentScrollCount = 0

    /** Id of the user's collect entry for this book once known; then used to cancel the collect. */
    internal var contentIdOverride: String? = null

    /** Image pages scrolled in the current chapter; reset on a chapter switch. */
    internal var pageScrollCount = 0

    /** Chapter whose comments were last (re)loaded by the scroll listener, and when. */
    internal var lastCommentChapter = -1
    internal var lastCommentRefreshTime = 0L

    /** Chapter whose comment page is at least half visible, -1 when none is. */
    internal var visibleCommentChapter = -1

    /** Comments of the same chapter are not reloaded within this many ms. */
    internal val commentRefreshThreshold: Long get() = commentDebounceMs

    /** Chapter whose top comments were last loaded into a comment page, and when. */
    internal var lastTopCommentChapter = -1
    internal var lastTopCommentTime = 0L

    /** Page to return to once the next content is shown; cleared on a chapter switch. */
    internal var pendingScrollPage: MangaPage? = null

    fun setPendingPage(page: MangaPage?) {
        pendingScrollPage = page
    }

    // Direction of the last swipe on the comment page: 1 up, -1 down, 0 reset
    internal var commentScrollState = 0

    // Debounce mechanism for CommentAllBookTop3ListActivity
    internal val commentDebounceMs = 2000L

    internal var lastCommentOpenTime = 0L

    // Touch tracking for distinguishing scroll from click
    internal var touchStartY = 0f

    internal var touchStartTime = 0L

    private var preloader: RecyclerViewPreloader<*>? = null

    internal var isFirstLoad = false

    // Flag to prevent operations on destroyed views
    private var isViewDestroyed = false

    // Track if view is fully created and ready for updates
    internal var isViewCreated = false

    /**
     * Touch gesture tracking - set on ACTION_DOWN and cleared when the gesture ends
     */
    internal val touchActive = AtomicBoolean(false)

    /**
     * Time when reading of the current chapter started
     */
    internal var chapterStartTime = 0L

    /**
     * Time of the last read-time report
     */
    internal var lastReportTime = 0L

    internal val sessionId: String = UUID.randomUUID().toString()

    internal val idleDelayMs = 600_000L // 10 minutes
    internal val commentTimeoutMs = 10_000L // 10 seconds

    /**
     * Reports the read time when the user stays idle for [idleDelayMs]
     */
    internal val timeoutRunnable = Runnable {
        reportReadTime(null)
    }

    /**
     * Holds up to 20 chapters of comments, keyed by chapterId, as a pair of the item list and the
     * total count text.
     */
    internal val lruCache = LruCache<String, Pair<List<Any>?, String?>>(20)

    val layoutManager: MangaLayoutManager by lazy {
        MangaLayoutManager(requireContext())
    }

    val mangaAdapter: MangaAdapter by lazy {
        (app.comment.ui2.ReadMangaFactory(this, 2).invoke() as MangaAdapter).apply {
            // The adapter reports positions that can be past the end during list changes; those
            // produce a null item, which updateFooter ignores.
            footerBlock = { pos ->
                updateFooter(if (pos < itemCount) getItem(pos) else null)
            }
        }
    }

    private val preloadSizeProvider by lazy { ViewPreloadSizeProvider<Any>() }

    /**
     * Page-by-page snapping of the reader list, made on first use; attached in horizontal mode
     * and detached (attachToRecyclerView(null)) in vertical mode.
     */
    internal val sessionLazy: Lazy<androidx.recyclerview.widget.PagerSnapHelper> =
        lazy { androidx.recyclerview.widget.PagerSnapHelper() }

    /**
     * Gesture detector of the reader pages, made on first use: it is fed the pages' touch events,
     * and a confirmed single tap shows or hides the menu.
     */
    internal val pageLazy: Lazy<android.view.GestureDetector> = lazy {
        android.view.GestureDetector(
            requireContext(),
            com.google.android.gms.cast.framework.internal.featurehighlight.a_2(this, 2)
        )
    }

    val textBuilder: StringBuilder by lazy { StringBuilder() }

    private val networkListener by lazy { NetworkChangedListener(requireContext()) }

    val loadMoreView: LoadMoreView by lazy { LoadMoreView(requireContext()) }

    private val decimalFormat by lazy { DecimalFormat("0.0%") }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun openBookInfoActivity() {
        ReadManga.book
    }

    override fun openCatalog() {
        val book = ReadManga.book ?: return
        val chapterIndex = if (binding.readCover.cCover.isVisible) {
            -1
        } else {
            book.durChapterIndex
        }
        ReadManga.book?.let {
            episodePopup = EpisodeListPopup(
                requireActivity(),
                it,
                chapterIndex,
                false
            ) { chapterPos ->
                app.comment.ui2.ReadMangaCallback(this, 0).invoke(it.creationChapterList?.indexOf(chapterPos) ?: -1)
            }.showAnchored(
                binding.mangaMenu.binding.bottomMenu,
                object : app.popup.base.PopupCallback() {
                    override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView) {
                        episodePopup = null
                    }
                }
            )
        }
    }

    override fun upSystemUiVisibility(isInMultiWindow: Boolean) {
    }

    fun followAuthor(view: View) {
        val authorId = ReadManga.book?.authorId ?: ""
        val type = if (!view.isSelected) 1 else 0
        viewModel.changeFollow(authorId, type, 1, ReadManga.book?.contentId).observeState(this) {
            onSuccess {
                view.isSelected = !view.isSelected
                updateFollowButton()
            }
        }
    }

    fun updateFollowButton() {
        binding.mangaMenu.binding.tvFollow.text = if (ReadManga.book?.isFollow == true) {
            getString(R.string.has_follow)
        } else {
            getString(R.string.follow)
        }
    }

    /**
     * Calculate the scroll position for skipping to a specific page in the current chapter
     * Searches for the target page and returns its position in the item list
     */
    private fun calculateScrollPosition(): Int {
        val items = mangaAdapter.items
        val targetChapterIndex = ReadManga.durChapterIndex
        val targetPageIndex = ReadManga.durChapterPos
        val itemsSize = items.size

        AppLogger.log(
            "[calculateScrollPosition] Searching for chapter $targetChapterIndex, page $targetPageIndex in $itemsSize items",
            tag = "MangaDebug", level = Log.VERBOSE
        )

        // Find the exact page
        items.forEachIndexed { index, item ->
            if (item is MangaPage) {
                if (item.chapterPos == targetChapterIndex && item.index == targetPageIndex) {
                    AppLogger.log("[calculateScrollPosition] Found exact match at position $index", tag = "MangaDebug", level = Log.VERBOSE)
                    return index
                }
            }
        }

        // Fallback: if exact page not found, return position of first page of target chapter
        items.forEachIndexed { index, item ->
            if (item is MangaPage && item.chapterPos == targetChapterIndex) {
                AppLogger.log("[calculateScrollPosition] Exact page not found, using first page of chapter at position $index", tag = "MangaDebug", level = Log.VERBOSE)
                return index
            }
        }

        AppLogger.log("[calculateScrollPosition] Chapter not found in items, returning -1", tag = "MangaDebug", level = Log.WARN)
        return -1 // Return -1 if chapter not found
    }

    override fun onResume() {
        super.onResume()
        networkListener.register()
        networkListener.setOnNetworkChanged {
            // A network change rebuilds the content so pages that failed to load can load again.
            upContent()
        }
        chapterStartTime = System.currentTimeMillis()
        // Starts the idle timer; if no report happens within idleDelayMs the time read so far is
        // reported once.
        handler.postDelayed(timeoutRunnable, idleDelayMs)
        refreshFollowState()
    }

    internal fun refreshFollowState() {
        val authorId = ReadManga.book?.authorId ?: return
        binding.mangaMenu.binding.tvFollow.isVisible = !AccountManager.isCurrentUser(authorId)
        viewModel.getFollowStatus(authorId).observeState(this) {
            onSuccess {
                updateFollowButton()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.subscribe(this) {
            updateFollowButton()
        }

        ActivityStack.getTopActivity()?.setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        // Set Material shared element transitions
        val transform = MaterialContainerTransform()
        transform.addTarget(binding.rootFrame)
        transform.scrimColor = 0
        transform.duration = 500L
        sharedElementEnterTransition = transform
        sharedElementReturnTransition = transform

        if (Build.VERSION.SDK_INT >= 28) {
            val window = requireActivity().window
            val layoutParams = requireActivity().window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }

        binding.rootFrame.transitionName = arguments?.getString("transitionName")

        // Initialize ReadManga with this callback to receive events
        ReadManga.register(this)
        binding.mangaMenu.setCallBack(this)

        // Apply configuration from AppConfig
        val mangaColorFilterData = AppConfig.mangaColorFilter
        // Bad or missing JSON in the config falls back to the default filter and does not stop the
        // view from opening.
        val mangaColorFilter = try {
            JsonParser.fromJson(MangaColorFilterConfig::class.java, mangaColorFilterData)
        } catch (e: Exception) {
            null
        } ?: MangaColorFilterConfig()

        mangaAdapter.apply {
            setMangaImageColorFilter(mangaColorFilter)
            enableMangaEInk(AppConfig.enableMangaEInk, AppConfig.mangaEInkThreshold)
            enableGray(AppConfig.enableMangaGray)
        }

        // Load book data
        loadBookFromArguments()

        val recyclerView = binding.recyclerView
        recyclerView.adapter = mangaAdapter
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        val disableMangaScale = AppConfig.disableMangaScale
        binding.webtoonFrame.setDisableMangaScale(disableMangaScale)
        binding.recyclerView.setDisableMangaScale(disableMangaScale)
        if (disableMangaScale) {
            binding.recyclerView.resetZoom()
        }

        val preDownloadNum = AppConfig.mangaPreDownloadNum
        preloader?.let {
            binding.recyclerView.removeOnScrollListener(it)
        }
        // Any earlier preloader is removed first so a repeated initView does not leave two
        // preloaders preloading the same images.
        preloader = RecyclerViewPreloader<Any>(
            Glide.with(this),
            mangaAdapter,
            preloadSizeProvider,
            preDownloadNum
        )
        preloader?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
        recyclerView.setPreScrollListener(MangaScrollListener(this))
        recyclerView.addOnItemTouchListener(TouchGestureListener(this))
        recyclerView.setOnTouchListener { _, _ -> false }

        binding.webtoonFrame.setActionHandler(MangaClickActionHandler(this))
        binding.webtoonFrame.setLongPressListener {
        }

        loadMoreView.setOnClickListener {
            // A tap on the load-more view loads the chapters again, which retries after a failure.
            // It also sends a synthetic ACTION_UP to the list; no ACTION_DOWN comes first, so
            // TouchGestureListener ignores it because touchActive is false.
            ReadManga.loadContent()
            binding.recyclerView.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    47.5f,
                    0.0f,
                    0
                )
            )
        }
        loadMoreView.visibility = View.GONE

        // Load manga footer configuration from AppConfig
        val footerData = AppConfig.mangaFooterConfig
        val footerConfigInstance = try {
            JsonParser.fromJson(MangaFooterConfig::class.java, footerData)
        } catch (e: Exception) {
            null
        } ?: MangaFooterConfig()
        mMangaFooterConfig = footerConfigInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mark view as fully created and ready for UI updates
        isViewCreated = true
    }

    override fun showLoading() {
        this.isLoading = true
    }

    override fun loadFail(msg: String) {
        lifecycleScope.launch {
            // A failure ends the load, so the error text shows and the menu can open again.
            isLoading = false
            loadMoreView.error(null, "加载失败，点击重试")
        }
    }

    override fun startLoad() {
        lifecycleScope.launch {
            loadMoreView.startLoad()
        }
    }

    override fun onReload() {
        if (activity is ReadActitiy) {
            loadBookFromArguments()
            showLoading("")
            (activity as BaseActivity<*, *>).showSuccess()
        }
    }

    override fun upContent() {
        AppLogger.log(
            "[Fragment] upContent called,  durChapterPos: ${ReadManga.durChapterPos}, durChapterIndex: ${ReadManga.durChapterIndex}",
            tag = "MangaDebug", level = Log.VERBOSE
        )
        lifecycleScope.launch {
            binding.mangaMenu.upBookView()
            val data = withContext(Dispatchers.IO) {
                ReadManga.mangaContents
            }
            isLoading = false
            val pos = data.pos
            val arrayListOf = data.items.toMutableList()
            val curFinish = data.curFinish
            val nextFinish = data.nextFinish

            AppLogger.log(
                "[Fragment] -upContent- Initial list size: ${arrayListOf.size}, pos: $pos, curFinish: $curFinish, nextFinish: $nextFinish",
                tag = "MangaScroll", level = Log.VERBOSE
            )

            AppLogger.log(
                "[Fragment] -upContent- ReadManga state - durChapterIndex: ${ReadManga.durChapterIndex}, chapterSize: ${ReadManga.chapterSize}, hasNextChapter: ${ReadManga.hasNextChapter}",
                tag = "MangaScroll", level = Log.VERBOSE
            )

            // Find positions where we need to insert MangaCommentPage after last page of chapter
            val positionsToInsert = mutableListOf<Pair<Int, MangaPage>>()
            // A comment page follows the last image of a chapter only for the final chapter, for
            // the chapter before the current one once the current one is loaded, or for the
            // current chapter once the next one is loaded.
            arrayListOf.forEachIndexed { index, item ->
                if (item is MangaPage && item.index == item.imageCount - 1) {
                    AppLogger.log(
                        "[Fragment] -upContent- Found last page at position $index: chapterIndex=${item.chapterPos}, index=${item.index}, imageCount=${item.imageCount}",
                        tag = "MangaScroll", level = Log.VERBOSE
                    )

                    when {
                        // Last chapter - add comment page
                        ReadManga.chapterSize > 0 && item.chapterPos == ReadManga.chapterSize - 1 -> {
                            positionsToInsert.add(index to item)
                            AppLogger.log(
                                "[Fragment] -upContent- Last chapter, will add comment page",
                                tag = "MangaScroll", level = Log.VERBOSE
                            )
                        }

                        // Previous chapter (index - 1) and current chapter is loaded
                        item.chapterPos == ReadManga.durChapterIndex - 1 && curFinish -> {
                            positionsToInsert.add(index to item)
                            AppLogger.log(
                                "[Fragment] -upContent- Previous chapter (index ${item.chapterPos}) and current loaded, will add comment page",
                                tag = "MangaScroll", level = Log.VERBOSE
                            )
                        }

                        // Current chapter and next chapter is loaded
                        item.chapterPos == ReadManga.durChapterIndex && nextFinish -> {
                            positionsToInsert.add(index to item)
                            AppLogger.log(
                                "[Fragment] -upContent- Current chapter (index ${item.chapterPos}) and next loaded, will add comment page",
                                tag = "MangaScroll", level = Log.VERBOSE
                            )
                        }

                        else -> {
                            AppLogger.log(
                                "[Fragment] -upContent- Chapter ${item.chapterPos} - not adding comment page (not last/prev/current)",
                                tag = "MangaScroll", level = Log.VERBOSE
                            )
                        }
                    }
                }
            }

            // Insert from the end so earlier positions stay valid
            positionsToInsert.reversed().forEach { (originalPosition, mangaPage) ->
                val adjustedPosition = originalPosition + 1 // Insert AFTER the page

                // Use cached comments from LRU cache if available
                val cachedData = lruCache.get(mangaPage.mChapterId)
                // With no cached entry the page starts with no comments and a count of "0";
                // loadChapterComments fills the cache later.
                val cachedComments = cachedData?.first ?: emptyList()
                val cachedCount = cachedData?.second ?: "0"

                val commentPage = MangaCommentPage(
                    chapterIndex = mangaPage.chapterPos,
                    contentId = ReadManga.book?.contentId ?: "",
                    entityType = ReadManga.book?.categoryFirstId.toString(),
                    chapterId = mangaPage.mChapterId,
                    chapterNo = mangaPage.mChapterNo,
                    chapterTitle = mangaPage.mChapterTitle,
                    comments = cachedComments,
                    totalCount = cachedCount,
                    creationStatus = ReadManga.book?.creationStatus ?: 0,
                    ratingBean = null,
                )

                arrayListOf.add(adjustedPosition, commentPage)
                AppLogger.log(
                    "[Fragment] -upContent- Inserted comment page at position $adjustedPosition for chapter ${mangaPage.chapterPos}",
                    tag = "MangaScroll", level = Log.VERBOSE
                )
            }

            AppLogger.log(
                "[Fragment] -upContent- Final list size after inserting comments: ${arrayListOf.size}",
                tag = "MangaScroll", level = Log.VERBOSE
            )

            // The position is restored only after the list is applied, because scrolling before
            // the diff lands would use the old item indexes.
            mangaAdapter.submitList(arrayListOf) {
                if (curFinish) {
                    // Restore the current page; pos counts no comment pages, so those inserted before it shift it
                    val shown = pos + positionsToInsert.count { it.first < pos }
                    if (shown >= 0 && shown < mangaAdapter.itemCount) {
                        layoutManager.scrollToPositionWithOffset(shown, 0)
                    }
                    if (!isFirstLoad) {
                        isFirstLoad = true
                        loadMoreView.visibility = View.VISIBLE
                    }
                }
                // The loader shows only when the list ends on an image page and another chapter
                // exists; a trailing comment page means the end of the book.
                if (nextFinish && arrayListOf.lastOrNull() is MangaPage && ReadManga.hasNextChapter) {
                    loadMoreView.startLoad()
                }
            }
        }
    }

    /**
     * Reload the comments of a comment page and refresh it in the adapter
     */
    fun loadCommentsForPage(
        page: MangaCommentPage,
        adapter: BindingAdapter,
    ) {
        val contentId = ReadManga.book?.contentId ?: ""
        viewModel.getChapterComments(contentId, page.chapterId).observeState(this) {
            onSuccess {
                val position = adapter.models?.indexOf(page) ?: -1
                if (position >= 0) adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Load comments for a chapter from backend API and store them in the LRU cache
     */
    fun loadChapterComments(
        chapterIndex: Int,
        entityId: String,
        chapterId: String,
        chapterTitle: String,
        forceRefresh: Boolean = false,
    ) {
        val entityType = ReadManga.book?.categoryFirstId.toString()
        val contentId = ReadManga.book?.contentId ?: return

        AppLogger.log(
            "[Fragment] loadChapterComments called for chapter $chapterIndex (id: $chapterId)(chapterName: $chapterTitle), forceRefresh: $forceRefresh",
            tag = "MangaDebug", level = Log.VERBOSE
        )

        // Check cache first
        val cachedData = lruCache.get(chapterId)
        // A cached entry is still fetched again; the cache only serves pages built before the
        // response comes back.
        if (!forceRefresh && cachedData != null) {
            AppLogger.log("[Fragment] Using cached comments for chapter $chapterIndex, refreshing in background", tag = "MangaDebug", level = Log.VERBOSE)
        }

        // Fetch from API and update LRU cache
        viewModel.getCommentList(
            contentId,
            entityType,
            entityId,
            chapterId
        ).observeState(this) {
            onSuccess { response ->
                val commentGroup = response.data.firstOrNull()
                val items = commentGroup?.comments?.items ?: emptyList()
                val totalCountItems = commentGroup?.comments?.totalCount?.toString()
                // A missing group or comment list is stored as an empty list, so it is not fetched
                // again just because it is empty; a comment page of the chapter already in the
                // list shows the comments at once.
                androidx.navigation.serialization.d(chapterIndex, chapterTitle, this@ReadMangaFragment, chapterId).invoke(
                    com.yq0101.android.data.model.entity.ApiPagerResponse<Any>(records = ArrayList(items), replyCountFormat = totalCountItems)
                )
                AppLogger.log("[Fragment] -displayComments- Cached ${items.size} comments for chapter $chapterIndex, id = $chapterId", tag = "MangaDebug", level = Log.VERBOSE)
            }
            onError { _, _ ->
                AppLogger.log("[Fragment] Failed to load comments for chapter $chapterIndex", tag = "MangaDebug", level = Log.WARN)
            }
        }
    }

    override fun sureNewProgress(progress: BookProgress) {
        ReadManga.progress = progress
    }

    /**
     * One switch per footer part (the rows of R.array.manga_footer_switches, in this order); each
     * change is saved to AppConfig and shown on the footer at once.
     */
    override fun showFooterConfig() {
        val config = mMangaFooterConfig
        val switches = arrayOf(
            MangaFooterConfig::hideFooter, MangaFooterConfig::hideChapterName,
            MangaFooterConfig::hidePageNumber, MangaFooterConfig::hidePageNumberLabel,
            MangaFooterConfig::hideChapter, MangaFooterConfig::hideChapterLabel,
            MangaFooterConfig::hideProgressRatio, MangaFooterConfig::hideProgressRatioLabel
        )
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manga_footer_config)
            .setMultiChoiceItems(R.array.manga_footer_switches, switches.map { it.get(config) }.toBooleanArray()) { _, which, checked ->
                switches[which].set(config, checked)
                AppConfig.mangaFooterConfig = GsonDeserializer.primitiveAdapters.toJson(config)
                updateFooter(mangaAdapter.getItem(binding.recyclerView.findCenterViewPosition()))
            }
            .show()
    }

    override fun showScrollModeDialog() {
    }

    /**
     * index is a page index inside ReadManga.durChapterIndex, not an adapter position; comment
     * pages in the list shift the adapter positions.
     */
    override fun skipToPage(index: Int) {
        // Opening a page hides the cover so the pages underneath become visible.
        if (binding.readCover.cCover.isVisible) {
            viewModel.onCoverDismissed()
            binding.readCover.cCover.isVisible = false
        }
        val targetChapterIndex = ReadManga.durChapterIndex
        val items = mangaAdapter.items
        val itemsSize = items.size

        AppLogger.log(
            "[skipToPage] Seeking to page $index in chapter $targetChapterIndex, total items: $itemsSize",
            tag = "MangaSeek", level = Log.VERBOSE
        )
        var scrollPos = -1
        // Find the exact target page by matching both chapterIndex and pageIndex
        for ((itemIndex, item) in items.withIndex()) {
            if (item is MangaPage) {
                if (item.chapterPos == targetChapterIndex && item.index == index) {
                    scrollPos = itemIndex
                    AppLogger.log("[skipToPage] Found target page at position $itemIndex", tag = "MangaSeek", level = Log.VERBOSE)
                    break
                }
            }
        }

        if (scrollPos > -1) {
            // Get manga item and scroll view to corresponding page
            layoutManager.scrollToPositionWithOffset(scrollPos, 0)
            val mangaItem = mangaAdapter.getItem(scrollPos)
            updateFooter(mangaItem)
            // Update state
            ReadManga.durChapterPos = index
            val mangaChapter = ReadManga.curMangaChapter
            if (mangaChapter != null) {
                binding.mangaMenu.upSeekBar(
                    index,
                    mangaChapter.imageCount - 1
                )
                AppLogger.log(
                    "[skipToPage] Updated seekBar: $index/${mangaChapter.imageCount - 1}",
                    tag = "MangaSeek", level = Log.VERBOSE
                )
            }
        } else {
            // Fallback to old method using calculateScrollPosition
            AppLogger.log("[skipToPage] Target page not found, using calculateScrollPosition as fallback", tag = "MangaSeek", level = Log.VERBOSE)
            // durChapterPos is set before calculateScrollPosition because that method reads it as
            // the target page.
            ReadManga.durChapterPos = index
            val position = calculateScrollPosition()
            if (position >= 0 && position < items.size) {
                layoutManager.scrollToPositionWithOffset(position, 0)
                updateFooter(items[position])
                AppLogger.log("[skipToPage] Scrolled to calculated position $position", tag = "MangaSeek", level = Log.VERBOSE)
            } else {
                AppLogger.log("[skipToPage] ERROR: Invalid calculated position $position", tag = "MangaSeek", level = Log.WARN)
            }
        }
    }

    /**
     * Build the footer text for the given page and save its read position
     */
    fun updateFooter(item: Any?) {
        // Comment pages and other non-image items leave the footer and the saved read position as
        // they are.
        if (item !is MangaPage) return
        // The footer counts chapters from 1 (the page's chapterPos counts from 0).
        val chapterPos = item.chapterPos + 1
        val prevChapterPos = chapterPos - 1
        val chapterSize = item.chapterSize
        val index = item.index
        val imageCount = item.imageCount
        val chapterName = item.mChapterName
        val config = mMangaFooterConfig
        textBuilder.clear()
        binding.infobar.visibility = if (config.hideFooter) View.GONE else View.VISIBLE
        binding.infobar.setTextInfoAlignment(config.footerOrientation)
        if (!config.hideChapterName) {
            // Shorten long chapter names to head...tail
            val shownName = if (chapterName.length > 30) {
                chapterName.take(14) + "..." + chapterName.takeLast(13)
            } else {
                chapterName
            }
            textBuilder.append(shownName).append("   ")
        }
        if (!config.hidePageNumber) {
            if (!config.hidePageNumberLabel) {
                textBuilder.append(getString(R.string.manga_check_page_number))
            }
            textBuilder.append("${index + 1}/$imageCount").append(" ")
        }
        if (!config.hideChapter) {
            if (!config.hideChapterLabel) {
                textBuilder.append(getString(R.string.manga_check_chapter))
            }
            textBuilder.append("$chapterPos/$chapterSize").append(" ")
        }
        if (!config.hideProgressRatio) {
            if (!config.hideProgressRatioLabel) {
                textBuilder.append(getString(R.string.manga_check_progress))
            }
            // Guards against dividing by zero: with no chapters the ratio is "0.0%", and a chapter
            // with no images counts as done only when there is a previous chapter.
            val percent = if (chapterSize != 0 && (imageCount != 0 || prevChapterPos != 0)) {
                if (imageCount == 0) {
                    // Chapter with no images: progress is (prevChapterPos + 1) / chapterSize, e.g.
                    // chapterPos 3 of 10 gives 3/10 = "30.0%".
                    decimalFormat.format((prevChapterPos + 1.0f).toDouble() / chapterSize)
                } else {
                    // Progress is finished chapters plus the share of this chapter, e.g.
                    // chapterPos 3, chapterSize 10, page 5 of 20 gives 2/10 + 5/20/10 = 22.5%.
                    val size = chapterSize.toFloat()
                    val pageNo = index + 1
                    val formatted = decimalFormat.format(
                        (1.0f / size * pageNo).toDouble() / imageCount + prevChapterPos * 1.0f / size
                    )
                    // Only the last page of the last chapter shows 100%
                    if (formatted == "100.0%" && (chapterPos != chapterSize || pageNo != imageCount)) "99.9%" else formatted
                }
            } else {
                "0.0%"
            }
            textBuilder.append(percent)
        }
        AppLogger.log(
            "chapterIndex ------chapterPos---${item.chapterPos}-${item.index}--$textBuilder",
            tag = "缓存数据", level = Log.WARN
        )
        // Every footer update also records the read position, so scrolling and seeking both save
        // progress.
        ReadManga.upReadTime(item.chapterPos, item.index, binding.readCover.cCover.isVisible)
        binding.infobar.update(if (textBuilder.isEmpty()) "" else textBuilder.toString())
    }

    override fun onChapterChangedBefore(readChapter: BookChapterBean?) {
        reportReadTime(readChapter)
    }

    override fun onDestroy() {
        // Unregister from ReadManga callback to prevent memory leaks
        ReadManga.unregister(this)
        handler.removeCallbacks(timeoutRunnable)
        networkListener.unRegister()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory()
    }

    override fun onDestroyView() {
        // Mark view as destroyed to prevent post-destruction operations
        if (!isViewDestroyed) {
            isViewDestroyed = true
        }

        // Cached comments are dropped with the view; a new view fetches them again.
        lruCache.evictAll()

        ReadManga.cleanup()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The idle timer is stopped before the report so the same time span cannot be reported
        // twice.
        handler.removeCallbacks(timeoutRunnable)
        // Report reading time for current chapter before pause/exit
        reportReadTime(null)

        // Upload reading progress to backend
        ReadManga.book?.let { book ->
            val contentId = book.contentId
            val chapterId = book.lastReadChapter.toString()
            viewModel.uploadReadProgress(contentId, chapterId).observeState(this) {
                onSuccess {
                }
            }
        }

        // The cover's visibility is saved with the read position so reopening the book restores
        // the same view.
        ReadManga.saveRead(binding.readCover.cCover.isVisible)
        ReadManga.cancelPreDownloadTask()
        networkListener.unRegister()
    }

    override fun onChapterChangedAfter() {
        reportChapterChange()
        // The chapter switch started by the scroll listener is done.
        scrollLocked.set(false)
    }

    /**
     * Report the reading time of a chapter
     * Called whenever chapter changes or user stops reading
     * Only reports if more than 10 ms have passed
     */
    internal fun reportReadTime(readChapter: BookChapterBean?) {
        // On a chapter change the time is reported against the chapter just read, passed in;
        // otherwise it goes to the current chapter.
        val chapter = readChapter ?: ReadManga.curMangaChapter?.chapter
        val book = ReadManga.book ?: return
        val contentId = book.contentId ?: return

        val chapterId = (chapter?.id).toString()
        val nowMs = System.currentTimeMillis()
        // The elapsed time runs from chapterStartTime, which onResume and each report set, so a
        // report covers the time since the last resume or report.
        val timeConsuming = nowMs - chapterStartTime
        ToastUtils.show("章节浏览时长上报前: chapter.id = ${chapterId}-chapter.title = ${chapter?.title}-${timeConsuming}ms")
        // Gaps of 10 ms or less are not reported, and the idle timer keeps running.
        if (timeConsuming > 10) {
            // After a report the idle timer is not started again until the next onResume.
            handler.removeCallbacks(timeoutRunnable)
            chapterStartTime = nowMs
            viewModel.reportChapterReadTime(
                contentId,
                chapterId,
                sessionId,
                timeConsuming
            ).observeState(this) {
                onSuccess {
                    lastReportTime = nowMs
                    Log.d("SingleChapterRead", "已上报章节阅读时长 ${timeConsuming}ms")
                }
                onError { _, _ ->
                }
            }
        }
    }

    internal fun reportChapterChange() {
        val book = ReadManga.book ?: return
        val contentId = book.contentId ?: return

        val entityType = (ReadManga.book?.categoryFirstId).toString()
        val chapterId = (ReadManga.curMangaChapter?.chapter?.id).toString()
        viewModel.reportChapterRead(contentId, entityType, chapterId).observeState(this) {
            onSuccess {
            }
            onError { _, _ -> }
        }
    }

    override fun afterViewCreated() {
        com.bumptech.glide.f_2.e(binding.mangaMenu.binding.ivBack) { view ->
            (view.context as? Activity)?.finish()
        }
        com.bumptech.glide.f_2.e(binding.mangaMenu.binding.tvDetail) {
            openBookInfoActivity()
        }
        com.bumptech.glide.f_2.e(binding.mangaMenu.binding.tvFollow) { view ->
            followAuthor(view)
        }
        com.bumptech.glide.f_2.e(binding.mangaMenu.binding.tvCatalog) {
            openCatalog()
        }
    }

    private fun loadBookFromArguments() {
        // Without a "book" argument nothing loads and no error is shown; an empty contentId shows
        // the invalid-ID error.
        val book = arguments?.getParcelable<NovelResponse>("book") ?: return
        val model = viewModel
        val activity = requireActivity()
        val onBookLoaded: (NovelResponse) -> Unit = {
            app.comment.ui2.ReadMangaCallback(this, 5).invoke(model.bookData)
        }
        model.bookData.value = book
        book.initCache()
        val contentId = book.contentId
        if (!contentId.isNullOrEmpty()) {
            // Load from backend
            model.getBookDetail(contentId, "COMIC").observeState(activity) {
                onSuccess { detail ->
                    model.bookData.value = detail
                    onBookLoaded(detail)
                }
                onError { _, msg ->
                    (activity as? ReadActitiy)?.showError("", msg.toString())
                }
            }
            return
        }
        if (activity is ReadActitiy) {
            activity.showError("", "书籍ID无效")
        }
    }

    companion object {
        /**
         * Toggle bottom menu visibility
         */
        internal fun ReadMangaFragment.toggleMenuVisibility() {
            // While loading, a tap only hides the menu, so it cannot open over a page that is
            // still loading.
            if (binding.mangaMenu.isVisible || isLoading) {
                binding.mangaMenu.runMenuOut()
            } else {
                // The chapter-read report is sent each time the menu is opened.
                reportChapterChange()
                binding.mangaMenu.runMenuIn(binding.readCover.cCover.isVisible)
            }
        }

        /**
         * The head bean always shows the rating, and uses the chapter as its entity and the book's
         * contentId as its relation.
         */
        fun buildHeadBean(type: HeadType, comment: MangaCommentPage): HeadBean {
            return HeadBean(
                relation = comment.contentId,
                entityType = comment.entityType,
                chapterIndex = comment.chapterNo,
                entityId = comment.chapterId,
                chapterTitle = comment.chapterTitle,
                totalCount = comment.totalCount,
                ratingBean = comment.ratingBean,
                showRating = true,
                creationStatus = comment.creationStatus,
                headType = type
            )
        }
    }
}
