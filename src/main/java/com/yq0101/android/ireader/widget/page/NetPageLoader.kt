/*
 * Supplies chapter text for online reading, taking it from the chapter bean's own content or from
 * a ".nb" file in the book's cache directory. refreshChapterList adopts the book's chapter list,
 * then builds id and title lookup maps on a single background executor and posts back to the page
 * view to announce the catalogue and open a chapter. The parse hooks ask mPageChangeListener for a
 * small window of missing chapters around chapterPos, and pendingChapterKeys suppresses duplicate
 * requests. When content arrives, onChaptersLoaded cleans it, matches it to a catalogue entry
 * through the maps, queues a disk write on the same executor, clears the pending key and
 * repaginates according to pageStatus. closeBook drains the executor and empties the pending set.
 */
package com.yq0101.android.ireader.widget.page

import android.text.TextUtils
import app.ext.AppLogger
import functions.UnaryCallback
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.utils.BookManager
import com.yq0101.android.ireader.utils.Constant
import com.yq0101.android.ireader.utils.IOUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 网络加载器（在线阅读）
 */
class NetPageLoader(pageView: PageView, collBook: NovelResponse) :
    PageLoader(pageView, collBook) {

    companion object {
        private const val TAG = "PageFactory"

        // 正则表达式预编译，避免重复编译
        private val REGEX_BR = Regex("(?i)<br\\s*/?>")
        /**
         * Matches a closing p tag in any letter case; it becomes a newline so paragraphs stay
         * separated.
         */
        private val REGEX_P_END = Regex("(?i)</p>")
        /**
         * Matches an opening p tag with any attributes, for example <p class="x">; it is removed
         * outright because the matching close tag already supplies the newline.
         */
        private val REGEX_P_START = Regex("(?i)<p[^>]*>")
    }

    // 使用单线程执行器，写入操作按顺序执行
    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set to true for the body of onChaptersLoaded and reset in its finally block, so a call made
     * while one is already running returns at once and does nothing.
     */
    private var mIsLoadingChapters: Boolean = false
    /**
     * Keys come from getChapterKey (the id, or "title:" plus the title). A key is added when a
     * chapter is requested and removed by removePendingChapter once its content has been stored.
     */
    private val pendingChapterKeys: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Maps each non-empty chapter id to its position in chapterCategory; it is replaced wholesale
     * by buildChapterIndex.
     */
    private var chapterIndexById: MutableMap<String, Int> = HashMap()
    /**
     * Maps each non-empty title to its position. When titles repeat, the later position overwrites
     * the earlier one. onChaptersLoaded also adds titles it fills in.
     */
    private var chapterIndexByTitle: MutableMap<String, Int> = HashMap()

    private fun buildChapterIndex() {
        // toList takes a snapshot, so the loop runs on a copy even if the list changes while this
        // runs on the executor thread.
        val chapterList = chapterCategory?.toList() ?: return
        // New maps are assigned instead of clearing the old ones, so a reader never sees a
        // half-cleared map.
        chapterIndexById = HashMap(chapterList.size)
        chapterIndexByTitle = HashMap(chapterList.size)
        var index = 0
        for (c in chapterList) {
            val id = c.id
            if (!id.isNullOrEmpty()) {
                chapterIndexById[id] = index
            }
            val title = c.titleStr
            if (!title.isNullOrEmpty()) {
                chapterIndexByTitle[title] = index
            }
            index++
        }
    }

    /**
     * Uses the id when present, otherwise the title prefixed with "title:" so that a title cannot
     * collide with an id. It returns null when both are empty, and such chapters are never tracked
     * as pending.
     */
    private fun getChapterKey(chapter: BookChapterBean?): String? {
        if (chapter == null) return null
        if (!TextUtils.isEmpty(chapter.id)) return chapter.id
        if (!TextUtils.isEmpty(chapter.titleStr)) return "title:${chapter.titleStr}"
        return null
    }

    override fun getChapterReader(chapter: BookChapterBean?): BufferedReader? {
        // Content already held in memory takes priority over anything on disk.
        if (chapter != null && !TextUtils.isEmpty(chapter.content)) {
            val text = chapter.content ?: ""
            return BufferedReader(StringReader(text))
        }

        val title = chapter?.titleStr
        if (TextUtils.isEmpty(title)) return null
        val cacheRoot = File(Constant.BOOK_CACHE_PATH)
        // The path is BOOK_CACHE_PATH + contentId + separator + title + ".nb"; it matches the
        // shape of the path persistChapter writes through BookManager.getBookFile.
        val bookDir = File("${Constant.BOOK_CACHE_PATH}${collBook.contentId}")
        val file =
            File("${Constant.BOOK_CACHE_PATH}${collBook.contentId}${File.separator}$title.nb")
        // Both checks use canonical paths, so a contentId or title containing ".." that resolves
        // outside the cache root or the book directory yields null instead of a reader.
        if (!isInsideDir(cacheRoot, bookDir) || !isInsideDir(bookDir, file)) return null
        if (!file.exists()) return null

        val reader = FileReader(file)
        return BufferedReader(reader)
    }

    /**
     * True when content is in memory or BookManager reports a cached file for this book id and
     * title; requestChapters and preLoadNextChapter rely on this to skip fetches.
     */
    override fun hasChapterData(chapter: BookChapterBean?): Boolean {
        if (chapter == null) return false
        return !TextUtils.isEmpty(chapter.content) ||
                BookManager.isChapterCached(collBook.contentId, chapter.titleStr)
    }

    override fun closeBook() {
        super.closeBook()
        // shutdown lets already queued persist and index tasks finish, waiting up to one second;
        // any that remain are cancelled by shutdownNow and their count is logged.
        try {
            mExecutorService.shutdown()
            if (!mExecutorService.awaitTermination(1, TimeUnit.SECONDS)) {
                val pending = mExecutorService.shutdownNow()
                if (pending.isNotEmpty()) {
                    AppLogger.e(
                        "closeBook: 强制关闭了 ${pending.size} 个未完成的任务",
                        "NetPageLoader",
                        2
                    )
                }
            }
        } catch (e: InterruptedException) {
            mExecutorService.shutdownNow()
            // Restores the interrupt flag that awaitTermination cleared when it threw.
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                mExecutorService.shutdownNow()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        // The synchronized block locks the same monitor that the synchronized set uses internally.
        synchronized(pendingChapterKeys) {
            pendingChapterKeys.clear()
        }
    }

    override fun onChaptersLoaded(chapters: List<BookChapterBean>?) {
        // 防止并发调用
        if (mIsLoadingChapters) {
            return
        }

        // A local copy keeps the loop on one list even if refreshChapterList reassigns
        // chapterCategory meanwhile.
        val chapterCategory = this.chapterCategory
        if (chapters == null || chapters.isEmpty()) {
            return
        }
        if (chapterCategory == null || chapterCategory.isEmpty()) {
            return
        }

        mIsLoadingChapters = true
        try {
            var updated = false
            chapters.forEach { bean ->
                if (bean != null) {
                    // 预处理：清理 HTML 标签和特殊字符
                    val mContent = normalizeContent(bean.content)

                    // A bean with neither id nor title cannot be matched to any catalogue entry,
                    // so it is skipped.
                    if (TextUtils.isEmpty(bean.id) && TextUtils.isEmpty(bean.titleStr)) {
                        return@forEach
                    }
                    // The id is tried first, and the title is tried only if the id is empty or not
                    // in the map. Example: a bean with id "a" that is not indexed and a title "T"
                    // indexed at 3 resolves to 3.
                    val chapterIndex: Int? =
                        if (!TextUtils.isEmpty(bean.id) && chapterIndexById.containsKey(bean.id!!)) {
                            chapterIndexById[bean.id!!]
                        } else if (!TextUtils.isEmpty(bean.titleStr)) {
                            if (chapterIndexByTitle.containsKey(bean.titleStr!!)) {
                                chapterIndexByTitle[bean.titleStr!!]
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                    chapterIndex?.let { index ->
                        if (index < chapterCategory.size) {
                            val c = chapterCategory[index]
                            // When the cleaned content is empty, the entry keeps its old content
                            // and its key stays in pendingChapterKeys.
                            if (!TextUtils.isEmpty(mContent)) {
                                c.content = mContent
                                // 在工作线程持久化章节到磁盘
                                mExecutorService.execute { persistChapter(c) }
                                updateCreationTextLib(c)
                                removePendingChapter(c)
                                updated = true
                            }
                            // Fills in a missing catalogue title from the response and registers
                            // it, so later title lookups find this index.
                            if (TextUtils.isEmpty(c.titleStr) && !TextUtils.isEmpty(bean.titleStr)) {
                                c.titleStr = bean.titleStr
                                bean.titleStr?.let { title ->
                                    chapterIndexByTitle[title] = index
                                }
                            }
                        }
                    }
                }
            }

            // 根据 pageStatus 更新页面
            if (updated) {
                when (pageStatus) {
                    // For pageStatus 1, the pages of chapterPos are rebuilt and the saved page is
                    // restored only when the record belongs to this chapter and the chapter has
                    // not been opened yet.
                    1 -> {
                        dealLoadPageList(chapterPos)
                        val curPageList = mCurPageList
                        if (curPageList != null && curPageList.isNotEmpty()) {
                            val record = mBookRecordCache
                            // 首次打开且记录属于当前章节时恢复页码
                            val restorePage =
                                record != null && record.chapterIndex == chapterPos && !isChapterOpen
                            var pagePos = if (restorePage) record!!.pagePos else 0
                            // An out-of-range saved page falls back to the first page. Example: a
                            // pagePos of 7 in a five-page chapter gives 0.
                            if (pagePos < 0 || pagePos >= curPageList.size) {
                                pagePos = 0
                            }
                            mCurPage = getCurPage(pagePos)
                            if (restorePage) {
                                AppLogger.e(
                                    "onChaptersLoaded: 恢复页码 章节=$chapterPos, 页码=$pagePos",
                                    "PageLoader",
                                    2
                                )
                            }
                            // Marking the chapter open stops later loads from restoring the saved
                            // page again.
                            isChapterOpen = true
                        }
                        preLoadNextChapter()
                        mPageView?.drawCurPage(false)
                    }

                    // For pageStatus 2, the current page's position is kept after repagination and
                    // clamped to 0 if the new list is shorter.
                    2 -> {
                        dealLoadPageList(chapterPos)
                        preLoadNextChapter()
                        // 有内容时重新定位当前页并刷新
                        val curPageList = mCurPageList
                        if (curPageList != null && curPageList.isNotEmpty()) {
                            val targetPagePos = mCurPage?.position ?: 0
                            mCurPage = getCurPage(
                                if (targetPagePos < 0 || targetPagePos >= curPageList.size) 0 else targetPagePos
                            )
                            mPageView?.drawCurPage(false)
                        }
                    }

                    else -> {
                        // 其他状态，调用 openChapter 来处理
                        openChapter()
                    }
                }
            }
        } finally {
            // Reset in finally so an exception during loading does not block every later call.
            mIsLoadingChapters = false
        }
    }

    override fun refreshChapterList() {
        if (collBook.creationChapterList == null) {
            return
        }

        // This is a cast of the same list reference, not a copy, so chapterCategory and
        // collBook.creationChapterList refer to one list.
        chapterCategory = collBook.creationChapterList as MutableList<BookChapterBean>?

        isChapterListPrepare = true

        // 后台构建章节索引，完成后在主线程通知目录并打开章节
        mExecutorService.execute {
            // The index is built off the main thread; UI work is posted back through the page
            // view.
            buildChapterIndex()
            mPageView?.post {
                mPageChangeListener?.onCategoryFinish(chapterCategory)
                // Opens a chapter only if none is open yet, so a refresh does not reset the
                // reading position.
                if (!isChapterOpen) {
                    openChapter()
                }
            }
        }
    }

    override fun parsePrevChapter(): Boolean {
        val isParsed = super.parsePrevChapter()

        // After the parent parses, pageStatus 2 requests the chapters behind the current one, and
        // pageStatus 1 requests the window around it.
        when (pageStatus) {
            2 -> {
                loadPrevChapter()
            }

            1 -> loadCurrentChapter()
        }
        return isParsed
    }

    override fun parseCurChapter(): Boolean {
        val isParsed = super.parseCurChapter()
        when (pageStatus) {
            1 ->
                loadCurrentChapter()
        }
        return isParsed
    }

    override fun parseNextChapter(): Boolean {
        val isParsed = super.parseNextChapter()

        when (pageStatus) {
            2 -> {
                loadNextChapter()
            }

            1 -> loadCurrentChapter()
        }
        return isParsed
    }

    /**
     * Requests chapterPos-1 through chapterPos+1, clamped to the list. Example: with 10 chapters,
     * position 0 gives 0..1 and position 9 gives 8..9.
     */
    private fun loadCurrentChapter() {
        if (mPageChangeListener != null) {
            val prevCancelIndex = chapterPos
            var nextCancelIndex = chapterPos
            if (chapterCategory != null && chapterCategory!!.size > chapterPos) {
                nextCancelIndex++
                if (chapterCategory!!.size <= nextCancelIndex) {
                    nextCancelIndex = chapterCategory!!.size - 1
                }
            }
            val begin = if (prevCancelIndex == 0) 0 else prevCancelIndex - 1
            requestChapters(begin, nextCancelIndex)
        }
    }

    private fun loadPrevChapter() {
        if (mPageChangeListener != null) {
            val end = chapterPos
            // Requests the two chapters before the current one plus the current one. Example:
            // chapterPos 1 gives 0..1.
            val prevCancelIndex = end - 2
            requestChapters(if (prevCancelIndex < 0) 0 else prevCancelIndex, end)
        }
    }

    private fun loadNextChapter() {
        if (mPageChangeListener != null) {
            // Requests the next two chapters. Example: with 5 chapters and chapterPos 3, begin is
            // 4 and nextCancelIndex is 5, which is not greater than 5, so 5 is passed and
            // requestChapters clamps it to 4.
            val begin = chapterPos + 1
            val nextCancelIndex = begin + 1
            if (chapterCategory != null && chapterCategory!!.size > begin) {
                requestChapters(
                    begin,
                    if (nextCancelIndex > chapterCategory!!.size) chapterCategory!!.size - 1 else nextCancelIndex
                )
            }
        }
    }

    /**
     * Both ends are clamped to the list. A chapter is requested only if it has no data, has a key,
     * and is not already pending. Its key is added before the request, so repeated calls do not
     * ask again until removePendingChapter runs.
     */
    private fun requestChapters(startPos: Int, endPos: Int) {
        var startPos = startPos
        var endPos = endPos
        if (startPos < 0) {
            startPos = 0
        }
        if (chapterCategory != null && endPos >= chapterCategory!!.size) {
            endPos = chapterCategory!!.size - 1
        }

        val reqChapters = mutableListOf<BookChapterBean>()

        // 遍历需要请求的章节
        if (startPos <= endPos) {
            for (pos in startPos..endPos) {
                val c = chapterCategory!![pos]
                val chapterKey = getChapterKey(c)

                if (!hasChapterData(c) && chapterKey != null && !pendingChapterKeys.contains(chapterKey)) {
                    pendingChapterKeys.add(chapterKey)
                    AppLogger.e(
                        "requestChapters: 添加请求章节 key=$chapterKey, index=$pos",
                        "NetPageLoader",
                        2
                    )
                    reqChapters.add(c)
                } else if (chapterKey != null && pendingChapterKeys.contains(chapterKey)) {
                    AppLogger.e(
                        "requestChapters: 章节 key=$chapterKey 已在请求中，跳过重复请求",
                        "NetPageLoader",
                        2
                    )
                }
            }
        }

        // 执行请求
        if (reqChapters.isNotEmpty()) {
            mPageChangeListener!!.requestChapters(reqChapters)
        } else {
            AppLogger.e(
                "requestChapters: start=$startPos, end=$endPos 没有需要请求的章节",
                "NetPageLoader",
                2
            )
        }
    }

    override fun preLoadNextChapter() {
        val nextChapter = chapterPos + 1
        AppLogger.e(
            "preLoadNextChapter: 当前章节=$chapterPos, 下一章=$nextChapter",
            "NetPageLoader",
            2
        )

        if (!hasNextChapter()) {
            AppLogger.e("preLoadNextChapter: 不存在下一章，返回", "NetPageLoader", 2)
            return
        }

        // Indexing is safe because hasNextChapter has just confirmed a following entry.
        val nextChapterBean = if (chapterCategory != null) chapterCategory!![nextChapter] else null
        if (nextChapterBean == null) {
            AppLogger.e("preLoadNextChapter: 下一章对象为空，返回", "NetPageLoader", 2)
            return
        }

        if (hasChapterData(nextChapterBean)) {
            AppLogger.e(
                "preLoadNextChapter: 下一章数据已存在，调用父类方法预加载页面列表",
                "NetPageLoader",
                2
            )
            // 数据已存在，调用父类方法预加载页面列表
            super.preLoadNextChapter()
        } else {
            // This direct request does not add a key to pendingChapterKeys, so requestChapters may
            // later ask for the same chapter again.
            AppLogger.e("preLoadNextChapter: 下一章数据不存在，请求加载数据", "NetPageLoader", 2)
            // 数据不存在，请求加载
            if (mPageChangeListener != null) {
                val reqChapters = mutableListOf<BookChapterBean>()
                reqChapters.add(nextChapterBean)
                mPageChangeListener!!.requestChapters(reqChapters)
            } else {
                AppLogger.e(
                    "preLoadNextChapter: mPageChangeListener 为空，无法请求加载",
                    "NetPageLoader",
                    2
                )
            }
        }
    }

    override fun saveRecord(showCover: Boolean, saveCallbak: UnaryCallback) {
        // The position is written onto collBook before the parent saves the record, so the parent
        // persists the current chapter and page.
        collBook.lastRead = System.currentTimeMillis()
        collBook.durChapterIndex = chapterPos
        collBook.durChapterPos = mCurPage?.position ?: 0
        super.saveRecord(showCover, saveCallbak)
    }

    /**
     * Runs on the executor thread. It overwrites any existing file (append is false) and refuses
     * any path that resolves outside the cache root.
     */
    private fun persistChapter(bean: BookChapterBean?) {
        if (bean == null || TextUtils.isEmpty(bean.content)) {
            return
        }

        // 防护：确保章节数据完整性
        val bookId = collBook.contentId
        val chapterTitle = bean.titleStr

        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterTitle)) {
            return
        }

        var writer: BufferedWriter? = null
        try {
            val bookFile = BookManager.getBookFile(bookId, chapterTitle!!)
            if (!isInsideDir(File(Constant.BOOK_CACHE_PATH), bookFile)) {
                return
            }

            writer = BufferedWriter(FileWriter(bookFile, false))
            writer.write(bean.content!!)
            writer.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            IOUtils.close(writer)
        }
    }

    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.absoluteFile.canonicalPath
        val filePath = file.absoluteFile.canonicalPath
        // A separator is appended so "/cache/book1" is not accepted as inside "/cache/book". A
        // file whose path equals the base also fails the check.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath.startsWith(prefix)
    }

    /**
     * 章节加载完成后移除占位
     */
    fun removePendingChapter(chapter: BookChapterBean?) {
        // Called after content is stored, which allows requestChapters to ask for this chapter
        // again later if needed.
        val chapterKey = getChapterKey(chapter)
        if (chapterKey != null && pendingChapterKeys.remove(chapterKey)) {
            AppLogger.e(
                "removePendingChapter: 章节 key=$chapterKey 已完成请求，移除占位",
                "NetPageLoader",
                2
            )
        }
    }

    /**
     * 清理并规范化内容
     */
    private fun normalizeContent(content: String?): String? {
        if (TextUtils.isEmpty(content)) return content
        var text = content!!
        // 统一换行
        text = text.replace("\r\n", "\n", ignoreCase = false)
        text = text.replace("\t\n", "\n", ignoreCase = false)
        text = text.replace("\r", "\n", ignoreCase = false)

        // 预处理：清理 HTML 标签
        text = REGEX_BR.replace(text, "\n")
        text = REGEX_P_END.replace(text, "\n")
        text = REGEX_P_START.replace(text, "")

        // 去除特殊字符
        text = text.replace("&nbsp;", " ", ignoreCase = false)
        return text
    }

    /**
     * 更新创作中文本库的数据
     * 匹配规则：先按 chapter.id 查找索引，其次按 titleStr 查找
     */
    private fun updateCreationTextLib(chapter: BookChapterBean) {
        if (collBook == null || collBook.creationChapterList == null) {
            return
        }

        val creationTextList = collBook.creationChapterList as MutableList<BookChapterBean?>

        // Uses the same id-first, then title, lookup as onChaptersLoaded, so both resolve to the
        // same index.
        val matchingIndex: Int? = when {
            // 优先通过 id 匹配
            !TextUtils.isEmpty(chapter.id) && chapterIndexById.containsKey(chapter.id!!) -> chapterIndexById[chapter.id!!]

            // 其次通过 titleStr 匹配
            !TextUtils.isEmpty(chapter.titleStr) && chapterIndexByTitle.containsKey(chapter.titleStr!!) -> chapterIndexByTitle[chapter.titleStr!!]

            else -> null
        }

        // 如果找到对应的创作中记录，更新其数据
        if (matchingIndex != null && matchingIndex < creationTextList.size) {
            val matchingCreation = creationTextList[matchingIndex]
            matchingCreation?.content = chapter.content
        }
    }
}
