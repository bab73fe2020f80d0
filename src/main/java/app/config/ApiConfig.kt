package app.config

/**
 * Where the backend is: one setting, the system property `yq.api`, which points at this machine by default.
 */
object ApiConfig {
    /**
     * Used while yq.api is unset; a value without a trailing '/' gets one added.
     */
    private const val DEFAULT_API = "http://127.0.0.1:9925/api/webApp/"

    /** The root that relative request paths are resolved against, ending in '/'. */
    val domain: String
        get() = System.getProperty("yq.api", DEFAULT_API).let { if (it.endsWith("/")) it else "$it/" }

    /** The same root without the trailing '/'. */
    val baseUrl: String
        get() = domain.trimEnd('/')
}
