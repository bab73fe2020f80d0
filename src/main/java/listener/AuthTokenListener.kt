package listener

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

/**
 * Token listener of the one-key number check (kind 26): when the SDK reports the environment as
 * usable ("600024") it asks for a verify token; a delivered token ("600000") goes to
 * [onToken]; any failure goes to [onFailure] with (code, message).
 */
class AuthTokenListener(
    private val helper: PhoneNumberAuthHelper,
    private val onToken: (Any?) -> Any?,
    private val kind: Int,
    private val onFailure: (Any?, Any?) -> Any?,
) : TokenResultListener {

    override fun onTokenSuccess(rawData: String?) {
        val json = parse(rawData)
        when (json?.optString("code")) {
            // The environment check passed. A token is requested with a 5000 ms timeout and
            // arrives here later with code 600000.
            CODE_ENV_OK -> helper.getVerifyToken(TIMEOUT_MS)
            CODE_TOKEN_OK -> {
                // Detached before onToken runs, so no further SDK results reach this listener.
                helper.setAuthListener(null)
                onToken(json.optString("token"))
            }
            else -> Unit // intermediate states (page shown, etc.)
        }
    }

    override fun onTokenFailed(rawData: String?) {
        helper.setAuthListener(null)
        val json = parse(rawData)
        // When the data is missing or cannot be parsed, the code is "-1" and the message is the
        // raw text, or empty if there is none.
        onFailure(json?.optString("code") ?: "-1", json?.optString("msg") ?: rawData.orEmpty())
    }

    private fun parse(raw: String?): JSONObject? =
        try {
            // Empty or non-JSON data gives null instead of throwing.
            if (raw.isNullOrEmpty()) null else JSONObject(raw)
        } catch (e: org.json.JSONException) {
            null
        }

    private companion object {
        const val CODE_ENV_OK = "600024"
        const val CODE_TOKEN_OK = "600000"
        /**
         * In milliseconds.
         */
        const val TIMEOUT_MS = 5000
    }
}
