/*
 * Click callback whose behavior is fixed by caseIndex: indices 0 to 3 call l0 with the author id,
 * and any other index shows a toast with the last read chapter.
 */
package app.ui.bind

import androidx.appcompat.app.AppCompatActivity
import app.ext.ActivityStack
import app.util.ToastUtils
import com.bumptech.glide.l0
import com.yq0101.android.data.model.entity.NovelResponse

class NovelAuthorAction(private val response: NovelResponse, private val caseIndex: Int) : (Any?) -> Unit {
  override operator fun invoke(p1: Any?) {
          when (caseIndex) {
            0, 1, 2, 3 -> {
              // Nothing happens if authorId is null or the top activity is not an
              // AppCompatActivity.
              response.authorId?.let { authorId ->
                (ActivityStack.getTopActivity() as? AppCompatActivity)?.l0(authorId)
              }
            }
            else -> {
              ToastUtils.show("保存阅读章节成功: ${response.lastReadChapter}")
            }
          }
  }
}
