package support

import android.content.Intent
import android.provider.Settings

/** Small helpers of the permission and upload code. */
object SupportUtils {
    /** The system settings screen, opened when no more specific settings page can be handled. */
    @JvmStatic
    fun fallbackIntent(): Intent = Intent(Settings.ACTION_SETTINGS)

    /**
     * Appends [value] in double quotes for a header parameter; line breaks and quotes inside it
     * are percent-escaped (%0A, %0D, %22).
     */
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        for (ch in value) {
            when (ch) {
                '\n' -> builder.append("%0A")
                '\r' -> builder.append("%0D")
                '"' -> builder.append("%22")
                else -> builder.append(ch)
            }
        }
        // For example, a"b becomes "a%22b". Only line feeds, carriage returns and quotes are
        // escaped.
        builder.append('"')
    }
}
