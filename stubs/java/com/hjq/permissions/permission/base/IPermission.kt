// Stand-in for XXPermissions (com.hjq.permissions, IPermission), which the package registries do not serve.
package com.hjq.permissions.permission.base

import android.content.Context
import android.content.Intent
import com.hjq.permissions.permission.PermissionChannel

/**
 * One permission the app may ask for. The short method names are the ones the app's request code
 * calls.
 */
interface IPermission {
    /** The permission's name (the manifest name, e.g. android.permission.READ_EXTERNAL_STORAGE). */
    fun H(): String

    /** Whether the permission has to be asked for on this Android version. */
    fun l(context: Context): Boolean

    /** Whether the permission is granted now (a permission that does not apply counts as granted). */
    fun j(context: Context): Boolean

    /** How it is asked for: the runtime dialog, or a system settings page. */
    fun v(context: Context): PermissionChannel

    /** Group key: permissions with the same key are asked for together; null when it stands alone. */
    fun x(): String?

    /** Whether it is a background permission, asked for only after the rest of its group. */
    fun Q(context: Context): Boolean

    /** The settings page that grants it, for permissions asked for through a settings page. */
    fun settingsIntent(context: Context): Intent?
}
