/*
 * Does one piece of reading-screen work on a ReadFragment when run is called, so one Runnable type
 * can be posted for several jobs. Kinds 0 to 5 each map to one action. Any other kind clears the
 * fragment's running flag.
 */
package app.comment.ui2

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.App
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.databinding.FragmentReadBinding
import com.yq0101.android.ui.fragment.read.ReadFragment
import app.ext.AppLogger

// kind selects which piece of reader UI work this task performs
class ReadUiTask(val fragment: ReadFragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                fragment.reportReadTime()
            }

            1 -> fragment.hideStatusBars()
            2 -> {
                fragment.setProgressVisible(false)
            }

            // Passes fragment.nightMode along with the back, share, author and bottom-menu views
            // to the e helpers. The author text also gets R.color._333 and R.color.white. It then
            // rebinds the cover from the current novel value, which can be null.
            3 -> {
                App.initialized
                com.bumptech.glide.e.e((fragment.requireBinding() as FragmentReadBinding).back, fragment.nightMode)
                com.bumptech.glide.e.e((fragment.requireBinding() as FragmentReadBinding).ivShare, fragment.nightMode)
                // A selected collection icon is left untouched, and only an unselected one is
                // handed to the helper.
                if (!(fragment.requireBinding() as FragmentReadBinding).ivCollection.isSelected) {
                    com.bumptech.glide.e.e((fragment.requireBinding() as FragmentReadBinding).ivCollection, fragment.nightMode)
                }
                com.bumptech.glide.e.f(
                    (fragment.requireBinding() as FragmentReadBinding).tvAuthor,
                    fragment.nightMode,
                    R.color._333,
                    R.color.white
                )
                com.bumptech.glide.e.g(
                    fragment.nightMode, true,  (fragment.requireBinding() as FragmentReadBinding).readLlBottomMenu

                )
                // If the settings popup is open, the settings item's drawable tint is cleared. A
                // null popup counts as closed.
                if (fragment.settingPopup?.isShow == true) {
                    (fragment.requireBinding() as FragmentReadBinding).readTvSetting.setCompoundDrawableTintList(null)
                }
                (fragment.requireViewModel() as ReadViewModel).bindCover((fragment.requireBinding() as FragmentReadBinding).readCover, fragment.novelLiveData.value)
            }

            4 -> {
                // A null page loader makes both flags false, so any attached chapter button is
                // disabled.
                val hasNext = fragment.pageLoader?.hasNextChapter() == true
                val hasPrev = fragment.pageLoader?.hasPrevChapter() == true
                // Only views that exist and are attached to a window are changed. Null or detached
                // ones are skipped.
                if (fragment.nextChapterView?.isAttachedToWindow == true) {
                    fragment.nextChapterView?.isEnabled = hasNext
                }
                if (fragment.prevChapterView?.isAttachedToWindow == true) {
                    fragment.prevChapterView?.isEnabled = hasPrev
                }
            }

            5 -> {
                (fragment.requireBinding() as FragmentReadBinding).pbLoading.visibility = View.GONE
                // Wrapping the log call means an exception is printed and logged at WARN level
                // instead of escaping run.
                try {
                    AppLogger.log("generateCommentBitmap: View 布局完成", "ChapterComment", android.util.Log.VERBOSE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("generateCommentBitmap: 异常: ${e.message}", "ChapterComment", android.util.Log.WARN)
                }
            }
            else -> {
                // Every kind above 5 lands here. It clears the running flag, which the log records
                // as a debounce reset.
                fragment.running = false
                AppLogger.log("防抖标志位已重置", "CommentDebounce", android.util.Log.VERBOSE)
            }
        }
    }
}
