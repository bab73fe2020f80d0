// Stand-in for XXPermissions (com.hjq.permissions, the runtime-permission base), which the package registries do not serve.
package com.hjq.permissions.permission.dangerous

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.PermissionChannel
import com.hjq.permissions.permission.base.IPermission

/**
 * A permission asked for through the runtime dialog. It applies from API [minSdk] up to
 * [maxSdk] (inclusive); outside that range it counts as granted and is never asked for.
 */
open class RuntimePermission(
    private val name: String,
    private val minSdk: Int,
    private val maxSdk: Int = Int.MAX_VALUE,
    private val group: String? = null
) : IPermission {
    override fun H(): String = name

    override fun l(context: Context): Boolean = Build.VERSION.SDK_INT in minSdk..maxSdk

    override fun j(context: Context): Boolean =
        !l(context) || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED

    override fun v(context: Context): PermissionChannel = PermissionChannel.REQUEST_PERMISSIONS

    override fun x(): String? = group

    override fun Q(context: Context): Boolean = false

    override fun settingsIntent(context: Context): Intent? = null

    override fun equals(other: Any?): Boolean = other is IPermission && other.H() == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
