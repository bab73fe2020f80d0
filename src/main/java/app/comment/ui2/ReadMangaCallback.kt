/*
 * Routes manga reader events through one callback whose action code, fixed at construction,
 * decides what invoke does with its untyped argument: a chapter index, a clicked View, a
 * BookProgress, the loaded NovelResponse LiveData, a comment-count string, a CommResponse or an
 * ApiResult. Each branch works on the fragment's binding and view model and on the shared
 * ReadManga object. Several branches chain new instances as handlers. Collect errors go to action
 * 10, and action 2 hands an action-8 callback to its call. The checkCollect result from action 5
 * lands in the else branch, which stores contentIdOverride for later collect requests.
 */
package app.comment.ui2

import android.text.TextUtils
import android.view.View

import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.observe.ApiResult
import app.ext.AppLogger
import app.ext.JsonUtils
import app.mapping.RefreshPresenter
import app.callback.UnaryCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.data.vm.ReadMangaViewModel
import com.yq0101.android.databinding.ActivityMangaBinding
import com.yq0101.android.ireader.widget.manga.BookProgress
import com.yq0101.android.ireader.widget.manga.MangaPage
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.findCenterViewPosition
import com.yq0101.android.ui.fragment.read.ReadMangaFragment

class ReadMangaCallback(private val fragment: ReadMangaFragment,private val action:Int) :
    UnaryCallback {
    /**
     * The cast in each branch requires p1 to have that action's type, and a mismatched value
     * throws ClassCastException. Whichever branch runs, the result is Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                // Index -1 stands for the cover; any other value is treated as a chapter index.
                var chapterIndex = p1 as Int
                if (chapterIndex == -1) { //封面
                    fragment.viewModel.showCover((fragment.binding as ActivityMangaBinding).readCover)//展示封面 跳封面
                    (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setVisibility(View.GONE)//隐藏评论数量
                    ReadManga.showLoading()
                    // Read time resets to chapter 0, page 0. The third argument is whether
                    // showCover left the cover view visible.
                    ReadManga.upReadTime(
                        0,
                        0,
                        (fragment.binding as ActivityMangaBinding).readCover.cCover.visibility == View.VISIBLE
                    )
                    ReadManga.clearMangaChapter()
                    ReadManga.loadContent()
                } else {
                    fragment.reportReadTime(null)
                    (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.visibility = View.VISIBLE
                    var viewModel = fragment.viewModel as ReadMangaViewModel
                    // Only indexes from 0 up to the chapter count load. With 20 chapters, 19
                    // loads, while 20 or -2 only report read time and show the comment count.
                    if (chapterIndex >= 0 && chapterIndex < ReadManga.getChapterSize()) {
                        viewModel.clearReadState()
                        ReadManga.showLoading()
                        ReadManga.upReadTime(chapterIndex, 0)
                        ReadManga.loadContent()
                    }
                }
                // Runs for every index, including the cover and out-of-range values.
                fragment.reportChapterChange()
                fragment.episodePopup?.dismiss()
            }
            1->{
                //收藏漫画
                var view = p1 as View
                val book = ReadManga.book
                if (book != null) {
                    // Nothing happens unless a book with a non-null contentId is loaded.
                    val contentIdStr = book.contentId
                    if (contentIdStr != null) {
                        var contentId: String = contentIdStr
                        val goodsIds = fragment.contentIdOverride
                        // A non-empty contentIdOverride, stored by the else branch from the
                        // checkCollect response, replaces the book's id. The flag tells
                        // collectAddOrCancel which kind of id was sent: book id "A" with no
                        // override sends ("A", true), while override "B" sends ("B", false).
                        val isContentId = TextUtils.isEmpty(goodsIds)
                        if (!isContentId) {
                            contentId = goodsIds!!
                        }
                        val mldCollect =
                            fragment.viewModel.collectAddOrCancel(1, contentId,isContentId)
                        val callbacks = CallbackHolder()
                        // Success goes to ViewReadTask with the clicked view. Errors go to action
                        // 10, which reacts to only one code.
                        callbacks.onSuccess = ViewReadTask(view,fragment,0)
                        callbacks.onError = ReadMangaCallback(fragment,10)
                        mldCollect.observe(
                            fragment,
                            LiveDataObserver(0, a_2(callbacks, 7))
                        )
                    }
                }
            }
            2->{
                //关注漫画
                var view = p1 as View
                // A selected view counts as already followed, so that case passes an action-8
                // callback into the call below, while an unselected view follows directly.
                if (view.isSelected) {
                    //取消关注弹框
                    com.bumptech.glide.d.M(
                        fragment.activity as BaseActivity<*, *>,
                        fragment.getString(R.string.cancel_follow),
                        com.bumptech.glide.g.z(R.string.confirm_cancel_follow),
                        com.bumptech.glide.g.z(R.string.confirm_cancel),
                        fragment.getString(R.string.cancel),
                        ReadMangaCallback(fragment,8),
                        368
                    )
                } else {
                    fragment.followAuthor(view)
                }
            }
            3->{
                //分享
                var view = p1 as View
                val book = ReadManga.book
                if (book != null) {
                    // Nothing is shared without a book. Null text fields become empty strings, and
                    // the small image URL is preferred over the full one.
                    fragment.showSharePop(
                        ShareBean(
                            book.contentId,
                            "COMIC",
                            book.authorId ?: "",
                            book.title ?: "",
                            book.description ?: "",
                            book.imgSmallUrl ?: book.imgUrl,
                            book.shareOutUrl,
                            null,
                            null,
                            book.shareImgUrl,
                        )
                    )
                }
            }
            4->{
                //弹出确定是否同步进度窗口
                var progress = p1 as BookProgress
                // Receives the progress that ReadMangaFactory type 1 requests through
                // ReadManga.syncProgress.
                fragment.sureNewProgress(progress)
            }
            5->{
                var evt = p1 as MutableLiveData<NovelResponse>
                val book = ReadManga.book
                if (book != null) {
                    val contentId = book.contentId
                    if (contentId != null) {
                        // The collect-state result goes to action 11, which the else branch
                        // handles. refreshFollowState runs right away without waiting for that
                        // result.
                        val mldCheckCollect =
                            (fragment.viewModel as ReadMangaViewModel).checkCollect(
                                1,
                                contentId
                            )
                        val callbacks = CallbackHolder()
                        callbacks.onSuccess = ReadMangaCallback(fragment,11)
                        mldCheckCollect.observe(
                            fragment,
                            LiveDataObserver(0, a_2(callbacks, 7))
                        )
                        fragment.refreshFollowState()
                    }
                }
                var response: NovelResponse? = evt.value
                if (response != null) {
                    val replyCount = response.replyCount
                    if (replyCount != null) {
                        // A positive count shows the formatted text when one is present;
                        // replyCount 12 with no format gives comment_total2 with 12. A zero or
                        // null count clears the text and restores the plain background.
                        if (replyCount > 0) {
                            (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setText(
                                fragment.getString(
                                    R.string.comment_total2,
                                    response.replyCountFormat ?: replyCount
                                )
                            )
                            (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setBackgroundResource(R.drawable.ic_comment_circle)
                        } else {
                            (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setText(
                                ""
                            )
                            (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setBackgroundResource(R.drawable.coment_total_bg)
                        }
                    } else {
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setText("")
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setBackgroundResource(
                            R.drawable.coment_total_bg
                        )
                    }
                }
                fragment.loadedPageCount = 4
                // Forces a vertical, non-reversed list and tells the adapter it is not horizontal.
                // notifyItemRangeChanged over every item then rebinds them all with that setting.
                fragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                fragment.layoutManager.setReverseLayout(false)
                fragment.mangaAdapter.setHorizontal(false)

                // Passing null detaches the sessionLazy value from its RecyclerView.
                fragment.sessionLazy.value.attachToRecyclerView(null)
                fragment.mangaAdapter.notifyItemRangeChanged(0, fragment.mangaAdapter.getItemCount())
                if (fragment.loadedPageCount == 4 || fragment.loadedPageCount == 5) {
                    val recyclerView = (fragment.binding as ActivityMangaBinding).recyclerView

                    // Padding is zeroed immediately only if the RecyclerView is already laid out
                    // with no layout pending. Otherwise PaddingResetListener waits for the next
                    // layout change.
                    if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested()) {
                        recyclerView.setPadding(
                            0, 0, 0, 0
                        )
                    } else {
                        recyclerView.addOnLayoutChangeListener(
                            PaddingResetListener()
                        )
                    }
                } else {
                    (fragment.binding as ActivityMangaBinding).recyclerView.setPadding(0, 0, 0, 0)
                    (fragment.binding as ActivityMangaBinding).recyclerView.setClipToPadding(true)
                }

                val book1 = ReadManga.book
                // Without a book, the chapter index counts as 0. The cover shows only when the
                // cached record allows it and the index is below 1. Index 0 with canShowCover true
                // shows the cover and disables the menu, while index 3 keeps the menu enabled.
                val durChapterIndex = book1?.durChapterIndex ?: 0
                val mBookRecordCache = ReadManga.mBookRecordCache
                AppLogger.log(JsonUtils.toJson2(mBookRecordCache), "获取缓存数据", 5)
                //是否弹出封面
                val showCover =
                    mBookRecordCache.canShowCover && durChapterIndex < 1
                (fragment.binding as ActivityMangaBinding).mangaMenu.isEnabled = !showCover
                fragment.updateFollowButton()
                // bindCover gets the same showCover flag and LiveData, plus a RefreshPresenter
                // carrying that flag. After that, a DelayedRefresh is posted to the RecyclerView
                // to run 200 ms later.
                fragment.viewModel.bindCover(
                    (fragment.binding as ActivityMangaBinding).readCover,
                    showCover,
                    evt,
                    RefreshPresenter(fragment,showCover)
                )
                (fragment.binding as ActivityMangaBinding).recyclerView.postDelayed(
                    DelayedRefresh(fragment,0),
                    200
                )
            }
            6-> {
                val position = p1 as Int

                var view =
                    (fragment.binding as ActivityMangaBinding).recyclerView
                //获取屏幕中心的位置是否为一页
                val centerViewPosition =
                    findCenterViewPosition(view)
                val item = fragment.mangaAdapter
                    .getItem(centerViewPosition)
                val b = item is MangaPage
            }
            7->{
                //回调评论数据事件
                val evt =p1 as String?
                if (evt != null) {
                    // Null is ignored. An empty string or exactly "0" clears the count, and
                    // anything else is shown as given, so "15" becomes comment_total2 with "15".
                    if (evt.length > 0 && evt != "0") {
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setText(fragment.getString(
                            R.string.comment_total2,
                                    evt
                                ))
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setBackgroundResource(R.drawable.ic_comment_circle)
                    } else {
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setText("")
                        (fragment.binding as ActivityMangaBinding).mangaMenu.binding.commentCount.setBackgroundResource(R.drawable.coment_total_bg)
                    }
                }
            }
            8->{
                var view = p1 as View
                // The follow call goes through the menu's btnFollow rather than the argument View,
                // so the action-8 callback handed over in action 2 acts on that button.
                fragment.followAuthor((fragment.binding as ActivityMangaBinding).mangaMenu.binding.btnFollow)
            }
            9->{
                // A null response is ignored. Otherwise isFollowed is copied to the book and to
                // the follow button before the button is refreshed.
                var evt = p1 as CommResponse?
                if (evt != null) {
                    val book = ReadManga.book
                    book?.isFollow = evt.isFollowed
                    (fragment.binding as ActivityMangaBinding).mangaMenu.binding.btnFollow.setSelected(evt.isFollowed)
                    fragment.updateFollowButton()
                }
            }
            10->{
                var data = p1 as ApiResult
                val code = 4002.toString()
                val codeData = data.code
                // Codes are compared as strings, so only a code equal to "4002" reaches showError;
                // every other failure is dropped here.
                if (codeData == code) {
                    fragment.showError(codeData, data.message)
                }
            }
            else -> {
                // Handles action 11 and any other unlisted code. A non-null response saves its id
                // as contentIdOverride for action 1 and sets the collect button from isCollected.
                val response = p1 as CommResponse?
                if (response != null) {
                    fragment.contentIdOverride = response.id
                    (fragment.binding as ActivityMangaBinding).mangaMenu.binding.collectButton.setSelected(response.isCollected)
                }
            }
        }
        return Unit
    }
}
