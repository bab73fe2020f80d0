package encoding

import android.graphics.Bitmap
import engine.LoadedResource
import loading.LoadOptions
import transcode.Transcoder
import java.io.ByteArrayOutputStream

/**
 * Transcodes a bitmap resource into its compressed bytes ([format], [quality]); the bitmap
 * resource itself is left as it is.
 */
class BitmapToBytesTranscoder @JvmOverloads constructor(
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = 100,
) : Transcoder {

    override fun transcode(source: LoadedResource, options: LoadOptions): LoadedResource? {
        // A resource that does not hold a Bitmap is not transcoded; null is returned.
        val bitmap = source.get() as? Bitmap ?: return null
        val out = ByteArrayOutputStream()
        // PNG ignores the quality value; for JPEG, 100 keeps the most detail.
        bitmap.compress(format, quality, out)
        // The stream's bytes are copied into a new array held by the resource.
        return BytesResource(out.toByteArray())
    }

    /** Encoded image bytes as a resource. */
    class BytesResource(private val bytes: ByteArray) : LoadedResource {
        override fun get(): ByteArray = bytes
    }
}
