/*
 * Click handler for the avatar preview screen: type 0 sets result code 99 with the activity's own
 * intent and then finishes, and any other type finishes without setting a result.
 */
package app.ui.callbacks

import com.yq0101.android.ui.activity.AuatarPreActivity
import android.view.View

class AvatarPreClickHandler(private val activity: AuatarPreActivity, private val type: Int) : (View) -> Unit {
    override operator fun invoke(p0: View) {
        when (type) {
            0 -> {
                activity.setResult(99,activity.intent)
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
