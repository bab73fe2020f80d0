/*
 * Reacts to each pre-scroll of the webtoon list to keep the chapter state, comment loading, seek
 * bar and footer in step with what is on screen. A call returns early while a page is loading or
 * within 100 ms of the last call that got through. The item at the list's center decides the path.
 * A comment page that is at least half visible triggers debounced comment loads and can start a
 * switch to the next chapter on a downward scroll. An image page moves the chapter forward or
 * back, or else updates the current page and preloads the chapters next to it. The timestamps,
 * chapter markers and the scrollLocked flag all live on the fragment, and this listener reads and
 * writes them.
 */
package app.comment.ui2

import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.databinding.ActivityMangaBinding
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ireader.widget.manga.MangaPage
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.WebtoonRecyclerView
import com.yq0101.android.ireader.widget.manga.findCenterViewPosition
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import app.ext.AppLogger
import kotlin.math.max
import kotlin.math.min

class MangaScrollListener(
    @JvmField val fragment: ReadMangaFragment
) : WebtoonRecyclerView.IComicPreScroll {
    override fun onPreScrollListener(rv: RecyclerView, dx: Int, dy: Int, pos: Int) {
        if (fragment.isPageLoading) return
        val now = System.currentTimeMillis()
        // Throttle: a call at 1050 ms after one handled at 1000 ms returns here. lastScrollTime
        // moves only for calls that pass.
        if (now - fragment.lastScrollTime < 100L) return
        fragment.lastScrollTime = now
        if (!fragment.mangaAdapter.isNotEmpty()) return
        val centerPos = rv.findCenterViewPosition()
        // A center position below 0 or past the last item falls back to the position the scroll
        // reported.
        val targetPos = if (centerPos >= 0 && centerPos < fragment.mangaAdapter.itemCount) centerPos else pos
        val item = fragment.mangaAdapter.getItem(targetPos)
        val isCommentPage = item is MangaCommentPage
        // compareAndSet(false, true) on this shared flag lets one call claim a chapter switch; any
        // call that finds it already true skips the switch.
        val switching = fragment.scrollLocked
        if (isCommentPage) {
            val manga = ReadManga
            // True only when the chapter count is known and the page belongs to the last index:
            // with chapterSize 10, chapterPos 9 counts.
            val isLastChapter = manga.chapterSize > 0 &&
                (item as MangaCommentPage).chapterPos == manga.chapterSize - 1
            val page = item as MangaCommentPage
            AppLogger.debug(
                "[Fragment] MangaCommentPage - chapterIndex: ${page.chapterPos}, isLast: $isLastChapter, dy: $dy, centerPos: $centerPos",
                "MangaDebug", 2
            )
            // Uses centerPos even when targetPos fell back to pos; a null holder goes straight to
            // the not-visible path.
            val holder = rv.findViewHolderForAdapterPosition(centerPos)
            run visibleCheck@{
                if (holder != null) {
                    val itemView = holder.itemView
                    val itemLocation = IntArray(2)
                    itemView.getLocationOnScreen(itemLocation)
                    val itemTop = itemLocation[1]
                    val itemBottom = itemView.height + itemTop
                    val rvLocation = IntArray(2)
                    rv.getLocationOnScreen(rvLocation)
                    val rvTop = rvLocation[1]
                    val rvBottom = rv.height + rvTop
                    val visibleTop = max(itemTop, rvTop)
                    // share of the comment page that lies inside the list
                    val visibleRatio = max(0, min(itemBottom, rvBottom) - visibleTop).toFloat() / itemView.height
                    AppLogger.debug(
                        "[Fragment] Comment page visibility: ${(100 * visibleRatio).toInt()}%",
                        "MangaDebug", 2
                    )
                    if (visibleRatio >= 0.5f) {
                        val refreshTime = System.currentTimeMillis()
                        val timeSince = refreshTime - fragment.lastCommentRefreshTime
                        val isSameChapter = page.chapterPos == fragment.lastCommentChapter
                        val isFirstTime = page.chapterPos != fragment.visibleCommentChapter
                        val threshold = fragment.commentRefreshThreshold
                        // A refresh is skipped only when the chapter is already marked visible, it
                        // is the last refreshed chapter, and the last refresh was within the
                        // threshold. For example, the same chapter seen again 2000 ms later with a
                        // 5000 ms threshold is skipped.
                        val shouldRefresh = !(!isFirstTime && isSameChapter && timeSince <= threshold)
                        val chapterPos = page.chapterPos
                        val lastChapter = fragment.lastCommentChapter
                        val visibleChapter = fragment.visibleCommentChapter
                        AppLogger.debug(
                            android.support.v4.media.a_2.s(
                                chapterPos, lastChapter,
                                "[Fragment] Debounce check - chapter: ", ", lastChapter: ",
                                ", visibleChapter: "
                            ).append(visibleChapter).append(", timeSince: ").append(timeSince)
                                .append("ms, threshold: ").append(threshold).append("ms, isFirstTime: ").append(isFirstTime)
                                .append(", shouldRefresh: ").append(shouldRefresh).toString(),
                            "MangaDebug", 2
                        )
                        if (shouldRefresh) {
                            // A cached entry for chapterId leads to a load with false as the last
                            // argument; with no entry the argument is true.
                            if (fragment.lruCache.get(page.chapterId) != null) {
                                AppLogger.debug(
                                    "[Fragment] Cache exists for chapter ${page.chapterPos}, loading with cache-first strategy",
                                    "MangaDebug", 2
                                )
                                fragment.loadChapterComments(
                                    page.chapterPos, page.chapterNo, page.chapterId, page.chapterTitle, false
                                )
                            } else {
                                AppLogger.debug(
                                    "[Fragment] No cache for chapter ${page.chapterPos}, loading comments immediately",
                                    "MangaDebug", 2
                                )
                                fragment.loadChapterComments(
                                    page.chapterPos, page.chapterNo, page.chapterId, page.chapterTitle, true
                                )
                            }
                            // These are recorded only when a refresh ran, so a debounced pass does
                            // not extend the window.
                            fragment.lastCommentChapter = page.chapterPos
                            fragment.lastCommentRefreshTime = refreshTime
                        } else {
                            AppLogger.debug(
                                "[Fragment] Skipping comment refresh for chapter ${page.chapterPos} (debounced)",
                                "MangaDebug", 2
                            )
                        }
                        val topRefreshTime = System.currentTimeMillis()
                        // The top comment list reloads on a chapter change or after 30 s on the
                        // same chapter. It needs a CommentViewHolder so that its rv can be used.
                        if ((page.chapterPos != fragment.lastTopCommentChapter ||
                                topRefreshTime - fragment.lastTopCommentTime > 30000L) &&
                            holder is MangaAdapter.CommentViewHolder
                        ) {
                            fragment.loadCommentsForPage(page, com.bumptech.glide.e.F(holder.mBind.rv))
                            fragment.lastTopCommentTime = topRefreshTime
                            fragment.lastTopCommentChapter = page.chapterPos
                        }
                        // Once marked visible, the next pass counts as a repeat view, which lets
                        // the debounce above apply.
                        fragment.visibleCommentChapter = page.chapterPos
                        // Leaves the block, so the logging and reset below run only when the page
                        // is under half visible or has no holder.
                        return@visibleCheck
                    }
                }
                AppLogger.debug(
                    "[Fragment] Comment page not sufficiently visible, skipping refresh",
                    "MangaDebug", 2
                )
                // Resetting to -1 makes the next sufficiently visible pass count as a first view
                // and refresh whatever the debounce state.
                if (fragment.visibleCommentChapter != -1) {
                    fragment.visibleCommentChapter = -1
                }
            }
            if (isLastChapter) {
                AppLogger.debug("Comment page scroll count: ${++fragment.commentScrollCount}", "CommentScroll", 2)
            }
            if (!isLastChapter && dy > 0) {
                val nextPos = page.chapterPos + 1
                // Advances only to an existing chapter beyond durChapterIndex, so the comment page
                // of an earlier chapter starts no switch.
                if (nextPos < manga.chapterSize && nextPos > manga.durChapterIndex) {
                    AppLogger.debug(
                        com.tencent.mm.opensdk.channel.a_2.d(
                            page.chapterPos, nextPos,
                            "[Fragment] At comment page of chapter ",
                            ", preparing to switch to next chapter "
                        ),
                        "MangaDebug", 2
                    )
                    // Requests content when the next chapter is not loaded yet; the switch below
                    // does not wait for it.
                    if (manga.nextMangaChapter == null) {
                        manga.loadOrUpContent()
                    }
                    // Only the call that flips the flag moves chapters, after it resets both
                    // scroll counters and the pending page.
                    if (switching.compareAndSet(false, true)) {
                        fragment.commentScrollCount = 0
                        fragment.pageScrollCount = 0
                        fragment.setPendingPage(null)
                        manga.moveToNextChapter(false)
                        fragment.reportChapterChange()
                        return
                    }
                    // A downward scroll on this comment page ends here whether or not it claimed
                    // the switch, so the footer is not touched.
                    return
                }
            }
            // The branch for image pages below never runs for a comment page, so returning here or
            // falling through has the same effect.
            if (isLastChapter) return
        }
        if (!isCommentPage) {
            // Items that are neither comment pages nor MangaPage change nothing.
            val page = item as? MangaPage
            if (page != null) {
                val manga = ReadManga
                // This image page belongs to a later chapter while scrolling down, so advance; the
                // next branch is the mirror case for scrolling up.
                if (manga.durChapterIndex < page.chapterPos && dy > 0) {
                    if (switching.compareAndSet(false, true)) {
                        fragment.commentScrollCount = 0
                        fragment.pageScrollCount = 0
                        fragment.setPendingPage(null)
                        manga.moveToNextChapter(false)
                        fragment.reportChapterChange()
                    }
                } else if (manga.durChapterIndex > page.chapterPos && dy < 0) {
                    if (switching.compareAndSet(false, true)) {
                        fragment.commentScrollCount = 0
                        fragment.pageScrollCount = 0
                        fragment.setPendingPage(null)
                        manga.moveToPrevChapter(false, true)
                        fragment.reportChapterChange()
                    }
                } else if (manga.durChapterIndex == page.chapterPos) {
                    AppLogger.debug("[Fragment] Scroll listener triggered, page.index=${page.index}", "MangaDebug", 2)
                    // Within the current chapter, records the page index before calling
                    // curPageChanged.
                    manga.setDurChapterPos(page.index)
                    AppLogger.debug("[Fragment] Updated durChapterPos to ${page.index}", "MangaDebug", 2)
                    manga.curPageChanged()
                    // Loads content when scrolling up in the first three pages (index 0 to 2)
                    // while an earlier chapter exists but prevMangaChapter is null.
                    if (dy < 0 && page.index < 3 && manga.durChapterIndex > 0 && manga.prevMangaChapter == null) {
                        AppLogger.debug(
                            "[Fragment] Scrolling up near chapter start, prevChapter is null, triggering load",
                            "MangaDebug", 2
                        )
                        manga.loadOrUpContent()
                    }
                    // Loads the next chapter only on the last image, for example index 19 when
                    // imageCount is 20.
                    if (dy > 0 && page.index == page.imageCount - 1 && manga.hasNextChapter &&
                        manga.nextMangaChapter == null
                    ) {
                        AppLogger.debug(
                            "[Fragment] Scrolling down at last page, nextChapter is null, triggering load",
                            "MangaDebug", 2
                        )
                        manga.loadOrUpContent()
                    }
                }
                val binding = fragment.binding
                val index = page.index
                val lastIndex = page.imageCount - 1
                // The seek bar and footer update for every image page that reaches here, including
                // one that just started a chapter switch.
                binding.mangaMenu.upSeekBar(index, lastIndex)
                fragment.updateFooter(page)
            }
        }
    }

    /**
     * Left empty, so cover callbacks from the list have no effect here.
     */
    override fun showCover(recyclerView: WebtoonRecyclerView, dx: Int, dy: Int, position: Int) {}
}
