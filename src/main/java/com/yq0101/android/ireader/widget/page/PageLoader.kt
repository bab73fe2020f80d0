package com.yq0101.android.ireader.widget.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import appcontext.AppContext
import com.google.gson.Gson
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.model.bean.BookRecordBean
import com.yq0101.android.ireader.utils.IOUtils
import functions.UnaryCallback
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import reactive.Emitter

/**
 * Lays out and draws the chapters of a novel on a [PageView]: splits a chapter's text into
 * pages for the view's size and the text settings, keeps the pages of the previous, current and
 * next chapter, turns pages and chapters, draws the page (title, text, chapter name, page
 * number, battery and time) and saves the reading record. Subclasses supply the chapter list and
 * the chapter text ([getChapterReader], [hasChapterData]).
 */
abstract class PageLoader(pageView: PageView, collBook: NovelResponse) {

    /** Chapter and page events for the reader screen. */
    interface OnPageChangeListener {
        /** The current chapter changed to [pos]. */
        fun onChapterChange(pos: Int)

        /** [requestChapters] lists chapters whose text must be downloaded. */
        fun requestChapters(requestChapters: List<BookChapterBean>)

        /** The chapter list is ready. */
        fun onCategoryFinish(chapters: List<BookChapterBean>?)

        /** The current chapter now has [count] pages. */
        fun onPageCountChange(count: Int)

        /** Page [pos] of the current chapter is shown. */
        fun onPageChange(pos: Int)
    }

    protected val context: Context = pageView.context

    var mPageView: PageView? = pageView
        protected set

    /** The book being read. */
    @set:JvmName("putCollBook")
    var collBook: NovelResponse = collBook

    fun setCollBook(book: NovelResponse) {
        collBook = book
    }

    /** The book's chapters, null until the chapter list is loaded. */
    @get:JvmName("chapterCategoryValue")
    var chapterCategory: MutableList<BookChapterBean>? = null

    fun getChapterCategory(): MutableList<BookChapterBean>? = chapterCategory

