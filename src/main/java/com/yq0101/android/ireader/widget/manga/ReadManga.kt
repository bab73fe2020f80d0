package com.yq0101.android.ireader.widget.manga

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.ext.AppLogger
import appcontext.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.model.bean.BookRecordBean
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * State of the manga reader: the book being read, the current chapter and page, and the image
 * lists of the current, previous and next chapters (loaded from the chapter's imgContents or,
 * when missing, from the server). It tells the registered [Callback] (the reader fragment) when
 * loading starts, fails and when the list content ([mangaContents]) changed, and keeps the
 * reading record (chapter, page, cover flag) per book in SharedPreferences.
 */
object ReadManga {

    /** Reader screen events. */
    interface Callback {
        fun showLoading()
        fun loadFail(msg: String)
        fun startLoad()
        fun upContent()
        fun sureNewProgress(progress: BookProgress)
    }

    /** The images of one chapter; [index] is the chapter position in the book. */
    class MangaChapter(val chapter: BookChapterBean, val index: Int, val pages: List<MangaPage>) {
        val imageCount: Int
            get() = pages.size
    }

    /** What the list shows: [items] in order, [pos] the position of the current page in it. */
    class MangaContent(val pos: Int, val items: List<Any>, val curFinish: Boolean, val nextFinish: Boolean)

    /** Reader UI state; [confirmSkipToChapter] is true while the book cover is shown over the pages. */
    class ViewState {
        @Volatile
        var confirmSkipToChapter: Boolean = false
    }

    private const val TAG = "ReadManga"
    private const val PREFS = "manga_read_record"

    /**
     * Looked up on every use. Records are keyed by the book's contentId.
     */
    private val prefs get() = AppContext.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val gson = Gson()
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Chapter indexes with a load running, so loadChapter never starts a second load of the same
     * chapter.
     */
    private val loadingChapters = mutableSetOf<Int>()
    private val preloadTargets = mutableListOf<Target<*>>()

    var mCallback: Callback? = null
        private set

    val mViewModel = ViewState()

    /** The book being read. */
    var book: NovelResponse? = null
        private set

    var progress: BookProgress? = null

    /** Chapter being read (position in the book's chapter list). */
    @Volatile
    var durChapterIndex: Int = 0
        private set

    /** Page being read inside the current chapter. */
    @Volatile
    @set:JvmName("putDurChapterPos")
    var durChapterPos: Int = 0

    fun setDurChapterPos(pos: Int) {
        durChapterPos = pos
    }

    @Volatile
    var curMangaChapter: MangaChapter? = null
        private set

    @Volatile
    var prevMangaChapter: MangaChapter? = null
        private set

    @Volatile
    var nextMangaChapter: MangaChapter? = null
        private set

    private val chapters: List<BookChapterBean>
        get() = book?.creationChapterList ?: emptyList()

    val chapterSize: Int
        @JvmName("chapterSizeValue") get() = chapters.size

    fun getChapterSize(): Int = chapters.size

    val hasNextChapter: Boolean
        get() = durChapterIndex < chapterSize - 1

    private var _mBookRecordCache: BookRecordBean? = null

    /** Saved reading record of the current book (a fresh record when none was saved). */
    val mBookRecordCache: BookRecordBean
        get() {
            _mBookRecordCache?.let { return it }
            val id = book?.contentId.orEmpty()
            val saved = prefs.getString(id, null)?.let {
                runCatching { gson.fromJson(it, BookRecordBean::class.java) }.getOrNull()
            }
            // A missing or unparsable record yields a fresh one for this book. That one is cached
            // too, so later saves update it.
            return (saved ?: BookRecordBean(dataId = id)).also { _mBookRecordCache = it }
        }

    /**
     * Registers the reader screen. When it is a fragment of a ReadViewModel, the book published
     * in that model's bookData becomes the book read here.
     */
    fun register(callback: Callback) {
        mCallback = callback
        // cleanup cancels the scope, so a new registration needs a live one before any load is
        // launched.
        if (!isActive()) scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val fragment = callback as? BaseVmFragment<*> ?: return
        val model = runCatching { fragment.mViewModel }.getOrNull() as? ReadViewModel ?: return
        model.bookData.observe(fragment as LifecycleOwner) { novel ->
            if (novel != null) resetData(novel)
        }
    }

