package anim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import appcontext.AppContext
import com.hjq.permissions.permission.base.IPermission
import com.tencent.mmkv.MMKV

/**
 * Small shared helpers: making sure the key-value store is ready before it is used ([prepare]),
 * and the permission flow's settings-page intents and group check.
 */
object AnimationHelper {

    /** Initializes MMKV with the application context if nothing has done so yet. */
    @JvmStatic
    fun prepare() {
        // Double-checked: the unlocked check skips the lock once MMKV is set up, and the check
        // inside the lock keeps two threads from both initializing it.
        if (MMKV.getRootDir() == null) {
            synchronized(this) {
                if (MMKV.getRootDir() == null) MMKV.initialize(AppContext.get())
            }
        }
    }

    /**
     * The settings pages to try, in order: the given [intents], then (with [withAppDetails]) this
     * app's details page where every permission can be switched on.
     */
    @JvmStatic
    fun buildIntents(context: Context, intents: List<Intent?>, withAppDetails: Boolean): MutableList<Intent?> {
        // Works on a copy, so the caller's list is not changed; null entries are kept as given.
        val list = ArrayList<Intent?>(intents)
        if (withAppDetails) {
            list.add(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
        }
        return list
    }

    /** The last resort when no settings page resolves: the system settings. */
    @JvmStatic
    fun defaultIntent(): Intent = Intent(Settings.ACTION_SETTINGS)

    /**
     * True when a permission group need not be requested: the activity is going away, or every
     * permission of the group is granted by now.
     */
    @JvmStatic
    fun shouldSkipRequest(activity: Activity, group: List<IPermission>): Boolean {
        // A finishing or destroyed activity cannot show the request, so it is skipped whatever the
        // grants.
        if (activity.isFinishing || activity.isDestroyed) return true
        // An empty group counts as all granted, so it is skipped too.
        return group.all { it.j(activity) }
    }
}
