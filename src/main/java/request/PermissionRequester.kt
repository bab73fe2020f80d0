package request

import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import com.yq0101.yqmvvm.util.PermissionManager

/**
 * Asks for a set of permissions and tells [callback] whether all were granted.
 */
object PermissionRequester {
    @JvmStatic
    fun request(context: Context, permissions: Array<IPermission>, callback: (Boolean) -> Any?) {
        // Only the granted flag is passed on, and callback's return value is ignored.
        PermissionManager.requestPermissions(context, permissions) { granted -> callback(granted) }
    }
}
