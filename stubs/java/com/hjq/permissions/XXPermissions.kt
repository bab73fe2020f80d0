// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which the package registries do not serve.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.PermissionChannel
import com.hjq.permissions.permission.base.IPermission

/**
 * Permission requests: `with(context).permission(...).request { granted, denied -> }` asks for
 * the permissions that are not granted yet (runtime dialog, then settings pages) and reports the
 * outcome; the static helpers check permissions and open the app's settings page.
 */
class XXPermissions private constructor(private val context: Context) {
    private val requested = ArrayList<IPermission>()

    fun permission(permission: IPermission): XXPermissions {
        if (permission !in requested) requested.add(permission)
        return this
    }

    fun permissions(permissions: Array<IPermission>): XXPermissions {
        permissions.forEach { permission(it) }
        return this
    }

    fun permissions(permissions: List<IPermission>): XXPermissions {
        permissions.forEach { permission(it) }
        return this
    }

    /**
     * Starts the request. The callback runs on the main thread once the user has answered; when
     * nothing needs asking, or the context has no activity to ask from, it runs at once with the
     * current state.
     */
    fun request(callback: OnPermissionCallback) {
        val all = ArrayList(requested)
        val pending = all.filter { it.l(context) && !it.j(context) }
        val activity = findActivity(context)
        if (pending.isEmpty() || activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) {
            deliverCurrent(all, callback)
            return
        }
        val runtime = pending.filter { it.v(activity) == PermissionChannel.REQUEST_PERMISSIONS }
        val specials = pending.filter { it.v(activity) == PermissionChannel.START_ACTIVITY_FOR_RESULT }
        val fragment = PermissionRequestFragment()
        fragment.setup(all, runtime, specials, callback)
        activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
    }

    private fun deliverCurrent(all: List<IPermission>, callback: OnPermissionCallback?) {
        val granted = ArrayList<IPermission>()
        val denied = ArrayList<IPermission>()
        for (permission in all) {
            if (permission.j(context)) granted.add(permission) else denied.add(permission)
        }
        callback?.onResult(granted, denied)
    }

    companion object {
        private const val FRAGMENT_TAG = "com.hjq.permissions.request"

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireContext())

        @JvmStatic
        fun isGrantedPermission(context: Context, permission: IPermission): Boolean = permission.j(context)

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: Array<IPermission>): Boolean =
            permissions.all { it.j(context) }

        @JvmStatic
        fun getDeniedPermissions(context: Context, permissions: Array<IPermission>): List<IPermission> =
            permissions.filter { !it.j(context) }

        /** Opens this app's page in the system settings, where the user can change its permissions. */
        @JvmStatic
        fun startPermissionActivity(context: Context) {
            val intent = appDetails(context)
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startPermissionActivity(fragment: Fragment) {
            fragment.startActivity(appDetails(fragment.requireContext()))
        }

        private fun appDetails(context: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))

        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
