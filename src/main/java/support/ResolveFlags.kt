package support

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Flags of activity queries on Android 13+. */
object ResolveFlags {
    /** Only activities that accept the default category (MATCH_DEFAULT_ONLY). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun defaultFlags(): PackageManager.ResolveInfoFlags =
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
}
