package f0

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation

/**
 * Applies several bitmap transformations in order (e.g. center crop, then rounded corners).
 */
class e(vararg transformations: Transformation<Bitmap>) : MultiTransformation<Bitmap>(*transformations)
