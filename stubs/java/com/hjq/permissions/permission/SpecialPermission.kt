// Stand-in for XXPermissions (com.hjq.permissions, special permissions), which the package registries do not serve.
package com.hjq.permissions.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.hjq.permissions.permission.base.IPermission

/**
 * A permission granted on a system settings page rather than through the runtime dialog
 * (install unknown apps, draw over apps, write settings, notifications). It applies from API
 * [minSdk]; [check] tells whether it is granted, [page] builds the settings intent for this app.
 */
internal class SpecialPermission(
    private val name: String,
    private val minSdk: Int,
    private val check: (Context) -> Boolean,
    private val page: (Context) -> Intent
) : IPermission {
    override fun H(): String = name

    override fun l(context: Context): Boolean = Build.VERSION.SDK_INT >= minSdk

    override fun j(context: Context): Boolean = !l(context) || check(context)

    override fun v(context: Context): PermissionChannel = PermissionChannel.START_ACTIVITY_FOR_RESULT

    override fun x(): String? = null

    override fun Q(context: Context): Boolean = false

    override fun settingsIntent(context: Context): Intent? = page(context)

    override fun equals(other: Any?): Boolean = other is IPermission && other.H() == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        fun packageUri(context: Context): Uri = Uri.parse("package:" + context.packageName)
    }
}
