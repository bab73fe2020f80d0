/*
 * Click handler on the merge-assets screen. Types 0 and 1 both close the activity. Type 2 opens
 * CreationAddAssetsToMergeActivity with the merge and user ids under MERGE_ID and USER_ID, and any
 * other type opens CreationEditMergeAssetsActivity with only MERGE_ID.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import com.yq0101.android.ui.activity.MergeAssetsActivity

class MergeAssetsClickHandler(private val activity: MergeAssetsActivity, private val type: Int) : (View) -> Unit {
    override operator fun invoke(p0: View) {
        when (type) {
            1 -> {
                    activity.finish()
            }
            0 -> {
                    activity.finish()
            }
            2 -> {
                val intent = Intent(activity, CreationAddAssetsToMergeActivity::class.java)
                com.bumptech.glide.g.K(intent, "MERGE_ID" to activity.mergeId, "USER_ID" to activity.userId)
                activity.startActivity(intent)
            }
            else -> {
                // Unlike type 2, only MERGE_ID is passed here, with no USER_ID.
                val intent = Intent(activity, CreationEditMergeAssetsActivity::class.java)
                com.bumptech.glide.g.K(intent, "MERGE_ID" to activity.mergeId)
                activity.startActivity(intent)
            }
        }
    }
}