    var mPageChangeListener: OnPageChangeListener? = null
        protected set

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        mPageChangeListener = listener
        if (isChapterListPrepare) listener?.onCategoryFinish(chapterCategory)
    }

    /** One of the STATUS_ values. */
    var pageStatus: Int = STATUS_LOADING
        protected set

    var isChapterListPrepare = false
    var isChapterOpen = false
    var isClose = false
        private set

    /** Current chapter position. */
    @set:JvmName("putChapterPos")
    var chapterPos: Int = 0

    fun setChapterPos(pos: Int) {
        chapterPos = pos
    }

    private var lastChapterPos = 0

    var mPrePageList: List<TxtPage>? = null
    var mCurPageList: List<TxtPage>? = null
    var mNextPageList: List<TxtPage>? = null
    var mCurPage: TxtPage? = null
    private var mCancelPage: TxtPage? = null

    /** Position of the current page in its chapter. */
    val pagePos: Int
        @JvmName("pagePosValue") get() = mCurPage?.position ?: 0

    fun getPagePos(): Int = mCurPage?.position ?: 0

    /** The saved record, read lazily from storage; see [mBookRecordCache]. */
    @Suppress("PropertyName")
    var _mBookRecordCache: BookRecordBean? = null

    /** The book's saved reading record (chapter, page, cover flag); null when it cannot be read. */
    var mBookRecordCache: BookRecordBean?
        get() {
            _mBookRecordCache?.let { return it }
            val id = collBook.contentId
            val saved = recordPrefs.getString(id, null)?.let {
                runCatching { gson.fromJson(it, BookRecordBean::class.java) }.getOrNull()
            }
            return (saved ?: BookRecordBean(dataId = id)).also { _mBookRecordCache = it }
        }
        set(value) {
            _mBookRecordCache = value
        }

    /** True while the book is still being written (its last page says "to be continued"). */
    var isBookCreating = false
        private set

    fun setBookCreatingstatus(creating: Boolean) {
        isBookCreating = creating
    }

    /** True when some chapters have their text in memory, i.e. there is text to store. */
    val hasChapterDataUpdate: Boolean
        get() = chapterCategory?.any { !it.content.isNullOrEmpty() } == true

    private val settings = ReadSettingManager.getInstance()
    private var pageStyle: PageStyle = settings.pageStyle
    var pageMode: PageMode = settings.pageMode
        private set
    private var isNightMode: Boolean = settings.isNightMode

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint()
    private var textSize = 0
    private var titleSize = 0
    private var textInterval = 0
    private var titleInterval = 0
    private var textPara = 0
    private var titlePara = 0
    private val marginWidth = dp(16)
    private val marginHeight = dp(30)
    private var displayWidth = 0
    private var displayHeight = 0
    private var visibleWidth = 0
    private var visibleHeight = 0
    private var batteryLevel = 100
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val mainHandler = Handler(Looper.getMainLooper())
    private val preloadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var preloadHolder: PageHolder? = null

    init {
        chapterCategory = collBook.creationChapterList?.toMutableList()
        chapterPos = collBook.durChapterIndex.coerceAtLeast(0)
        lastChapterPos = chapterPos
        tipPaint.textSize = sp(12).toFloat()
        setUpTextParams(settings.textSizeOr(sp(18)))
        applyColors()
        pageView.pageLoader = this
        if (pageView.width > 0 && pageView.height > 0) prepareDisplay(pageView.width, pageView.height)
    }

    // ─── Subclass hooks ───────────────────────────────────────────────────────────────────

    /** Reader of [chapter]'s text, or null when it is not available yet. */
    protected abstract fun getChapterReader(chapter: BookChapterBean?): BufferedReader?

    /** True when [chapter]'s text is available. */
    protected abstract fun hasChapterData(chapter: BookChapterBean?): Boolean

    /** Reloads the chapter list from [collBook]. */
    abstract fun refreshChapterList()

    /** Downloaded chapters arrived. */
    abstract fun onChaptersLoaded(chapters: List<BookChapterBean>?)

    // ─── Settings ─────────────────────────────────────────────────────────────────────────

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics
    ).toInt()

    private fun sp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, value.toFloat(), context.resources.displayMetrics
    ).toInt()

    private fun setUpTextParams(size: Int) {
        textSize = size
        titleSize = size + sp(4)
        textInterval = textSize / 2
        titleInterval = titleSize / 2
        textPara = textSize
        titlePara = titleSize
        textPaint.textSize = textSize.toFloat()
        titlePaint.textSize = titleSize.toFloat()
        titlePaint.isFakeBoldText = true
    }

    private fun applyColors() {
        val style = if (isNightMode) PageStyle.NIGHT else pageStyle
        val fontColor = ContextCompat.getColor(context, style.fontColor)
        textPaint.color = fontColor
        titlePaint.color = fontColor
        tipPaint.color = fontColor
        bgPaint.color = ContextCompat.getColor(context, style.bgColor)
    }

    /** Changes the body text size (px) and lays the chapters out again. */
    fun setTextSize(size: Int) {
        setUpTextParams(size)
        settings.textSize = size
        relayout()
    }

    fun setPageStyle(style: PageStyle) {
        if (style != PageStyle.NIGHT) {
            pageStyle = style
            settings.pageStyle = style
        }
        if (!isNightMode || style == PageStyle.NIGHT) {
            applyColors()
            mPageView?.drawCurPage(false)
        }
    }

    fun setNightMode(nightMode: Boolean) {
        isNightMode = nightMode
        settings.isNightMode = nightMode
        applyColors()
        mPageView?.drawCurPage(false)
    }

    fun setPageMode(mode: PageMode) {
        pageMode = mode
        settings.pageMode = mode
        mPageView?.drawCurPage(false)
    }

    private fun relayout() {
        mPrePageList = null
        mNextPageList = null
        if (isChapterListPrepare && pageStatus == STATUS_FINISH) {
            val pos = pagePos
            dealLoadPageList(chapterPos)
            mCurPage = getCurPage(pos.coerceAtMost(((mCurPageList?.size ?: 1) - 1).coerceAtLeast(0)))
        }
        mPageView?.drawCurPage(false)
    }

    fun updateBattery(level: Int) {
        batteryLevel = level
        mPageView?.drawCurPage(true)
    }

    fun updateTime() {
        mPageView?.drawCurPage(true)
    }

    /** The view is [w] x [h] px: lays the current chapter out for it and draws. */
    fun prepareDisplay(w: Int, h: Int) {
        displayWidth = w
        displayHeight = h
        visibleWidth = w - marginWidth * 2
        visibleHeight = h - marginHeight * 2
        if (!isChapterOpen) {
            mPageView?.drawCurPage(false)
            if (isChapterListPrepare) openChapter()
        } else {
            relayout()
        }
    }

    // ─── Chapters ─────────────────────────────────────────────────────────────────────────

    fun hasPrevChapter(): Boolean = chapterPos - 1 >= 0

    fun hasNextChapter(): Boolean = chapterPos + 1 < (chapterCategory?.size ?: 0)

    /** Opens the current chapter, at the saved page when it is the saved chapter. */
    fun openChapter() {
        if (!isChapterListPrepare || displayWidth == 0) return
        if (parseCurChapter()) {
            var pos = 0
            if (!isChapterOpen) {
                val record = mBookRecordCache
                if (record != null && record.chapterIndex == chapterPos) pos = record.pagePos
                val size = mCurPageList?.size ?: 0
                if (pos !in 0 until size) pos = 0
                isChapterOpen = true
            }
            mCurPage = getCurPage(pos)
        } else {
            mCurPage = TxtPage()
        }
        mPageView?.drawCurPage(false)
    }

    /** Makes chapter [pos] current and opens it. */
    fun skipToChapter(pos: Int, resetPage: Boolean) {
        chapterPos = pos
        mPrePageList = null
        preloadHolder?.cancel()
        mNextPageList = null
        if (resetPage) {
            val record = mBookRecordCache
            if (record != null && record.chapterIndex != pos) record.pagePos = 0
        }
        isChapterOpen = isChapterOpen && !resetPage
        openChapter()
    }

    fun skipPreChapter(): Boolean {
        if (!hasPrevChapter()) return false
        mCurPage = if (parsePrevChapter()) getCurPage(0) else TxtPage()
        mPageView?.drawCurPage(false)
        return true
    }

    fun skipNextChapter(): Boolean {
        if (!hasNextChapter()) return false
        mCurPage = if (parseNextChapter()) getCurPage(0) else TxtPage()
        mPageView?.drawCurPage(false)
        return true
    }

    /** Shows page [pos] of the current chapter. */
    fun skipToPage(pos: Int): Boolean {
        if (!isChapterListPrepare) return false
        mCurPage = getCurPage(pos)
        mPageView?.drawCurPage(false)
        return true
    }

    open fun parsePrevChapter(): Boolean {
        val prevChapter = chapterPos - 1
        lastChapterPos = chapterPos
        chapterPos = prevChapter
        mNextPageList = mCurPageList
        if (mPrePageList != null) {
            mCurPageList = mPrePageList
            mPrePageList = null
            pageStatus = STATUS_FINISH
            chapterChangeCallback()
        } else {
            dealLoadPageList(prevChapter)
        }
        return mCurPageList != null
    }

    open fun parseCurChapter(): Boolean {
        dealLoadPageList(chapterPos)
        preLoadNextChapter()
        return mCurPageList != null
    }

    open fun parseNextChapter(): Boolean {
        val nextChapter = chapterPos + 1
        lastChapterPos = chapterPos
        chapterPos = nextChapter
        mPrePageList = mCurPageList
        if (mNextPageList != null) {
            mCurPageList = mNextPageList
            mNextPageList = null
            pageStatus = STATUS_FINISH
            chapterChangeCallback()
        } else {
            dealLoadPageList(nextChapter)
        }
        preLoadNextChapter()
        return mCurPageList != null
    }

    /** Lays out chapter [chapterPos] as the current page list and updates [pageStatus]. */
    fun dealLoadPageList(chapterPos: Int) {
        try {
            mCurPageList = loadPageList(chapterPos)
            pageStatus = when {
                mCurPageList == null -> STATUS_LOADING
                mCurPageList!!.isEmpty() -> {
                    mCurPageList = listOf(TxtPage())
                    STATUS_EMPTY
                }
                else -> STATUS_FINISH
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mCurPageList = null
            pageStatus = STATUS_ERROR
        }
        chapterChangeCallback()
    }

    private fun chapterChangeCallback() {
        mPageChangeListener?.let {
            it.onChapterChange(chapterPos)
            it.onPageCountChange(mCurPageList?.size ?: 0)
        }
    }

    /** Lays out the next chapter in the background, when its text is available. */
    open fun preLoadNextChapter() {
        val nextChapter = chapterPos + 1
        if (!hasNextChapter() || !hasChapterData(chapterCategory?.getOrNull(nextChapter))) return
        preloadHolder?.cancel()
        val holder = PageHolder(this)
        preloadHolder = holder
        val future = preloadExecutor.submit {
            val pages = try {
                loadPageList(nextChapter)
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (preloadHolder === holder && chapterPos + 1 == nextChapter) acceptResult(holder, pages)
            }
        }
        acceptUpdate(holder, future)
    }

    /** Pages of chapter [chapterPos], or null when its text is not available yet. */
    @Throws(Exception::class)
    protected fun loadPageList(chapterPos: Int): List<TxtPage>? {
        val chapter = chapterCategory?.getOrNull(chapterPos) ?: return null
        if (!hasChapterData(chapter)) return null
        val reader = getChapterReader(chapter) ?: return null
        val pages = loadPages(chapter, reader).toMutableList()
        if (chapterPos == (chapterCategory?.size ?: 0) - 1) {
            pages.add(TxtPage().apply {
                position = pages.size
                title = chapter.titleStr
                completionPage = true
                lines = mutableListOf(if (isBookCreating) "未完待续" else "全书完")
            })
        }
        return pages
    }

    private fun loadPages(chapter: BookChapterBean, br: BufferedReader): List<TxtPage> {
        val pages = ArrayList<TxtPage>()
        val lines = ArrayList<String>()
        val width = visibleWidth.coerceAtLeast(1).toFloat()
        var rHeight = visibleHeight
        var titleLinesCount = 0
        var showTitle = true
        val title = chapter.titleStr ?: ""
        var paragraph: String? = title
        try {
            while (showTitle || br.readLine().also { paragraph = it } != null) {
                var text = paragraph ?: ""
                if (!showTitle) {
                    text = text.replace("\\s".toRegex(), "")
                    if (text.isEmpty()) continue
                    text = "\u3000\u3000$text\n"
                } else {
                    rHeight -= titlePara
                }
                while (text.isNotEmpty()) {
                    rHeight -= if (showTitle) titleSize else textSize
                    if (rHeight <= 0) {
                        pages.add(newPage(pages.size, title, lines, titleLinesCount))
                        lines.clear()
                        rHeight = visibleHeight
                        titleLinesCount = 0
                        continue
                    }
                    val paint = if (showTitle) titlePaint else textPaint
                    val count = paint.breakText(text, true, width, null).coerceAtLeast(1)
                    val sub = text.substring(0, count)
                    if (sub != "\n") {
                        lines.add(sub)
                        if (showTitle) {
                            titleLinesCount++
                            rHeight -= titleInterval
                        } else {
                            rHeight -= textInterval
                        }
                    }
                    text = text.substring(count)
                }
                if (!showTitle && lines.isNotEmpty()) rHeight = rHeight - textPara + textInterval
                if (showTitle) {
                    rHeight = rHeight - titlePara + titleInterval
                    showTitle = false
                }
            }
            if (lines.isNotEmpty()) pages.add(newPage(pages.size, title, lines, titleLinesCount))
        } finally {
            IOUtils.close(br)
        }
        return pages
    }

    private fun newPage(position: Int, title: String, lines: List<String>, titleLines: Int) = TxtPage().apply {
        this.position = position
        this.title = title
        this.lines = ArrayList(lines)
        this.titleLines = titleLines
    }

    /** Page [pos] of the current chapter (clamped to the chapter). */
    fun getCurPage(pos: Int): TxtPage {
        val list = mCurPageList
        if (list.isNullOrEmpty()) return TxtPage()
        val page = list[pos.coerceIn(0, list.size - 1)]
        mPageChangeListener?.onPageChange(page.position)
        return page
    }

    // ─── Turning pages ────────────────────────────────────────────────────────────────────

    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare) return false
        if (pageStatus == STATUS_PARSE_ERROR || pageStatus == STATUS_PARING) return false
        if (pageStatus == STATUS_ERROR) pageStatus = STATUS_LOADING
        return true
    }

    /** Goes back one page (into the previous chapter at its start); false when there is none. */
    fun prev(): Boolean {
        if (!canTurnPage()) return false
        if (pageStatus == STATUS_FINISH) {
            val cur = mCurPage
            val list = mCurPageList
            if (cur != null && list != null && cur.position > 0) {
                mCancelPage = cur
                mCurPage = getCurPage(cur.position - 1)
                return true
            }
        }
        if (!hasPrevChapter()) return false
        mCancelPage = mCurPage
        mCurPage = if (parsePrevChapter()) getCurPage((mCurPageList?.size ?: 1) - 1) else TxtPage()
        return true
    }

    /** Goes forward one page (into the next chapter); false at the end of the book. */
    fun next(): Boolean {
        if (!canTurnPage()) return false
        if (pageStatus == STATUS_FINISH) {
            val cur = mCurPage
            val list = mCurPageList
            if (cur != null && list != null && cur.position < list.size - 1) {
                mCancelPage = cur
                mCurPage = getCurPage(cur.position + 1)
                return true
            }
        }
        if (!hasNextChapter()) return false
        mCancelPage = mCurPage
        mCurPage = if (parseNextChapter()) getCurPage(0) else TxtPage()
        return true
    }

    /** Undoes the last page turn (a cancelled page animation). */
    fun pageCancel() {
        val cancel = mCancelPage ?: return
        if (chapterPos != lastChapterPos && cancel.title != mCurPage?.title) {
            if (cancel.position == 0 || mCurPage?.position == 0) {
                val wentBack = chapterPos < lastChapterPos
                chapterPos = lastChapterPos
                val tmp = mCurPageList
                if (wentBack) {
                    mCurPageList = mNextPageList
                    mPrePageList = tmp
                    mNextPageList = null
                } else {
                    mCurPageList = mPrePageList
                    mNextPageList = tmp
                    mPrePageList = null
                }
            }
        }
        mCurPage = cancel
        mCancelPage = null
    }

    // ─── Drawing ──────────────────────────────────────────────────────────────────────────

    /** Draws the current page into [bitmap]; [isUpdate] is a status line refresh only. */
    fun drawPage(bitmap: Bitmap, isUpdate: Boolean) {
        val canvas = Canvas(bitmap)
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), bgPaint)
        drawStatus(canvas, bitmap.width, bitmap.height)
        drawContent(canvas, bitmap.width, bitmap.height)
    }

    private fun drawStatus(canvas: Canvas, w: Int, h: Int) {
        val tipTop = marginHeight / 2f + tipPaint.textSize / 2
        val list = mCurPageList
        val title = mCurPage?.title ?: chapterCategory?.getOrNull(chapterPos)?.titleStr
        if (!title.isNullOrEmpty() && pageStatus == STATUS_FINISH) {
            val shown = TextUtilsCompat.ellipsize(title, tipPaint, (w - marginWidth * 2).toFloat())
            canvas.drawText(shown, marginWidth.toFloat(), tipTop, tipPaint)
        }
        val bottom = h - marginHeight / 2f + tipPaint.textSize / 2
        if (pageStatus == STATUS_FINISH && list != null) {
            val pageText = "${(mCurPage?.position ?: 0) + 1}/${list.size}"
            canvas.drawText(pageText, (w - marginWidth - tipPaint.measureText(pageText)), bottom, tipPaint)
        }
        val status = "${timeFormat.format(Date())}  $batteryLevel%"
        canvas.drawText(status, marginWidth.toFloat(), bottom, tipPaint)
    }

    private fun drawContent(canvas: Canvas, w: Int, h: Int) {
        if (pageStatus != STATUS_FINISH) {
            val tip = when (pageStatus) {
                STATUS_LOADING -> "正在拼命加载中..."
                STATUS_ERROR -> "加载失败(点击边缘重试)"
                STATUS_EMPTY -> "文章内容为空"
                STATUS_PARING -> "正在排版请等待..."
                STATUS_PARSE_ERROR -> "文件解析错误"
                STATUS_CATEGORY_EMPTY -> "目录列表为空"
                else -> ""
            }
            val metrics = textPaint.fontMetrics
            val textHeight = metrics.top - metrics.bottom
            canvas.drawText(tip, (w - textPaint.measureText(tip)) / 2, (h - textHeight) / 2, textPaint)
            return
        }
        val page = mCurPage ?: return
        val lines = page.lines ?: return
        var top = marginHeight - textPaint.fontMetrics.top
        if (page.completionPage) {
            val text = lines.firstOrNull() ?: return
            canvas.drawText(text, (w - titlePaint.measureText(text)) / 2, h / 2f, titlePaint)
            return
        }
        for ((i, line) in lines.withIndex()) {
            if (i < page.titleLines) {
                if (i == 0) top += titlePara
                val start = (w - titlePaint.measureText(line)) / 2
                canvas.drawText(line, start, top, titlePaint)
                top += if (i == page.titleLines - 1) titlePara.toFloat() else (titleInterval + titleSize).toFloat()
            } else {
                canvas.drawText(line.trimEnd('\n'), marginWidth.toFloat(), top, textPaint)
                top += if (line.endsWith("\n")) (textPara + textSize).toFloat() else (textInterval + textSize).toFloat()
            }
        }
    }

    private object TextUtilsCompat {
        fun ellipsize(text: String, paint: TextPaint, width: Float): String =
            android.text.TextUtils.ellipsize(text, paint, width, android.text.TextUtils.TruncateAt.END).toString()
    }

    // ─── Record ───────────────────────────────────────────────────────────────────────────

    /**
     * Saves the reading position (chapter, page, [showCover]) of the book and hands the saved
     * record to [saveCallbak].
     */
    open fun saveRecord(showCover: Boolean, saveCallbak: UnaryCallback) {
        if (chapterCategory.isNullOrEmpty()) return
        val record = mBookRecordCache ?: BookRecordBean()
        record.dataId = collBook.contentId
        record.chapterIndex = chapterPos
        record.chapter = chapterCategory?.getOrNull(chapterPos)?.chapter ?: 0
        record.pagePos = mCurPage?.position ?: 0
        record.canShowCover = showCover
        _mBookRecordCache = record
        recordPrefs.edit().putString(collBook.contentId, gson.toJson(record)).apply()
        saveCallbak.invoke(record)
    }

    /** Stops background work and releases the pages. */
    open fun closeBook() {
        isChapterListPrepare = false
        isClose = true
        preloadHolder?.cancel()
        preloadExecutor.shutdownNow()
        chapterCategory = null
        mPrePageList = null
        mCurPageList = null
        mNextPageList = null
        mPageView = null
        mCurPage = null
    }

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_FINISH = 2
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4
        const val STATUS_PARING = 5
        const val STATUS_PARSE_ERROR = 6
        const val STATUS_CATEGORY_EMPTY = 7

        private val gson = Gson()
        private val recordPrefs by lazy {
            AppContext.app.getSharedPreferences("book_record", Context.MODE_PRIVATE)
        }

        /** A background load for [holder] started; [handle] can cancel it. */
        @JvmStatic
        fun acceptUpdate(holder: PageHolder, handle: Any?) {
            holder.subscription = handle
        }

        /** A background load for [holder] finished with [pages]: they become the next chapter's pages. */
        @JvmStatic
        fun acceptResult(holder: PageHolder, pages: Any?) {
            holder.subscription = null
            @Suppress("UNCHECKED_CAST")
            holder.loader.mNextPageList = pages as? List<TxtPage>
        }

        /** Lays out [loader]'s next chapter and emits its pages (or the failure) to [emitter]. */
        @JvmStatic
        fun subscribeLoad(loader: PageLoader, emitter: Emitter) {
            try {
                emitter.onSuccess(loader.loadPageList(loader.chapterPos + 1))
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
