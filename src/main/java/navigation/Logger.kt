package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ext.ActivityStack
import app.ui.callbacks.StartAssetsThumbnailParams
import com.yq0101.android.ui.activity.AssetsDetailActivity

/**
 * Opens the asset detail screen for one asset of a list; the list position and the paging
 * cursor travel as intent extras read by [AssetsDetailActivity].
 */
object Logger {
    @JvmStatic
    fun start(params: StartAssetsThumbnailParams) {
        // Without a top activity there is no context to start from, and the request is dropped.
        val context: Context = ActivityStack.getTopActivity() ?: return
        val intent = Intent(context, AssetsDetailActivity::class.java).apply {
            // These keys must match the ones AssetsDetailActivity reads; renaming one here loses
            // that value without an error.
            putExtra("assetsId", params.id)
            putExtra("FROM_TO", params.fromTo)
            putExtra("cursorId", params.cursorId)
            putExtra("cursorSort", params.cursorSort)
            putExtra("cursorIsTop", params.cursorIsTop)
            putExtra("USER_ID", params.userId)
            putExtra("auditTypeId", params.auditTypeId)
            putExtra("title", params.title)
            putExtra("entityType", params.entityType)
            putExtra("isMerge", params.isMerge)
            putExtra("collectionId", params.collectionId)
            putExtra("category", params.category)
            putExtra("fileType", params.fileType)
            putExtra("collectOrLikeType", params.collectOrLikeType)
            putExtra("sortType", params.sortType)
            // startActivity from a non-Activity context needs NEW_TASK, or it throws.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