    fun unregister(callback: Callback) {
        if (mCallback === callback) mCallback = null
    }

    private fun isActive(): Boolean = scope.coroutineContext[Job]?.isActive == true

    /**
     * Starts reading [novel]. A new book opens at its saved record (or the server's last read
     * chapter); the same book again only takes the new object (e.g. the detail with chapters).
     */
    fun resetData(novel: NovelResponse) {
        // It only counts as the same book when its current chapter is loaded; otherwise the book
        // is opened from scratch.
        val sameBook = book?.contentId == novel.contentId && curMangaChapter != null
        book = novel
        // book is replaced before this check, so even the same book takes the new object's chapter
        // list.
        if (sameBook) return
        _mBookRecordCache = null
        clearMangaChapter()
        val record = mBookRecordCache
        val size = chapterSize
        // A saved record wins only when it points past the first chapter and inside the chapter
        // list. Otherwise the book's own position is used, clamped to 0..size-1 (0 with no
        // chapters).
        if (record.chapterIndex in 0 until size && record.chapterIndex > 0) {
            durChapterIndex = record.chapterIndex
            durChapterPos = record.pagePos
        } else {
            durChapterIndex = novel.durChapterIndex.coerceIn(0, (size - 1).coerceAtLeast(0))
            durChapterPos = novel.durChapterPos.coerceAtLeast(0)
        }
        // The cover can only show over the first chapter.
        mViewModel.confirmSkipToChapter = record.canShowCover && durChapterIndex < 1
        loadContent()
    }

    fun showLoading() {
        mCallback?.showLoading()
    }

    /** Drops the loaded chapters; [loadContent] loads them again. */
    fun clearMangaChapter() {
        curMangaChapter = null
        prevMangaChapter = null
        nextMangaChapter = null
        loadingChapters.clear()
    }

    /** Loads the current chapter and its neighbours, then updates the list. */
    fun loadContent() {
        if (chapterSize == 0) return
        mCallback?.startLoad()
        // The current chapter loads first. loadChapter ignores neighbours out of range (-1, or
        // past the last chapter).
        loadChapter(durChapterIndex)
        loadChapter(durChapterIndex - 1)
        loadChapter(durChapterIndex + 1)
    }

    /** Loads whichever of the three chapters is missing; with all present, just updates the list. */
    fun loadOrUpContent() {
        if (curMangaChapter == null) loadChapter(durChapterIndex)
        if (prevMangaChapter == null) loadChapter(durChapterIndex - 1)
        if (nextMangaChapter == null && hasNextChapter) loadChapter(durChapterIndex + 1)
        // Refreshes only when every neighbour that can exist is loaded. A neighbour still missing
        // refreshes through its own load.
        if (curMangaChapter != null && (prevMangaChapter != null || durChapterIndex == 0) &&
            (nextMangaChapter != null || !hasNextChapter)
        ) {
            mCallback?.upContent()
        }
    }

