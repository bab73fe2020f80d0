// Stand-in for XXPermissions (com.hjq.permissions, OnPermissionCallback), which the package registries do not serve.
package com.hjq.permissions

import com.hjq.permissions.permission.base.IPermission

/** Result of a permission request: the permissions granted and those still denied. */
fun interface OnPermissionCallback {
    fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>)
}
