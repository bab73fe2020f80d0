package transcode

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import encoding.BitmapToBytesTranscoder
import engine.LoadedResource
import loading.LoadOptions

/**
 * Transcodes a GIF drawable resource into the GIF's original encoded bytes; gives null for
 * anything that is not a GifDrawable.
 */
class GifToBytesTranscoder : Transcoder {
    override fun transcode(source: LoadedResource, options: LoadOptions): LoadedResource? {
        // Any other drawable type yields null, which tells the caller this transcoder does not
        // apply.
        val drawable = source.get() as? GifDrawable ?: return null
        // The bytes come from the drawable's source buffer, so they are the encoded GIF, not a
        // decoded frame.
        return BitmapToBytesTranscoder.BytesResource(ByteBufferUtil.toBytes(drawable.buffer))
    }
}