    private fun loadChapter(index: Int) {
        val chapter = chapters.getOrNull(index) ?: return
        // add returns false when this index is already loading.
        if (!loadingChapters.add(index)) return
        scope.launch {
            try {
                // Uses the chapter's own image urls when it has any. Otherwise it fetches them
                // from the server and stores them on the chapter, so the next load skips the
                // request.
                val urls = chapter.imgContents?.mapNotNull { it.imgUrl }?.takeIf { it.isNotEmpty() }
                    ?: NovelRepository.getNovelMangaChapterContent(chapter.id).await().toList()
                chapter.imgContents = urls.map { com.yq0101.android.ireader.model.bean.MangaChapterImgBean(it) }
                val title = chapter.title.orEmpty()
                val name = runCatching { chapter.titleStr }.getOrNull() ?: title
                val pages = urls.mapIndexed { i, url ->
                    MangaPage(
                        chapterPos = index,
                        chapterSize = chapterSize,
                        mImageUrl = url,
                        index = i,
                        imageCount = urls.size,
                        mChapterName = name,
                        mChapterTitle = title,
                        mChapterId = chapter.id.orEmpty(),
                        mChapterNo = chapter.chapter?.toString().orEmpty(),
                    )
                }
                val mangaChapter = MangaChapter(chapter, index, pages)
                // The current chapter may have moved while this one loaded. The result is kept
                // only if it is still the current chapter or a neighbour; otherwise it is dropped
                // without a refresh.
                when (index) {
                    durChapterIndex -> {
                        curMangaChapter = mangaChapter
                        // A saved page past the end is clamped to the last page, e.g. page 40 of a
                        // 30-image chapter becomes 29.
                        if (durChapterPos >= pages.size) durChapterPos = (pages.size - 1).coerceAtLeast(0)
                    }
                    durChapterIndex - 1 -> prevMangaChapter = mangaChapter
                    durChapterIndex + 1 -> {
                        nextMangaChapter = mangaChapter
                        preDownload(mangaChapter)
                    }
                    else -> return@launch
                }
                mCallback?.upContent()
            } catch (e: Exception) {
                AppLogger.log("loadChapter $index failed: ${e.message}", TAG, Log.WARN)
                // Only a failure of the current chapter is shown; neighbours fail quietly.
                if (index == durChapterIndex) mCallback?.loadFail(e.message ?: "加载失败")
            } finally {
                // Cleared in every case, so a failed or dropped chapter can be loaded again.
                loadingChapters.remove(index)
            }
        }
    }

    /**
     * The list content: previous, current and next chapter pages, with the current page's position;
     * empty until the current chapter is loaded.
     */
    val mangaContents: MangaContent
        get() {
            val cur = curMangaChapter ?: return MangaContent(0, emptyList(), false, nextMangaChapter != null)
            val items = ArrayList<Any>()
            prevMangaChapter?.let { items.addAll(it.pages) }
            // The position counts the previous chapter's pages first, e.g. 20 previous pages and
            // page 5 give 25.
            val pos = items.size + durChapterPos.coerceIn(0, (cur.imageCount - 1).coerceAtLeast(0))
            items.addAll(cur.pages)
            val next = nextMangaChapter
            next?.let { items.addAll(it.pages) }
            return MangaContent(pos, items, true, next != null)
        }

    /** Moves to the next chapter; with [upContent] the list is rebuilt at once. */
    fun moveToNextChapter(upContent: Boolean): Boolean {
        if (!hasNextChapter) return false
        durChapterIndex++
        durChapterPos = 0
        // Loaded chapters shift by one. The new next chapter is loaded through onChapterMoved.
        prevMangaChapter = curMangaChapter
        curMangaChapter = nextMangaChapter
        nextMangaChapter = null
        onChapterMoved(upContent)
        return true
    }

