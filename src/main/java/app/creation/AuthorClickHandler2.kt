/*
 * Click callback that takes the bean's authorId and, if ActivityStack's top activity is an
 * AppCompatActivity, passes both to e.l0; otherwise the click does nothing.
 */
package app.creation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ext.ActivityStack
import com.yq0101.android.data.model.entity.HistoryBean

class AuthorClickHandler2(private val bean: HistoryBean) : (View) -> Unit {
    override fun invoke(view: View) {
        val id = bean.authorId
        val activity = ActivityStack.getTopActivity() as? AppCompatActivity
        activity?.let { com.bumptech.glide.e.l0(it, id) }
    }
}
