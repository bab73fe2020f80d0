/*
 * Handles touches on the reading page. A touch first closes the top menu or the settings popup and
 * records that in isAutoScroll, which center() then consumes instead of toggling the menu.
 */
package app.comment.ui2

import android.view.View

import com.yq0101.android.ireader.widget.page.PageView
import com.yq0101.android.ui.fragment.read.ReadFragment
import app.util.ToastUtils

class ReadTouchListener(private val fragment: ReadFragment) : PageView.TouchListener {
    override fun onTouch(): Boolean {
        fragment.hideStatusBars()
        // Set to true only when this touch closed the visible top menu or a showing settings
        // popup; otherwise false.
        fragment.isAutoScroll = if (fragment.binding.readAblTopMenu.visibility == View.VISIBLE) {
            fragment.toggleMenu()
            true
        }else{
            val popup = fragment.settingPopup
            if (popup != null && popup.isShow) {
                fragment.settingPopup?.dismiss()
                true
            } else {
                false
            }
        }
        return !fragment.isNavShown
    }

    override fun center() {
        if (fragment.isAutoScroll) {
            fragment.isAutoScroll = false
        } else {
            fragment.toggleMenu()
        }
    }

    override fun prePage() {
        //开头第一页并且第一章，不再往前寻找
        val first = fragment.pageLoader != null && fragment.pageLoader!!.chapterPos == 0
        val hasPre = fragment.pageLoader != null && fragment.pageLoader!!.pagePos == 0
        // Only page 0 of chapter 0, with the cover not visible, shows the cover, disables
        // previous-chapter and enables next-chapter, returning before the toast.
        if (first && hasPre) {
            if (fragment.binding.readCover.cCover.visibility != View.VISIBLE) { //显示封面
                fragment.viewModel.showCover(fragment.binding.readCover)
                fragment.binding.readTvPreChapter.isEnabled = false
                fragment.binding.readTvNextChapter.isEnabled = true
                return
            }
        }
        ToastUtils.show("prePage")
    }

    override fun nextPage() {
        ToastUtils.show("nextPage")
    }

    override fun cancel() {

    }
}
