package crash

import android.app.Activity
import android.app.Application
import android.content.Intent
import java.io.Serializable

/**
 * Crash-screen support: the running Application and the crash configuration that travels in the
 * intent opening the error screen.
 */
object AppContextHolder {
    /** Extra holding the [CrashConfig] of the crash being shown. */
    const val EXTRA_CONFIG = "cat.ereza.customactivityoncrash.EXTRA_CONFIG"

    @JvmStatic
    val application: Application
        get() = appcontext.AppContext.getApplication()

    /**
     * The crash configuration sent with [intent]; a default one (restart the launcher activity)
     * when the intent carries none.
     */
    @JvmStatic
    fun getConfigFromIntent(intent: Intent?): CrashConfig {
        @Suppress("DEPRECATION")
        return intent?.getSerializableExtra(EXTRA_CONFIG) as? CrashConfig ?: CrashConfig()
    }

    /**
     * What the error screen does on restart: open [restartActivityClass], or the app's launcher
     * activity when it is null.
     */
    class CrashConfig(
        @JvmField var restartActivityClass: Class<out Activity>? = null
    ) : Serializable
}
