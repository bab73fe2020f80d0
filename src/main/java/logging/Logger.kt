package logging

import android.util.Log

/**
 * Tagged logger. Instances log under [tag], with [prefix] (if any) put before each message;
 * subclasses may silence the level methods (a = debug with an explicit tag, b = info,
 * c = warning, f = error). [Companion.log] writes one debug line under the default tag.
 */
open class Logger @JvmOverloads constructor(
    @JvmField val tag: String = "Logger",
    @JvmField val prefix: String? = null,
) {
    /**
     * With a String first and more arguments, the String is a format pattern, so ("%d items", 3)
     * gives "3 items". Otherwise all arguments are joined with spaces.
     */
    private fun text(args: Array<out Any?>): String {
        val body = when {
            args.isEmpty() -> ""
            // A lone String is never formatted, so a '%' in it is logged as is.
            args[0] is String && args.size > 1 -> try {
                String.format(args[0] as String, *args.copyOfRange(1, args.size))
            } catch (e: java.util.IllegalFormatException) {
                args.joinToString(" ")
            }
            else -> args.joinToString(" ")
        }
        // A null or empty prefix adds nothing; otherwise one space separates it from the body.
        return if (prefix.isNullOrEmpty()) body else "$prefix $body"
    }

    /** Debug message under [tag] (or this logger's tag when null). */
    open fun a(tag: String?, vararg args: Any?) {
        Log.d(tag ?: this.tag, text(args))
    }

    /** Info message. */
    open fun b(vararg args: Any?) {
        Log.i(tag, text(args))
    }

    /** Warning message. */
    open fun c(vararg args: Any?) {
        Log.w(tag, text(args))
    }

    /** Error message. */
    open fun f(vararg args: Any?) {
        Log.e(tag, text(args))
    }

    companion object {
        private const val DEFAULT_TAG = "Logger"

        @JvmStatic
        fun log(message: String?) {
            Log.d(DEFAULT_TAG, message ?: "null")
        }
    }
}
