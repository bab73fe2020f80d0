package d4

import com.google.gson.Gson

/**
 * The app's JSON serializer: [g] writes any value (null included) as JSON text through [gson].
 */
class f_2(@JvmField val gson: Gson) {
    /**
     * A null src is written as the JSON text null.
     */
    fun g(src: Any?): String = gson.toJson(src)
}
