/*
 * Dispatches VideoPlayerFragment events by kind, reading and writing the fragment's shared state:
 * novelLiveData, popupView, sortDesc, isCollected, pendingId and the cached book record. Kind 10
 * publishes a loaded NovelResponse, requests the author's member info through a new kind-1
 * instance and binds the chapters, either at once or after the cover closes. Kind 3 opens one of
 * two episode popups whose picks go to EpisodeSelectCallback. Kinds 1, 6, 7 and 9 change follow,
 * sort or collect state before scrolling to the current episode. Kinds 0, 8 and 11 pass an
 * ApiResult's code and message to showError.
 */
package app.comment.ui2

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ext.ActivityStack
import app.ext.JsonUtils
import app.ui.observe.ApiResult
import app.popup.PopupCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment
import com.yq0101.android.ui.popup.EpisodeListPopup
import com.yq0101.android.ui.popup.VideoCatalogDrawerPopup

/**
 * Result and event handlers of [VideoPlayerFragment]; [kind] selects the handler.
 */
class VideoPlayerCallback(val fragment: VideoPlayerFragment, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val result = p1 as ApiResult
                if (ActivityStack.getTopActivity() is ReadActitiy) {
                    if (4001.toString() == result.code) {
                        fragment.showError(result.code, result.message)
                    } else {
                        fragment.showError(result.code, result.message)
                    }
                } else {
                    fragment.showError(result.code, result.message)
                }
            }
            // A null response is ignored. isFollowed sets both the novel's isFollow and sortDesc
            // before the list is scrolled.
            1 -> (p1 as CommResponse?)?.let {
                fragment.novelLiveData.value?.apply { isFollow = it.isFollowed }
                fragment.sortDesc = it.isFollowed
                fragment.scrollToCurrentEpisode()
            }
            2 -> {
                p1 as Int
                // The index goes to both the fragment and the live novel so the two agree. The
                // novel update is skipped when no novel is loaded.
                fragment.currentChapterIndex = p1
                fragment.novelLiveData.value?.durChapterIndex = p1
            }
            3 -> {
                // true opens the catalog drawer and false opens the episode list. Either one needs
                // a loaded novel, and any open popup is dismissed and cleared first so popupView
                // holds only the new one.
                if (p1 as Boolean) {
                    fragment.novelLiveData.value?.let { resp ->
                        fragment.popupView?.dismiss()
                        fragment.popupView = null
                        fragment.popupView = VideoCatalogDrawerPopup(
                            fragment.requireActivity(),
                            resp,
                            resp.durChapterIndex,
                            EpisodeSelectCallback(resp, fragment, 1)
                        )
                        val screenWidth = fragment.resources.displayMetrics.widthPixels
                        // One third of the screen width in landscape, otherwise 80 percent. For
                        // example, a 1080 px portrait screen gives 864 px and a 2400 px landscape
                        // screen gives 800 px.
                        val popupWidth = if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) screenWidth / 3 else (screenWidth * 0.8).toInt()
                        fragment.popupView?.apply {
                            // A fresh PopupInfo replaces the popup's previous one. f takes the
                            // computed width and j takes the right side.
                            popupInfo = PopupInfo().apply {
                                a = true
                                b = true
                                c = true
                                d = null
                                e = null
                                g = false
                                i = true
                                m = true
                                n = false
                                j = PopupPosition.Right
                                k = false
                                f = popupWidth
                            }
                            show()
                        }
                    }
                } else {
                    fragment.novelLiveData.value?.let { resp ->
                        fragment.popupView?.dismiss()
                        fragment.popupView = null
                        // showAnchored needs the current player's bound chapterSpace view. If it
                        // is missing, the !! throws NullPointerException.
                        fragment.popupView = EpisodeListPopup(
                            fragment.requireActivity(),
                            resp,
                            resp.durChapterIndex,
                            true,
                            // The catalog hands the picked episode's index.
                            EpisodeSelectCallback(resp, fragment, 0)
                        ).showAnchored(
                            fragment.currentPlayer?.playBind?.chapterSpace!!,
                            PopupCallback(fragment, 2)
                        )
                    }
                }
            }
            4 -> {
                val index = p1 as Int
                // The index reaches the UI thread only while the fragment has an activity that is
                // not finishing; otherwise it is dropped.
                fragment.activity?.takeIf { !it.isFinishing }?.runOnUiThread(androidx.core.content.res.a_2(fragment, index, 9))
            }
            5 -> fragment.applyOrientation(p1 as Boolean)
            // A null response leaves pendingId and isCollected unchanged.
            6 -> (p1 as CommResponse?)?.let {
                fragment.pendingId = it.id
                fragment.isCollected = it.isCollected
                fragment.scrollToCurrentEpisodeAnimated()
            }
            7 -> {
                // The flag is flipped locally without a response value, and a null id leaves
                // pendingId empty.
                fragment.isCollected = !fragment.isCollected
                fragment.pendingId = p1 as String? ?: ""
                fragment.scrollToCurrentEpisodeAnimated()
            }
            8 -> {
                val result = p1 as ApiResult
                // Codes are compared as text, and results with any code other than 4002 are
                // ignored here.
                if (result.code == 4002.toString()) {
                    fragment.showError(result.code, result.message)
                }
            }
            9 -> {
                // sortDesc is copied into ReadManga.book's isFollow when that book exists, so both
                // hold the same value before the list scrolls again.
                fragment.sortDesc = !fragment.sortDesc
                ReadManga.book?.run { isFollow = fragment.sortDesc }
                fragment.scrollToCurrentEpisode()
            }
            10 -> (p1 as NovelResponse?)?.let {
                // initCache runs before the response is set as the live value.
                it.initCache()
                fragment.novelLiveData.value = it
                fragment.sortDesc = it.isFollow
                // Member info is requested only when authorId is non-null. Its result goes to a
                // kind-1 instance through a CallbackHolder.
                it.authorId?.let { authorId ->
                    val holder = CallbackHolder()
                    holder.callback = VideoPlayerCallback(fragment, 1)
                    (fragment.viewModel as ReadViewModel).getMemberInfo(authorId).observe(
                        fragment,
                        LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
                    )
                }
                if ((it.lastReadChapter ?: 0) < 2) {
                    fragment.bookRecord?.canShowCover
                }
                // While the cover is visible, chapters are bound through the close callback after the
                // cover closes; otherwise they are bound at once.
                if (fragment.binding.readCover.cCover.visibility == View.VISIBLE) {
                    (fragment.viewModel as ReadViewModel).closeCover(
                        fragment.binding.readCover, false,
                        fragment.novelLiveData as MutableLiveData<NovelResponse>,
                        { _: Any? -> fragment.bindChapters(it) }
                    )
                } else {
                    fragment.bindChapters(it)
                }
            }
            11 -> {
                val result = p1 as ApiResult
                // Like kind 0, this kind shows every error regardless of its code.
                fragment.showError(result.code, result.message)
            }
            // The played time (ms) goes into the cached book record.
            12 -> fragment.mBookRecordCache?.videoPalyTime = p1 as Long
            else -> ToastUtils.show(JsonUtils.toJson(fragment.bookRecord))
        }
        return Unit
    }
}
