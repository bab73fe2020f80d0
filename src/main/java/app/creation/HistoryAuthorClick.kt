/*
 * On a click, passes the top activity and the bean's author id to com.bumptech.glide.e.l0. When
 * there is no top activity, or it is not an AppCompatActivity, nothing happens.
 */
package app.creation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yq0101.android.data.model.entity.HistoryBean
import app.ext.ActivityStack
import functions.UnaryCallback

class HistoryAuthorClick(val bean: HistoryBean) : UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        p1 as View
        val uid = bean.authorId
        val ctx = ActivityStack.getTopActivity() as? AppCompatActivity
        if (ctx != null) {
            com.bumptech.glide.e.l0(ctx, uid)
        }
        return Unit
    }

}
