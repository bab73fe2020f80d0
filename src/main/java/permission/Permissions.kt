package permission

import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * Permission objects by name, kept in [cache] so each is built once.
 */
object Permissions {
    /** Permission objects already built, by manifest permission name. */
    @JvmField
    val cache: MutableMap<String, IPermission> = HashMap()

    /**
     * Reads also lock on cache, because HashMap does not support concurrent access.
     */
    @JvmStatic
    fun getCached(name: String): IPermission? = synchronized(cache) { cache[name] }

    @JvmStatic
    fun writeExternalStorage(): IPermission = cached("android.permission.WRITE_EXTERNAL_STORAGE") {
        PermissionLists.getWriteExternalStoragePermission()
    }

    @JvmStatic
    fun readExternalStorage(): IPermission = cached("android.permission.READ_EXTERNAL_STORAGE") {
        PermissionLists.getReadExternalStoragePermission()
    }

    /**
     * getOrPut runs under the lock, so each permission is built once even when callers race.
     */
    private inline fun cached(name: String, create: () -> IPermission): IPermission =
        synchronized(cache) { cache.getOrPut(name, create) }
}
