/*
 * Adapts Glide to UCrop's image engine, loading a URL into the given view at a fixed 180 by 180
 * pixel size.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCropImageEngine

class GlideUCropImageEngine : UCropImageEngine {
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {

        // Both context and imageView must be non-null; !! throws NullPointerException otherwise.
        Glide.with(context!!).load(url).override(180, 180).into(imageView!!)

    }

    override fun loadImage(
        context: Context?,
        url: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {}
}
