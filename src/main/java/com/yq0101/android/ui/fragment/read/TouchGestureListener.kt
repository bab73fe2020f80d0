/*
 * Watches the reader list's touches without ever taking them, to spot quick vertical swipes.
 * ACTION_DOWN stores the start Y and time on the fragment and sets touchActive. ACTION_UP measures
 * the swipe, but only if such a down came first. Upward swipes on the last chapter's comment page
 * are counted once per change of direction, and from the second count on they open the full
 * comment list, at most once per commentDebounceMs. All of this state is kept in fragment fields,
 * so it lasts as long as the fragment.
 */
package com.yq0101.android.ui.fragment.read

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.findCenterViewPosition
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import app.ext.AppLogger

class TouchGestureListener(private val fragment: ReadMangaFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.touchStartY = e.y
                fragment.touchStartTime = System.currentTimeMillis()
                fragment.touchActive.set(true)
            }
            MotionEvent.ACTION_UP -> {
                // An up with no down before it is dropped, and so is an up after ACTION_CANCEL;
                // touchActive is already false in those cases, so nothing needs resetting.
                if (!fragment.touchActive.get()) return false

                val endY = e.y
                val endTime = System.currentTimeMillis()
                // A positive value means the finger moved up: a start of 800 and an end of 650
                // give 150, which passes the 100 px threshold below.
                val deltaY = fragment.touchStartY - endY
                val deltaTime = endTime - fragment.touchStartTime

                AppLogger.log(
                    "Touch event - deltaY: $deltaY, deltaTime: $deltaTime",
                    tag = "CommentScroll", level = Log.VERBOSE
                )

                // Only handle scroll gestures (large deltaY = scroll, small deltaY = click)
                // Detect upward swipe (deltaY > threshold indicates upward movement)
                if (deltaY > 100f && deltaTime < 1000) {
                    // Check if currently visible item is MangaCommentPage at last chapter
                    val topPosition = rv.findCenterViewPosition()
                    // Checks the range before getItem, so a negative or out-of-range center
                    // position never reaches the adapter.
                    if (topPosition >= 0 && topPosition < fragment.mangaAdapter.itemCount) {
                        val currentItem = fragment.mangaAdapter.getItem(topPosition)
                        if (currentItem is MangaCommentPage) {
                            // Check if this MangaCommentPage is for the last chapter
                            val isAtLastChapter = currentItem.chapterPos == ReadManga.chapterSize - 1
                            // When chapterSize is 0 this compares with -1, so no page counts as
                            // the last chapter.
                            if (isAtLastChapter) {
                                // Update scroll state: track comment page scrolls
                                if (fragment.commentScrollState != 1) {
                                    // Switching from bottom state to top state - count this gesture
                                    fragment.commentScrollCount++
                                    AppLogger.log(
                                        "Touch gesture - Comment page scroll count changed to: ${fragment.commentScrollCount} (UP gesture detected)",
                                        tag = "CommentScroll", level = Log.VERBOSE
                                    )
                                }
                                // The count only grows when the state was not already 1, so
                                // repeated up swipes count once. For example: up gives count 1,
                                // down sets state -1, and the next up gives count 2 and opens the
                                // list.
                                fragment.commentScrollState = 1

                                // Second scroll triggers CommentAllBookTop3ListActivity with debounce
                                if (fragment.commentScrollCount > 1) {
                                    val now = System.currentTimeMillis()
                                    // With the 2000 ms window, a swipe 1500 ms after the last open
                                    // only logs. The count stays above 1, so a later up swipe
                                    // opens the list once the window has passed.
                                    if (now - fragment.lastCommentOpenTime > fragment.commentDebounceMs) {
                                        AppLogger.log(
                                            "Opening CommentAllBookTop3ListActivity from touch gesture",
                                            tag = "CommentScroll", level = Log.VERBOSE
                                        )

                                        val book = ReadManga.book
                                        if (book != null) {
                                            // Launch CommentAllBookTop3ListActivity to show full chapter comment list
                                            val intent = Intent(
                                                fragment.requireContext(),
                                                CommentAllBookTop3ListActivity::class.java
                                            ).apply {
                                                putExtra("entityName", book.title)
                                                putExtra("entityId", book.contentId)
                                                putExtra("entityType", book.categoryFirstId.toString())
                                                putExtra("creationStatus", book.creationStatus)
                                            }
                                            // The open time is stored before starting, so a fast
                                            // follow-up swipe is caught by the check above.
                                            fragment.lastCommentOpenTime = now
                                            fragment.requireActivity().startActivity(intent)

                                            fragment.requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.push_bottom_out)
                                            // Resetting to 0 makes the next up swipe count again;
                                            // it still opens the list because the count is already
                                            // above 1.
                                            fragment.commentScrollState = 0
                                        }
                                    } else {
                                        AppLogger.log(
                                            "Debounced: Skipping CommentAllBookTop3ListActivity trigger (too soon)",
                                            tag = "CommentScroll", level = Log.VERBOSE
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (deltaY < -100f && deltaTime < 1000) {
                    // A down swipe anywhere arms the next up swipe on the comment page to be
                    // counted.
                    fragment.commentScrollState = -1
                    AppLogger.log("Touch gesture - DOWN gesture detected", tag = "CommentScroll", level = Log.VERBOSE)
                }

                // Clear active flag
                fragment.touchActive.set(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture ends tracking, so a stray up that follows is ignored.
                fragment.touchActive.set(false)
            }
        }
        // Always returning false leaves scrolling and child clicks untouched, and onTouchEvent is
        // never called for this listener.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Not used
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Not used
    }
}
