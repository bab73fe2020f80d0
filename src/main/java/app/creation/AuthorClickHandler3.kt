/*
 * Callback that reads the captured HistoryBean's author id and passes it, together with the top
 * activity, to e.l0.
 */
package app.creation

import androidx.appcompat.app.AppCompatActivity
import app.callback.UnaryCallback
import app.ext.ActivityStack
import app.lang.UnitValue
import com.yq0101.android.data.model.entity.HistoryBean

class AuthorClickHandler3(
    private val bean: HistoryBean
) : UnaryCallback {
    override fun invoke(arg: Any?): Any {
        val authId = bean.authorId
        // as? yields null when the top activity is absent or is not an AppCompatActivity, and then
        // nothing is called.
        val activityHost = ActivityStack.getTopActivity() as? AppCompatActivity
        if (activityHost != null) {
            com.bumptech.glide.e.l0(activityHost, authId)
        }
        return UnitValue.INSTANCE
    }
}
