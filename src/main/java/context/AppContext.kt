package context

import android.app.Application
import android.content.Context

/**
 * The running Application for code with no Context at hand (same object as
 * appcontext.AppContext).
 */
object AppContext {
    /**
     * Both accessors return the same Application; get() only widens it to Context.
     */
    @JvmStatic
    fun get(): Context = appcontext.AppContext.getApplication()

    @JvmStatic
    fun current(): Application = appcontext.AppContext.getApplication()
}
