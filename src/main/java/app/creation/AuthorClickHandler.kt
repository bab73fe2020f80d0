/*
 * On click, the history item's author id and the top activity go to a helper. Nothing happens
 * unless the top activity is an AppCompatActivity.
 */
package app.creation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yq0101.android.data.model.entity.HistoryBean
import app.ext.ActivityStack

class AuthorClickHandler(val history: HistoryBean) : (View) -> Unit {
    override fun invoke(p1: View) {
        val authorId = history.authorId
        (ActivityStack.getTopActivity() as? AppCompatActivity)?.let { com.bumptech.glide.e.l0(it, authorId) }
    }
}
