// Stands in for uCrop's UCropImageEngine (com.yalantis.ucrop).
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** Loads images for the crop screen. */
interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    fun interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
