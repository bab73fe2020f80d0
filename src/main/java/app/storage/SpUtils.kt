package app.storage

import android.content.Context

/** Small helpers over the app's default SharedPreferences file. */
object SpUtils {
    private const val FILE_NAME = "yq_sp"

    /**
     * The application context is used, so any context passed in gives the same file.
     */
    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The string stored under [key], or [defValue] when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String, defValue: String?): String? =
        prefs(context).getString(key, defValue)

    /** Stores [value] under [key]. */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // apply writes to disk in the background, and the value can be read back at once.
        prefs(context).edit().putString(key, value).apply()
    }

}
