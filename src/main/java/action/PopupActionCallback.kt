package action

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.popup.callback.PosterShareCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yq0101.android.ui.popup.PosterPreviewPopup
import java.util.concurrent.Executors

/**
 * Result of a permission request made from a poster preview popup. Kind 5 (storage permission
 * for "save poster"): when granted the poster image is loaded and written to the system gallery;
 * the outcome goes to [PosterShareCallback] mode 1, which toasts and closes the popup on success.
 */
class PopupActionCallback(
    private val popup: PosterPreviewPopup,
    private val kind: Int,
) : (Boolean) -> Any? {

    override fun invoke(granted: Boolean): Any? {
        when (kind) {
            5 -> {
                val result = PosterShareCallback(popup, 1)
                val url = popup.getPosterUrl()
                // A denied permission or a poster without a URL reports failure at once, and no
                // image load is started.
                if (!granted || url.isNullOrEmpty()) {
                    result.invoke(false, null)
                    return Unit
                }
                // Glide.with on the application context ties the load to the app's lifecycle
                // instead of the popup's screen.
                val context = popup.context.applicationContext
                Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The gallery write happens off the main thread; the result comes back on it.
                        IO.execute {
                            val saved = saveToGallery(context, resource)
                            // The result toasts and closes the popup, which touches views, so it
                            // is posted back to the popup's UI thread.
                            popup.post { result.invoke(saved, null) }
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        result.invoke(false, null)
                    }

                    // No view shows this bitmap, so there is nothing to clear.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            }
        }
        return Unit
    }

    private companion object {
        const val TAG = "PopupActionCallback"
        /**
         * There is a single worker thread, so posters are saved one at a time, in the order they
         * arrived.
         */
        val IO = Executors.newSingleThreadExecutor()

        /** Inserts [bitmap] as a JPEG into the shared Pictures collection; true when written. */
        fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                // The millisecond timestamp gives each save its own file name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "poster_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // The RELATIVE_PATH column exists only from Android Q (API 29) on, so older
                // versions do not get it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            return try {
                // A null uri means the insert was refused, and it counts as a failure.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // use closes the stream either way. compress reports whether the JPEG was written,
                // and a null stream also gives false.
                resolver.openOutputStream(uri)?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                } ?: false
            } catch (e: Exception) {
                // Any failure of the insert or of the write is logged and becomes false, so
                // nothing is thrown on the executor thread.
                Log.w(TAG, "saving the poster failed", e)
                false
            }
        }
    }
}
