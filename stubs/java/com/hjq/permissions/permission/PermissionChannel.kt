// Stand-in for XXPermissions (com.hjq.permissions, PermissionChannel), which the package registries do not serve.
package com.hjq.permissions.permission

/** How a permission is asked for. */
enum class PermissionChannel {
    /** Through the system runtime-permission dialog. */
    REQUEST_PERMISSIONS,

    /** Through a system settings page opened for a result. */
    START_ACTIVITY_FOR_RESULT
}