    /** Moves to the previous chapter, at its last page when [toLast]. */
    @JvmOverloads
    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean = false): Boolean {
        if (durChapterIndex <= 0) return false
        durChapterIndex--
        nextMangaChapter = curMangaChapter
        curMangaChapter = prevMangaChapter
        prevMangaChapter = null
        // Last page of the new current chapter, or 0 when it is not loaded yet.
        durChapterPos = if (toLast) ((curMangaChapter?.imageCount ?: 1) - 1).coerceAtLeast(0) else 0
        onChapterMoved(upContent)
        return true
    }

    private fun onChapterMoved(upContent: Boolean) {
        mViewModel.confirmSkipToChapter = false
        curPageChanged()
        // With no current chapter all three are loaded; otherwise only the missing neighbour is.
        if (curMangaChapter == null) {
            loadContent()
        } else {
            loadOrUpContent()
            if (upContent) mCallback?.upContent()
        }
        (mCallback as? MangaMenu.CallBack)?.onChapterChangedAfter()
    }

    /** Keeps the book's progress fields in step with the current chapter and page. */
    fun curPageChanged() {
        val novel = book ?: return
        if (durChapterIndex in 0 until chapterSize) novel.durChapterIndex = durChapterIndex
        novel.durChapterPos = durChapterPos
        novel.lastRead = System.currentTimeMillis()
    }

    /**
     * Sets the read position to page [index] of chapter [chapterPos]; [showCover] records that
     * the cover is shown. A page of a loaded neighbouring chapter moves to that chapter and keeps
     * the loaded pages; any other chapter drops the loaded chapters (the caller loads them).
     */
    @JvmOverloads
    fun upReadTime(chapterPos: Int, index: Int, showCover: Boolean = false) {
        when {
            chapterPos == durChapterIndex -> Unit
            chapterPos == durChapterIndex + 1 && nextMangaChapter != null -> moveToNextChapter(false)
            chapterPos == durChapterIndex - 1 && prevMangaChapter != null -> moveToPrevChapter(false)
            else -> {
                // Negative chapter positions become 0.
                durChapterIndex = chapterPos.coerceAtLeast(0)
                clearMangaChapter()
            }
        }
        // Set after the move, because moving chapters resets the page to 0 or to the last page.
        durChapterPos = index.coerceAtLeast(0)
        mViewModel.confirmSkipToChapter = showCover
        curPageChanged()
    }

    /** Hides the cover and shows the current page. */
    fun hideCover() {
        mViewModel.confirmSkipToChapter = false
        (mCallback as? MangaMenu.CallBack)?.skipToPage(durChapterPos)
    }

    /** Saves the reading record of the current book; [showCover] is whether the cover is showing. */
    fun saveRead(showCover: Boolean) {
        val novel = book ?: return
        curPageChanged()
        val record = mBookRecordCache
        record.dataId = novel.contentId
        record.chapterIndex = durChapterIndex
        record.chapter = chapters.getOrNull(durChapterIndex)?.chapter ?: 0
        record.pagePos = durChapterPos
        record.canShowCover = showCover
        // The record object stays cached, so later reads of mBookRecordCache see these values
        // while the write finishes in the background.
        prefs.edit().putString(novel.contentId, gson.toJson(record)).apply()
    }

    /**
     * Compares the saved local position with the server's (the book's last read chapter) and,
     * when the server is ahead, hands a [BookProgress] of the server position to [callback].
     */
    fun syncProgress(callback: (Any?) -> Any?) {
        val novel = book ?: return
        val remote = BookProgress(novel)
        // Only a server position in a later chapter is offered; a later page of the same chapter
        // is not.
        if (remote.durChapterIndex > durChapterIndex) {
            progress = remote
            callback(remote)
        }
    }

    /** Starts downloading the first AppConfig.mangaPreDownloadNum images of [chapter] into Glide's cache. */
    private fun preDownload(chapter: MangaChapter) {
        // Only the latest next chapter is preloaded, so earlier requests are cleared first.
        cancelPreDownloadTask()
        val glide = Glide.with(AppContext.app)
        chapter.pages.take(AppConfig.mangaPreDownloadNum).forEach { page ->
            if (page.mImageUrl.isNotEmpty()) preloadTargets.add(glide.load(page.mImageUrl).preload())
        }
    }

    /** Stops preloading images of the coming chapter. */
    fun cancelPreDownloadTask() {
        if (preloadTargets.isEmpty()) return
        val glide = Glide.with(AppContext.app)
        preloadTargets.forEach { glide.clear(it) }
        preloadTargets.clear()
    }

    /** Forgets the book and its chapters and stops all loading (the reader view is gone). */
    fun cleanup() {
        cancelPreDownloadTask()
        // The scope stays cancelled until register creates a new one.
        scope.cancel()
        clearMangaChapter()
        book = null
        progress = null
        _mBookRecordCache = null
        durChapterIndex = 0
        durChapterPos = 0
        mViewModel.confirmSkipToChapter = false
    }
}
