package global

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
private var cachedApplication: Application? = null

/**
 * The application context, looked up once from the running process (ActivityThread) and then
 * cached. Usable anywhere after the application object exists.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
fun appContext(): Context {
    // After the first lookup, no reflection is done.
    cachedApplication?.let { return it }
    // currentApplication returns null until the application object exists, which leads to the
    // throw below.
    val app = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as Application?
        ?: throw IllegalStateException("application not created yet")
    // Unsynchronized: concurrent first calls may each look up and store the application.
    cachedApplication = app
    return app
}
