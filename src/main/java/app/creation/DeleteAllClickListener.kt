/*
 * On a click, passes the top activity to com.bumptech.glide.d.M, along with the delete-all title
 * and tips, the clean-up and cancel labels, and a lambda that forwards its argument to
 * ActivityCallback(h, 4).
 */
package app.creation

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import app.http.util.ActivityCallback
import app.ext.ActivityStack
import functions.UnaryCallback
import app.lang.UnitValue
class DeleteAllClickListener(private val h: GalleryChildFragment) : UnaryCallback {
    override fun invoke(it: Any?): Any? {
        it as View
        // The top activity must be a BaseActivity, or this cast throws ClassCastException.
        val activity = ActivityStack.getTopActivity() as BaseActivity<*, *>
        com.bumptech.glide.d.M(
            activity,
            h.getString(R.string.del_all_assets),
            h.getString(R.string.del_all_assets_tips),
            h.getString(R.string.clean_up),
            h.getString(R.string.cancel),
            { ActivityCallback(h, 4).invoke(it) },
            368
        )
        return UnitValue.INSTANCE
    }
}
