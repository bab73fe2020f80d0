package app.http.param

/** One request parameter: [key] = [value] (a null value is sent without a value or skipped). */
data class UrlParam(
    @JvmField val value: Any?,
    @JvmField val key: String,
)
