package app.util.platform

import android.content.Context

/**
 * Holds the application context the certificate checks run with; only the first [init] counts.
 */
object CertificateRegistry {
    @Volatile
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        synchronized(this) {
            // Later calls are ignored. Only the application context is stored, never the passed
            // context itself.
            if (this.context == null) {
                this.context = context.applicationContext
            }
        }
    }
}
