package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.io.Serializable

/**
 * Resource and intent helpers of the app (kept under Glide's package by the build): strings and
 * colours read from the Application's resources, intent extras put from key/value pairs, and
 * server-supplied HTML text turned into styled text.
 */
object g {

    /** The string resource [resId]. */
    @JvmStatic
    fun z(@StringRes resId: Int): String = e.b_2.getString(resId)

    /** The string resource [resId] formatted with [args]. */
    @JvmStatic
    fun A(@StringRes resId: Int, vararg args: Any?): String = e.b_2.getString(resId, *args)

    /** The colour resource [resId] as an ARGB int. */
    @JvmStatic
    fun u(@ColorRes resId: Int): Int = ContextCompat.getColor(e.b_2, resId)

    /**
     * Puts each pair into [intent] as an extra, choosing the putExtra overload by the value's
     * type; a null value is stored as a null String extra. Returns the same intent.
     */
    @JvmStatic
    fun K(intent: Intent, vararg pairs: Pair<String, Any?>): Intent {
        // A repeated key overwrites the earlier extra, since putExtra replaces an existing value.
        for ((key, value) in pairs) {
            // Branch order matters: String comes before CharSequence, and Bundle before Parcelable
            // before Serializable, so a value matching several takes the most specific overload.
            // Arrays are also tested before the Serializable fallback.
            when (value) {
                // The cast selects the String overload; a bare null would be ambiguous among the
                // putExtra overloads.
                null -> intent.putExtra(key, null as String?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is Array<*> -> when {
                    // isArrayOf tests the array's element type, not its contents, so an Array<Any>
                    // holding strings falls through to Serializable.
                    value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable>)
                    value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence>)
                    else -> intent.putExtra(key, value as Serializable)
                }
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException(
                    "Intent extra $key has unsupported type ${value.javaClass.name}"
                )
            }
        }
        // The caller's intent is returned as it is, for chaining; nothing is copied.
        return intent
    }

    /**
     * Styled text from HTML markup (server-supplied update notes, tips). Plain line breaks are
     * kept by turning them into &lt;br&gt; first; null gives empty text.
     */
    @JvmStatic
    fun P(html: String?): Spanned {
        // "\r\n" is collapsed first so Windows line ends give one <br>, not two. A lone "\r" is
        // left unchanged.
        val source = (html ?: "").replace("\r\n", "\n").replace("\n", "<br>")
        // Legacy mode separates block elements such as paragraphs with two line breaks.
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** [dp] in pixels for [context]'s display, rounded to the nearest pixel. */
    @JvmStatic
    fun o(context: Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density + 0.5).toInt()

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun e(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /**
     * The image type of the header in [buffer], by the first of [parsers] (loading.HeaderParser)
     * that recognises it; UNKNOWN when none does or the buffer is null. The buffer is rewound after
     * each parser, so every parser reads from the start.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun C(parsers: List<*>, buffer: java.nio.ByteBuffer?): com.bumptech.glide.load.ImageHeaderParser.ImageType {
        if (buffer == null) return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
        for (parser in parsers) {
            val type = try {
                (parser as loading.HeaderParser).typeOf(util.BufferInputStream(buffer))
            } finally {
                // Rewound in finally, so a parser that throws still leaves the buffer at position
                // 0 while the exception propagates.
                buffer.rewind()
            }
            // The first non-UNKNOWN answer wins, so the order of [parsers] decides ties.
            if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * The image type of the header in [stream], by the first of [parsers] (loading.HeaderParser)
     * that recognises it; UNKNOWN when none does or the stream is null. A stream without mark
     * support is first buffered with [arrayPool]; the stream is marked (5 MiB) and reset after
     * each parser, so every parser reads from the start.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun B(
        parsers: List<*>,
        stream: java.io.InputStream?,
        arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool,
    ): com.bumptech.glide.load.ImageHeaderParser.ImageType {
        if (stream == null) return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
        // Rerunning parsers needs mark/reset; a stream without it is wrapped in a pooled buffer.
        val input = if (stream.markSupported()) stream else com.bumptech.glide.load.resource.bitmap.a_2(stream, arrayPool)
        // If a parser reads more than 5 MiB before reset(), the mark is lost and reset() can fail.
        input.mark(5 * 1024 * 1024)
        for (parser in parsers) {
            val type = try {
                (parser as loading.HeaderParser).typeOf(input)
            } finally {
                // Reset in finally, so the next parser starts from the marked first byte even
                // after a throw.
                input.reset()
            }
            if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
    }
}
