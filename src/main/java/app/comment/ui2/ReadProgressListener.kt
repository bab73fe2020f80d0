/*
 * Ties the chapter seek bar to the page loader. While the bar moves, it shows a one-based page
 * tip. On release, it jumps to the chosen page, or back to page 0 when the cover is not gone, and
 * then hides the tip after two seconds.
 */
package app.comment.ui2

import android.view.View
import android.widget.SeekBar

import com.yq0101.android.ui.fragment.read.ReadFragment

class ReadProgressListener(private val fragment: ReadFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        //封面显示时不更新页码提示
        if (fragment.binding.readCover.cCover.visibility == View.VISIBLE) return
        if (fragment.binding.readLlBottomMenu.visibility == View.VISIBLE) {
            // Both numbers are shifted by one, so progress 0 with max 9 reads "1/10".
            fragment.binding.readTvPageTip.text = "${progress + 1}/${fragment.binding.readSbChapterProgress.max + 1}"
            fragment.setProgressVisible(true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

        if (fragment.binding.readCover.cCover.visibility == View.GONE) {
            val seekProgress = fragment.binding.readSbChapterProgress.progress
            // Jumps only when the chosen page differs from the current one and the chapter
            // category list is not empty.
            if (seekProgress != fragment.pageLoader!!.getPagePos()) {
                val chapterCategory = fragment.pageLoader!!.getChapterCategory()
                if (chapterCategory != null && !chapterCategory.isEmpty()) {
                    fragment.pageLoader!!.skipToPage(seekProgress)
                }
            }
        } else {
            fragment.viewModel.clearReadState()
            fragment.pageLoader!!.skipToPage(0) //调回第1页
            fragment.binding.readSbChapterProgress.progress = fragment.pageLoader!!.getPagePos()
        }
        fragment.binding.readTvPageTip.removeCallbacks(fragment.hideProgressTask)
        // Removing the task first keeps a single pending hide, so each release restarts the 2000
        // ms delay.
        fragment.binding.readTvPageTip.postDelayed(fragment.hideProgressTask, 2000)
    }

}
