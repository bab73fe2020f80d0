package spannable

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds a SpannableString from plain and coloured pieces.
 */
class SpannableBuilder(initial: CharSequence = "") {
    private val builder = SpannableStringBuilder(initial)

    fun append(text: CharSequence?): SpannableBuilder {
        if (text != null) builder.append(text)
        return this
    }

    /** Appends [text] drawn in [color] (an ARGB colour). */
    fun appendColored(color: Int, text: CharSequence?): SpannableBuilder {
        // An empty span with SPAN_EXCLUSIVE_EXCLUSIVE is not allowed by setSpan, so null or empty
        // text adds nothing.
        if (text.isNullOrEmpty()) return this
        val start = builder.length
        builder.append(text)
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the colour.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Returns a snapshot; later appends to this builder do not change it.
     */
    fun build(): SpannableString = SpannableString(builder)

    override fun toString(): String = builder.toString()
}
