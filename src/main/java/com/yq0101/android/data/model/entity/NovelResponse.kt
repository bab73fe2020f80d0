/*
 * Holds one novel's data as parsed by Gson, with Parcelable support and a lookup from the
 * last-read chapter number to its position in creationChapterList. durChapterIndex resolves that
 * position through a chapter-number-to-index map. The map is built synchronously for lists of up
 * to 1000 entries and on a background thread for longer ones; until the background map is ready,
 * only the first 1000 entries are scanned. initCache can build the map ahead of the first read,
 * and invalidateChapterIndexCache drops it. writeToParcel and Creator.createFromParcel must use
 * the same field order, and each nullable value is preceded by a 0/1 presence flag.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yq0101.android.ireader.model.bean.BookChapterBean

/**
 * createFromParcel passes values to this constructor by position, so its parameter order is part
 * of the parcel format. The alternate names let Gson fill a property from either key; for example,
 * "id" fills contentId. The cache fields are declared in the body, so copy() and unparcelling both
 * start without a cache.
 */
data class NovelResponse(
    @SerializedName(value = "contentId", alternate = ["id"])
    var contentId: String = "",
    var tags: List<TagResponse>? = null,
    var creationChapterList: List<BookChapterBean>? = null,
    var title: String? = "",
    var subtitle: String? = "",
    var creationStatus: Int = 0,
    var creationStatusName: String? = "",
    var categoryFirstId: Int = 0,
    var categoryFirstName: String = "",
    var categorySecondaryId: String? = "",
    var categorySecondaryName: String? = "",
    var authorId: String? = "",
    @SerializedName(value = "authorAvatar", alternate = ["authorVatar"])
    var authorAvatar: String? = "",
    @SerializedName(value = "authorName", alternate = ["authorNikename"])
    var authorName: String? = "",
    var authorSign: String? = "",
    var imgSmallUrl: String? = null,
    var coverImgUrl: String? = null,
    var popularityStr: String? = "",
    var interaction: Long? = 0L,
    var interactionStr: String? = "",
    var popularity: Long? = 0L,
    var isPopularityHig: Boolean? = false,
    var imgUrl: String? = "",
    var version: Int? = 0,
    var description: String? = "",
    var ratingActive: Boolean = false,
    var rating: String? = "",
    var isAiContent: Int = 0,
    var lastReadChapter: Int? = 0,
    var shareOutUrl: String? = "",
    var shareImgUrl: String? = "",
    var replyCount: Int? = 0,
    var replyCountFormat: String? = null,
    var isFollow: Boolean = false,
    var isLocal: Boolean = false,
    var lastRead: Long = 0L,
    var durChapterPos: Int = 0
) : Parcelable {

    // Computed once on first access, so later changes to tags are not reflected. A null tag name
    // becomes empty: names "A", null, "B" give "A" + "  " + "" + "  " + "B".
    val tagsText: String by lazy {
        this.tags?.joinToString("  ") { it.name ?: "" } ?: ""
    }

    // Cache for chapter index lookup
    private var chapterIndexCache: MutableMap<Int, Int>? = null
    // Set to the size of the list each cache was built from and reset to 0 on invalidation.
    private var cachedListSize = 0

    // 线程安全：同一时间只允许一个后台任务构建缓存（使用 @Volatile + 单线程检查）
    @Volatile
    private var isBuildingCache = false

    // 章节索引：按最近阅读章节定位，优先使用缓存（O(1)），否则最多扫描 1000 项（O(N)）。
    var durChapterIndex: Int
        get() {
            // lastReadChapter holds a chapter's `chapter` number, not a list position; when it is
            // null the index is 0.
            val lastReadChapterValue = lastReadChapter ?: return 0
            val targetId = lastReadChapterValue

            // 快速路径：缓存命中
            chapterIndexCache?.get(targetId)?.let { return it }

            // 缓存未命中：执行查找
            val chapters = creationChapterList ?: return 0
            // 0 is also the "not found" result, so a miss looks the same as the first chapter.
            if (chapters.isEmpty()) return 0

            // 决策：根据大小和缓存状态选择策略
            return when {
                // 规模较大且未在构建：异步构建，前 1000 项查询本次使用
                chapters.size > 1000 && chapterIndexCache == null && !isBuildingCache -> {
                    // The call does not wait for the build. With 5000 chapters and the target at
                    // position 3000, this call returns 0 because only positions 0 to 999 are
                    // scanned.
                    buildCacheInBackground(chapters)
                    // 本次调用在前 1000 项中查询
                    val searchLimit = minOf(1000, chapters.size)
                    for (i in 0 until searchLimit) {
                        if (chapters[i]?.chapter == targetId) return i
                    }
                    0
                }
                // 较小规模：缓存不存在时同步构建缓存，已存在但未命中则返回 0
                chapters.size <= 1000 -> {
                    // A cache built here covers the whole list, and the lookup above already
                    // missed, so the target is not in the list the cache was built from. 0 is
                    // returned without rescanning.
                    if (chapterIndexCache == null) {
                        rebuildChapterIndexCache(chapters)
                        chapterIndexCache?.get(targetId) ?: 0
                    } else {
                        0
                    }
                }
                // 仍在构建或大规模列表超出限制：从前 1000 项查询
                else -> {
                    // Reached for lists over 1000 entries when a cache exists but missed, or while
                    // a background build is still running.
                    val searchLimit = minOf(1000, chapters.size)
                    for (i in 0 until searchLimit) {
                        if (chapters[i]?.chapter == targetId) return i
                    }
                    0
                }
            }
        }
        set(value) {
            // Turns a position back into a chapter number. Positions at or beyond the list size
            // leave lastReadChapter unchanged. The cache is updated only if it exists, and a null
            // chapter number is stored under key 0.
            val chapters = creationChapterList ?: return
            if (value < chapters.size) {
                lastReadChapter = chapters[value].chapter
                // Update cache
                chapterIndexCache?.put(chapters[value].chapter ?: 0, value)
            }
        }

    /**
     * 在后台线程中异步构建缓存
     */
    private fun buildCacheInBackground(chapters: List<BookChapterBean>) {
        if (isBuildingCache) return

        isBuildingCache = true

        // The map is filled in a local variable and assigned only when complete, so lookups see
        // either no cache or a full one. If chapter numbers repeat, the last position wins. The
        // finally block clears the flag even after a failure, so a later read can start another
        // build.
        Thread {
            try {
                val cache = linkedMapOf<Int, Int>()
                chapters.forEachIndexed { index, chapter ->
                    chapter.chapter?.let { cache[it] = index }
                }
                chapterIndexCache = cache
                cachedListSize = chapters.size
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isBuildingCache = false
            }
        }.start()
    }

    /**
     * 同步重建缓存
     */
    private fun rebuildChapterIndexCache(chapters: List<BookChapterBean>) {
        // Same mapping as the background build: null chapter numbers are skipped and the last
        // position wins for a repeated number.
        chapterIndexCache = linkedMapOf<Int, Int>().apply {
            chapters.forEachIndexed { index, chapter ->
                chapter.chapter?.let { this[it] = index }
            }
        }
        cachedListSize = chapters.size
    }

    // Appends a resize parameter unless imgUrl already has one; for example, h = 200 turns "a.jpg"
    // into "a.jpg?x-oss-process=image/resize,s_200".
    fun imgUrl2(h: Int): String {
        // 检查 imgUrl 是否已经是处理后的 URL（避免重复添加参数）
        if (imgUrl?.contains("?x-oss-process=image") == true) {
            return imgUrl!!
        }
        return imgUrl + "?x-oss-process=image/resize,s_$h"
    }

    /**
     * 预构建章节索引缓存，避免首次访问 durChapterIndex 时卡顿
     */
    fun initCache() {
        val chapters = creationChapterList ?: return
        // Does nothing when there are no chapters or a cache already exists, so calling it more
        // than once does not rebuild.
        if (chapters.isEmpty() || chapterIndexCache != null) return

        // 大列表使用后台构建，避免阻塞 UI；小列表立即构建
        if (chapters.size > 1000) {
            buildCacheInBackground(chapters)
        } else {
            rebuildChapterIndexCache(chapters)
        }
    }

    /**
     * 清除缓存
     */
    fun invalidateChapterIndexCache() {
        // Replacing creationChapterList does not clear the cache; after this call, the next
        // durChapterIndex read builds a new cache from the current list.
        chapterIndexCache = null
        cachedListSize = 0
    }

    class Creator : Parcelable.Creator<NovelResponse> {
        override fun createFromParcel(parcel: Parcel): NovelResponse {
            // Reads values in exactly the order writeToParcel writes them. contentId and
            // categoryFirstName are non-null properties, hence !!. For each nullable value, a
            // presence flag of 0 yields null and skips the value.
            return NovelResponse(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<TagResponse>(size).apply {
                        repeat(size) { add(TagResponse.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<BookChapterBean>(size).apply {
                        repeat(size) { add(BookChapterBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array filled with nulls.
         */
        override fun newArray(size: Int): Array<NovelResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelResponse> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        // Copied into a local because tags is a mutable var; the local allows the smart cast to
        // non-null.
        val tags = tags
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many TagResponse entries
            // to read.
            dest.writeInt(tags.size)
            tags.forEach { it.writeToParcel(dest, flags) }
        }
        val creationChapterList = creationChapterList
        if (creationChapterList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Chapters use the same scheme: presence flag, count, then each BookChapterBean
            // writing itself.
            dest.writeInt(creationChapterList.size)
            creationChapterList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(creationStatus)
        dest.writeString(creationStatusName)
        dest.writeInt(categoryFirstId)
        dest.writeString(categoryFirstName)
        dest.writeString(categorySecondaryId)
        dest.writeString(categorySecondaryName)
        dest.writeString(authorId)
        dest.writeString(authorAvatar)
        dest.writeString(authorName)
        dest.writeString(authorSign)
        dest.writeString(imgSmallUrl)
        dest.writeString(coverImgUrl)
        dest.writeString(popularityStr)
        val interaction = interaction
        if (interaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(interaction)
        }
        dest.writeString(interactionStr)
        val popularity = popularity
        if (popularity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(popularity)
        }
        // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
        val isPopularityHig = isPopularityHig
        if (isPopularityHig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPopularityHig) 1 else 0)
        }
        dest.writeString(imgUrl)
        val version = version
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeString(description)
        dest.writeInt(if (ratingActive) 1 else 0)
        dest.writeString(rating)
        dest.writeInt(isAiContent)
        val lastReadChapter = lastReadChapter
        if (lastReadChapter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastReadChapter)
        }
        dest.writeString(shareOutUrl)
        dest.writeString(shareImgUrl)
        val replyCount = replyCount
        if (replyCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(replyCount)
        }
        dest.writeString(replyCountFormat)
        dest.writeInt(if (isFollow) 1 else 0)
        dest.writeInt(if (isLocal) 1 else 0)
        // These last two fields close the sequence that createFromParcel reads last. The chapter
        // index cache and its flags are not written.
        dest.writeLong(lastRead)
        dest.writeInt(durChapterPos)
    }
}
