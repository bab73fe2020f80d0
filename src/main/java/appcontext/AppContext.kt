package appcontext

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Process-wide access to the running [Application], resolved once from the framework's
 * current application so no setup call is needed.
 */
object AppContext {
    /**
     * Resolved on first use. If that happens before the Application exists, the lazy throws and
     * tries again on the next access.
     */
    @get:JvmStatic
    val app: Application by lazy { currentApplication() }

    @JvmStatic
    fun get(): Context = app

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun getApplication(): Application = app

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Application {
        val activityThread = Class.forName("android.app.ActivityThread")
        // ActivityThread.currentApplication is a hidden framework method reached by reflection; it
        // returns null before the Application is created.
        val app = activityThread.getMethod("currentApplication").invoke(null) as Application?
        return app ?: throw IllegalStateException("Application is not created yet")
    }
}
