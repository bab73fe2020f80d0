/*
 * Runs one of many reader-screen actions, chosen by `kind`, on the single argument it is given.
 * Each branch casts `p1` to the type it expects and then acts on the fragment's view model, page
 * loader, view binding or `novelLiveData`. Some branches build further `ReadFragmentAction`
 * instances as callbacks: kind 0 sends errors to kind 12, kind 23 sends night-mode changes to kind
 * 9, and the fallback branch confirms an unfollow through kind 10. Kind 17 publishes the loaded
 * novel into `novelLiveData`. Kinds 1, 3, 4, 6, 7, 8 and 19 read that value and do less or nothing
 * while it is null. Every branch returns `Unit`.
 */
package app.comment.ui2

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.data.vm.ReadRecordRequest
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.model.bean.BookRecordBean
import com.yq0101.android.ireader.widget.dialog.ReadSettingPopup
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.fragment.read.ReadFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ext.ActivityStack
import app.image.ImageLoader
import app.mapping.RefreshPresenter
import app.ui.observe.ApiResult
import app.toast.ToastUtils
import app.ui.callbacks.ActionDispatcher
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

/**
 * `kind` is fixed at construction. Any value not matched below, meaning a negative number or 25
 * and above, falls to the `else` branch, which treats `p1` as the follow button's View.
 */
