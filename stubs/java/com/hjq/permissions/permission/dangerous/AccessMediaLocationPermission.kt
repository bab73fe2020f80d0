// Stand-in for XXPermissions (com.hjq.permissions, AccessMediaLocationPermission), which the package registries do not serve.
package com.hjq.permissions.permission.dangerous

/** ACCESS_MEDIA_LOCATION (location data in photos), asked for at runtime from Android 10. */
class AccessMediaLocationPermission : RuntimePermission("android.permission.ACCESS_MEDIA_LOCATION", 29)
