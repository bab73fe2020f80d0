/*
 * One class with three roles, chosen by constructor, that share the target and flags fields. As a
 * text builder, target is a SpannableStringBuilder and flags are the span flags. As a bitmap
 * transcoder, target is a CompressFormat and flags the quality. As a popup style, flags is the
 * background alpha. Calling a method of another role fails on the cast of target.
 */
package app.net.call

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.io.ByteArrayOutputStream
import popup.PopupStyle
import support.Attachment

class SpannableBuilder : PopupStyle, ResourceTranscoder<Bitmap, ByteArray> {
    @JvmField
    var target: Any? = null
    @JvmField
    var flags: Int

    /**
     * 80 is Gravity.BOTTOM.
     */
    override fun gravity(): Int = 80

    override fun transcode(
        resource: Resource<Bitmap>,
        options: Options
    ): Resource<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get() as Bitmap
        // Flags is used as the compression quality, for example 100 for the JPEG transcoder.
        bitmap.compress(target as Bitmap.CompressFormat, flags, byteArrayOutputStream)
        // The bitmap is recycled once compressed, and the returned resource holds only the bytes.
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    override fun horizontalMargin(): Float = 0f

    override fun createView(context: Context): View = (target as PopupStyle).createView(context)

    override fun verticalMargin(): Float = 0f

    override fun offsetY(): Int = 0

    /**
     * True when target is non-null; a non-null target of another type throws here.
     */
    fun isSet(): Boolean = (target as Attachment?) != null

    override fun backgroundAlpha(): Int = flags

    constructor(target: Any?, flags: Int) {
        this.target = target
        this.flags = flags
    }

    constructor(text: String) {
        this.target = SpannableStringBuilder(text)
        // 33 makes each colored span cover only its own text, not text typed at its edges.
        this.flags = 33 // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    constructor(i: Int) {
        // An argument of 6 gives a popup style with full alpha 255 and no target; any other value
        // gives a JPEG transcoder at quality 100.
        when(i) {
            6 -> {
                target = null
                flags = 255
            }
            else -> {
                target = Bitmap.CompressFormat.JPEG
                flags = 100
            }
        }
    }

    /**
     * Leaves target null and flags 0.
     */
    constructor() {
        this.flags = 0
    }

    fun appendText(text: CharSequence) {
        (target as SpannableStringBuilder).append(text)
    }

    fun appendColoredText(color: Int, text: String) {
        with(target as SpannableStringBuilder) {
            // The span covers only the new text. On "ab", appending "cd" colors from index 2 to 4.
            val start = length
            append(text)
            val end = length
            setSpan(ForegroundColorSpan(color), start, end, flags)
        }
    }

    /**
     * The SpannableString copies the current text and spans, so later appends do not change it.
     */
    fun toSpannableString(): SpannableString = SpannableString(target as SpannableStringBuilder)

}
