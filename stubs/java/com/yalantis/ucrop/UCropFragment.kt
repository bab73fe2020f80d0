// Stands in for uCrop's UCropFragment (com.yalantis.ucrop): shows the image and crops its centre.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.math.min

/**
 * Shows the input image filling the frame (centre crop); [cropAndSaveImage] saves the centred
 * region of the requested aspect ratio (default square), scaled down to the maximum result size,
 * as JPEG to the output uri, then reports to the host's [UCropFragmentCallback].
 */
class UCropFragment : Fragment() {

    /** A crop outcome: Activity.RESULT_OK with the output uri, or [UCrop.RESULT_ERROR] with the error. */
    class UCropResult(@JvmField val mResultCode: Int, @JvmField val mResultData: Intent?)

    private var callback: UCropFragmentCallback? = null
    private var imageView: ImageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? UCropFragmentCallback) ?: (context as? UCropFragmentCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A plain ImageView with no gestures, unlike uCrop's crop view, which the user can move
        // and scale.
        val view = ImageView(inflater.context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView = view
        val input = arguments?.getParcelable<Uri>(UCrop.EXTRA_INPUT_URI)
        if (input != null) {
            val engine = UCrop.imageEngine
            if (engine != null) engine.loadImage(inflater.context, input.toString(), view) else view.setImageURI(input)
        }
        return view
    }

    /** Crops and saves the image on a background thread; the result goes to the callback. */
    fun cropAndSaveImage() {
        val args = arguments ?: return
        val context = requireContext().applicationContext
        callback?.loadingProgress(true)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val output = crop(context, args)
                UCropResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
            } catch (e: Exception) {
                UCropResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
            }
            main.post {
                callback?.loadingProgress(false)
                callback?.onCropFinish(result)
            }
        }.start()
    }

    /**
     * Only the centred region of the requested ratio is cut. In uCrop, the user can pan, zoom and
     * rotate first, and the crop follows that frame; this stub offers none of that.
     */
    private fun crop(context: Context, args: Bundle): Uri {
        val input = args.getParcelable<Uri>(UCrop.EXTRA_INPUT_URI) ?: throw IllegalArgumentException("no input uri")
        val output = args.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: throw IllegalArgumentException("no output uri")
        val source = context.contentResolver.openInputStream(input)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("cannot decode $input")
        val ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f).takeIf { it > 0 } ?: 1f
        val ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f).takeIf { it > 0 } ?: 1f
        val ratio = ratioX / ratioY
        var w = source.width
        var h = (w / ratio).toInt()
        if (h > source.height) {
            h = source.height
            w = (h * ratio).toInt()
        }
        var cropped = Bitmap.createBitmap(source, (source.width - w) / 2, (source.height - h) / 2, w, h)
        val maxW = args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxH = args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            val scale = min(maxW / w.toFloat(), maxH / h.toFloat())
            cropped = Bitmap.createScaledBitmap(cropped, (w * scale).toInt(), (h * scale).toInt(), true)
        }
        val quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90)
        context.contentResolver.openOutputStream(output)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            ?: throw IllegalStateException("cannot write $output")
        return output
    }

    companion object {
        const val TAG = "UCropFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): UCropFragment = UCropFragment().apply { arguments = bundle }
    }
}
