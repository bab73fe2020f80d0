package auth

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Parses the JSON result that the one-key login SDK hands to its token listener
 * (`{"code":"600000","msg":"...","token":"..."}`).
 */
object TokenParser {
    /** Fields of one token result; any may be missing. */
    class TokenResult(
        @JvmField val code: String? = null,
        @JvmField val msg: String? = null,
        @JvmField val token: String? = null,
    )

    /**
     * Gson is thread-safe, so this one instance serves every call.
     */
    private val gson = Gson()

    /** Returns null for null, blank or malformed input. */
    @JvmStatic
    fun parse(raw: String?): TokenResult? {
        /**
         * Empty or whitespace-only text is not a JSON object, so it is rejected before Gson sees
         * it.
         */
        if (raw.isNullOrBlank()) return null
        return try {
            gson.fromJson(raw, TokenResult::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
