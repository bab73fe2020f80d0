/*
 * When invoked, takes the author id of the bean it was built with and passes it, along with the
 * current top activity, to e.l0.
 */
package app.creation

import androidx.appcompat.app.AppCompatActivity
import app.callback.UnaryCallback
import app.ext.ActivityStack
import app.lang.UnitValue
import com.yq0101.android.data.model.entity.HistoryBean

class AuthorClickListener(
    private val bean: HistoryBean
) : UnaryCallback {
    override fun invoke(arg: Any?): Any {
        val authId = bean.authorId
        // When the top activity is null or not an AppCompatActivity, the call is skipped and Unit
        // is still returned.
        val host = ActivityStack.getTopActivity() as? AppCompatActivity
        if (host != null) {
            com.bumptech.glide.e.l0(host, authId)
        }
        return UnitValue.INSTANCE
    }
}