class ReadFragmentAction(
    val fragment: ReadFragment,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * The casts to non-null types (`View`, `Int`, `Boolean`, `ApiResult`, `BookRecordBean`,
     * `NovelResponse`) throw if `p1` is null or of another type. Callers must pass the type that
     * matches `kind`.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Toggles the collected state. Nothing happens when the fragment has no "book"
            // argument.
            0 -> {
                val view = p1 as View
                fragment.arguments?.getParcelable<NovelResponse>("book")?.let {
                    // `chapterTitle` is the id that kind 16 stores. While it is unset, the book's
                    // content id is used instead. Example: `chapterTitle` is null, so the id is
                    // `contentId` and the third argument is true.
                    val id = if (fragment.chapterTitle.isNullOrEmpty()) {
                        it.contentId
                    } else {
                        fragment.chapterTitle!!
                    }
                    val executeResponse = fragment.readViewModel.collectAddOrCancel(
                        3,
                        id,
                        fragment.chapterTitle.isNullOrEmpty(),
                    )
                    val callbacks = CallbackHolder()
                    callbacks.onSuccess = androidx.compose.runtime.composer.gapbuffer.changelist.b(fragment, view, 21)
                    // Failures go to kind 12, which only reacts to code "4002".
                    callbacks.onError = ReadFragmentAction(fragment, 12)
                    executeResponse.observe(
                        fragment,
                        LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                    )
                }
                Unit
            }

            1 -> {
                // Nothing is shared until a novel has been loaded. The image falls back from the
                // small URL to the full URL.
                fragment.novelLiveData.value?.let { book ->
                    fragment.shareNovel(
                        ShareBean(
                            book.contentId,
                            "NOVEL",
                            book.authorId ?: "",
                            book.title ?: "",
                            book.description ?: "",
                            book.imgSmallUrl ?: book.imgUrl,
                            book.shareOutUrl,
                            posterImgUrl = book.shareImgUrl,
                        )
                    )
                }
                Unit
            }

            2 -> {
                // Closes the fragment's host activity.
                fragment.hostActivity.finish()
                Unit
            }

            3 -> {
                val record = p1 as BookRecordBean
                // Reports a read record for the current novel and its last read chapter. Success
                // goes to `ActionDispatcher(27)`, and no error handler is set.
                val executeResponse = fragment.readViewModel.requestInViewModel(
                    ReadRecordRequest(
                        fragment.novelLiveData.value?.contentId,
                        fragment.novelLiveData.value?.lastReadChapter.toString(),
                        2
                    )
                )
                val callbacks = CallbackHolder()
                callbacks.onSuccess = ActionDispatcher(27)
                executeResponse.observe(
                    fragment,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
                Unit
            }


            4 -> {
                val book = p1 as NovelResponse
                // A missing novel counts as chapter index 0.
                val recordChapterIndex = fragment.novelLiveData.value?.durChapterIndex ?: 0
                //处理正在连续阅读的数据记录
                if (recordChapterIndex > 1) {
                    fragment.pageLoader?.setChapterPos(recordChapterIndex)
                }
                // The intro cover is shown only at index 0 or below, and only when the record
                // cache allows a cover.
                val showIntro =
                    recordChapterIndex < 1 && fragment.pageLoader?.mBookRecordCache?.canShowCover == true
                fragment.readViewModel.showCover(
                    fragment.binding.readCover,
                    showIntro,
                    fragment.novelLiveData,
                    RefreshPresenter(fragment,10),
                )
                fragment.binding.readPvPage.visibility = View.VISIBLE
                // While the intro is shown, the previous-chapter button is disabled, since nothing
                // comes before it.
                fragment.binding.readTvPreChapter.isEnabled = !showIntro
                // Only creation status 3 is passed on as true.
                fragment.pageLoader?.setBookCreatingstatus(book.creationStatus == 3)

                Unit
            }

            5 -> {
                // `requireActivity` throws if the fragment is not attached.
                fragment.requireActivity().finish()
                Unit
            }

            6, 7 -> {
                (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { activity ->
                    e.l0(activity, fragment.novelLiveData.value?.authorId.toString())
                }
                Unit
            }

            8 -> {
                (p1 as CommResponse?)?.let {
                    fragment.novelLiveData.value?.isFollow = it.isFollowed
                    fragment.updateFollowView()
                }
                Unit
            }

            9 -> {
                // Installed by kind 23 as the settings popup's night-mode callback. It stores the
                // new mode and redraws the mode button.
                fragment.nightMode = p1 as Boolean
                fragment.updateModeButton()
                Unit
            }

            10 -> {
                // Used by the fallback branch as the confirm action of the unfollow dialog.
                fragment.requestFollow(fragment.binding.btnFollow)
                Unit
            }

            //章节目录点击
            11 -> {
                // An index of -1 means the book intro. The cover is reset and the loader jumps to
                // chapter 0 without reloading the novel. Any other index jumps to that chapter and
                // reloads. Both paths need a non-null `pageLoader` and close the episode popup.
                val index = p1 as Int
                if (index == -1){ //启动跳转 书籍简介
                    fragment.readViewModel.resetCover(fragment.binding.readCover)
                    fragment.pageLoader!!.skipToChapter(0, true)
                }else {
                    fragment.pageLoader!!.skipToChapter(index, true)
                    fragment.readViewModel.reloadNovel()
                }
                fragment.episodePopup?.dismiss()
                Unit
            }


            12 -> {
                val safety = p1 as ApiResult
                // The code is compared as text, so only the string "4002" reaches `showError`, and
                // every other failure is silent.
                if (4002.toString() == safety.code) {
                    fragment.showError(safety.code, safety.message)
                }
                Unit
            }

            //加载成功
            13 -> {
                // Only chapters with non-blank content reach the loader. Example: three chapters
                // where one has blank content gives a list of two. If every chapter is blank, the
                // loader is not called at all.
                val chapters = p1 as List<BookChapterBean>?
                if (!chapters.isNullOrEmpty()) {
                    val filterValidChapters: MutableList<BookChapterBean> = mutableListOf()
                    for (it in chapters) {
                        val chapterBean = it
                        if (!chapterBean.content.isNullOrBlank()) {
                            filterValidChapters.add(chapterBean)
                        }

                    }
                    if (filterValidChapters.isNotEmpty()) {
                        fragment.pageLoader?.onChaptersLoaded(filterValidChapters)
                    }
                }
                Unit
            }

            14 -> {
                val it = p1 as ApiResult
                // Errors are routed to the top `ReadActitiy` only when it is on top and the code
                // is "4001". All other cases go to the fragment. The toast is shown in every case.
                val isMultipleEp = ActivityStack.getTopActivity() is ReadActitiy
                val errorMessage = it.message
                val code = it.code
                val errorCode = code
                if (isMultipleEp) {
                    if (4001.toString() == code) {
                        (ActivityStack.getTopActivity() as ReadActitiy).showError(
                            errorCode,
                            errorMessage
                        )
                    } else {
                        fragment.showError(errorCode, errorMessage)
                    }
                } else {
                    fragment.showError(errorCode, errorMessage)
                }
                ToastUtils.showShort("章节内容请求失败: $errorMessage")
                Unit
            }

            15 -> {
                // A null count leaves the label as it was. An empty string or "0" clears the text
                // and uses the plain background. Example: "12" is formatted through
                // `comment_total2` and gets the circle background.
                val count = p1 as String?
                count?.let { commentCount ->
                    if (commentCount.isNotEmpty() && commentCount != "0") {
                        fragment.binding.tvCommentTotal.text =
                            fragment.getString(
                                R.string.comment_total2,
                                commentCount
                            )
                        fragment.binding.tvCommentTotal.setBackgroundResource(R.drawable.ic_comment_circle)
                    } else {
                        fragment.binding.tvCommentTotal.text = ""
                        fragment.binding.tvCommentTotal.setBackgroundResource(R.drawable.coment_total_bg)
                    }
                }
                Unit
            }

            16 -> {
                // Stores the response id as `chapterTitle`, which kind 0 later uses as the
                // collection id, and mirrors the collected flag on the icon.
                val it = p1 as CommResponse?
                it?.let {
                    fragment.chapterTitle = it.id
                    fragment.binding.ivCollection.isSelected = it.isCollected
                }
                Unit
            }

            17 -> {
                // Handles the loaded novel. Its cache is initialized before it is published, so
                // observers of `novelLiveData` see the prepared object.
                val novel = p1 as NovelResponse?
                novel?.let {
                    it.initCache()
                    fragment.novelLiveData.value = it
                    fragment.checkFollowStatus()
                    fragment.binding.tvAuthor.text = fragment.novelLiveData.value?.authorName
                    ImageLoader.load(
                        fragment.binding.ivAvatar,
                        fragment.novelLiveData.value?.authorAvatar,
                        R.drawable.def_head,
                        R.drawable.def_head
                    )

                    val pl = fragment.pageLoader
                    // The creation chapter list is copied and handed to a background thread only
                    // when the loader reports a chapter data update.
                    if (pl?.hasChapterDataUpdate == true) {
                        val id: String = it.contentId
                        val chapters: MutableList<BookChapterBean> = mutableListOf()
                        val ll =it.creationChapterList
                        if (!ll.isNullOrEmpty()) {
                            chapters.addAll(ll.toMutableList())
                        }
                        androidx.constraintlayout.motion.widget.a_2(chapters, id, 26).let { Thread(it).start() }
                    }
                    // Prefers the formatted reply count and falls back to the raw number. A count
                    // of zero or null clears the label.
                    if (it.replyCount != null && it.replyCount!! > 0) {
                        fragment.binding.tvCommentTotal.text =
                            fragment.getString(
                                R.string.comment_total2,
                                it.replyCountFormat ?: it.replyCount
                            )
                        fragment.binding.tvCommentTotal.setBackgroundResource(R.drawable.ic_comment_circle)
                    } else {
                        fragment.binding.tvCommentTotal.text = ""
                        fragment.binding.tvCommentTotal.setBackgroundResource(R.drawable.coment_total_bg)
                    }

                    fragment.pageLoader?.setCollBook(it)
                    // `hasPendingLoad` makes `refreshChapterList` run only the first time. Later
                    // novel updates only replace the loader's book.
                    if (!fragment.hasPendingLoad) {
                        fragment.pageLoader?.refreshChapterList()
                        fragment.hasPendingLoad = true
                    }
                }
                Unit
            }

            18 -> {
                // Unlike kind 14, errors go to the top `ReadActitiy` whatever the code is, and no
                // toast is shown.
                val it = p1 as ApiResult
                val isReadEp = ActivityStack.getTopActivity() is ReadActitiy
                val errorMessage = it.message
                val code = it.code
                val errorCode = code
                if (isReadEp) {
                    (ActivityStack.getTopActivity() as ReadActitiy).showError(
                        errorCode,
                        errorMessage
                    )
                } else {
                    fragment.showError(errorCode, errorMessage)
                }
                Unit
            }

            19 -> {
                // Logs the loader's current chapter when it has a position of 0 or more. This
                // needs a non-null `chapterCategory` and a `BaseActivity` on top of the stack.
                fragment.pageLoader?.let {
                    if (it.chapterPos >= 0) {
                        val chapterBean = it.chapterCategory!!.get(it.chapterPos)
                        (ActivityStack.getTopActivity() as BaseActivity<*, *>).logReadChapter(
                            fragment.novelLiveData.value?.contentId.toString(),
                            fragment.novelLiveData.value?.categoryFirstId?.toInt().toString(),
                            chapterBean.chapter.toString(),
                            chapterBean.id.toString(),
                            chapterBean.title ?: "",
                        )
                    }
                }

                Unit
            }

            20 -> {
                // After moving back a chapter, both navigation buttons are re-enabled from the
                // loader's own checks. They are disabled when there is no loader.
                fragment.pageLoader?.skipPreChapter()
                fragment.binding.readTvPreChapter.isEnabled =
                    fragment.pageLoader != null && fragment.pageLoader!!.hasPrevChapter()
                fragment.binding.readTvNextChapter.isEnabled =
                    fragment.pageLoader?.hasNextChapter() == true

                Unit
            }

            21 -> {
                val cCover = fragment.binding.readCover.cCover
                // While the intro cover is visible, "next" reloads the novel instead of turning
                // the chapter.
                if (cCover.isVisible) {
                    fragment.readViewModel.reloadNovel()
                } else {
                    fragment.pageLoader?.skipNextChapter()
                    fragment.binding.readTvNextChapter.isEnabled =
                        (fragment.pageLoader != null && fragment.pageLoader!!.hasNextChapter())
                    fragment.binding.readTvPreChapter.isEnabled =
                        fragment.pageLoader?.hasPrevChapter() == true
                }
                Unit
            }

            //点击展示目录
            22 -> {
                // Opens the chapter list. Clicks in that list arrive as kind 11.
                fragment.showEpisodeList()
                Unit
            }

            23 -> {
                // Settings are blocked while the cover is showing. Otherwise a new popup is built
                // only when none is currently shown. It needs a non-null `pageLoader`, and its
                // night-mode changes return through kind 9.
                if (fragment.binding.readCover.cCover.isVisible) {
                    ToastUtils.showLong(g.z(R.string.read_cover_not_available))
                } else if (!fragment.settingPopup.let { it != null && it.isShow }) {
                    fragment.settingPopup = ReadSettingPopup(
                        fragment.requireContext(),
                        fragment.pageLoader!!,
                    )
                    fragment.settingPopup!!.setOnNightModeChanged(ReadFragmentAction(fragment,9))
                    fragment.settingPopup!!.setOnPageStyleChanged(ActionDispatcher(25))
                    fragment.settingPopup?.show(
                        fragment.binding.llBottomTab,
                        PopupDismissListener(fragment,1),
                    )
                }
                Unit
            }

            24 -> {
                // Night mode cannot be toggled on the cover. Otherwise the flag is flipped, pushed
                // to the loader and reflected on the mode button.
                if (fragment.binding.readCover.cCover.isVisible) {
                    ToastUtils.showLong(g.z(R.string.read_cover_not_available))
                } else {
                    fragment.nightMode = !fragment.nightMode
                    fragment.pageLoader!!.setNightMode(fragment.nightMode)

                    fragment.updateModeButton()
                }
                Unit
            }

            else -> {
                val view = p1 as View
                // A selected button means the user is already following the author. That asks for
                // confirmation, with kind 10 as the confirm action. An unselected button requests
                // the follow directly. Both paths pass the binding's follow button rather than
                // `p1`.
                if (view.isSelected) {
                    d.M(
                        fragment.activity as BaseActivity<*, *>,
                        fragment.getString(R.string.cancel_follow),
                        g.z(R.string.confirm_cancel_follow),
                        g.z(R.string.confirm_cancel),
                        fragment.getString(R.string.cancel),
                        ReadFragmentAction(fragment,10),
                        368
                    )
                } else {
                    fragment.requestFollow(fragment.binding.btnFollow)
                }
                Unit
            }
        }

    }
}
