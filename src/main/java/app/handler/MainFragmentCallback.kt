/*
 * Handles two kinds of callback from MainFragment, chosen by kind. Kind 0 sets a received Drawable
 * as the background of mainRoot, and any other value shows or hides tvRedDot4 from a nullable
 * Boolean, leaving it unchanged on null.
 */
package app.handler

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.yq0101.android.ui.fragment.MainFragment
import app.callback.UnaryCallback
import app.lang.UnitValue

class MainFragmentCallback ( private val fragment : MainFragment, private val kind: Int): UnaryCallback{
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as Drawable).let { d ->
                    if (!fragment.isAdded || fragment.view == null || fragment.isDetached) return UnitValue.INSTANCE
                    if (fragment.activity == null || !fragment.isHomeTabActive) return UnitValue.INSTANCE

                    if (d is BitmapDrawable) {
                        val bmp = d.bitmap
                        if (bmp != null && !bmp.isRecycled) {
                            try {
                                // A BitmapDrawable is copied into an immutable bitmap, using
                                // ARGB_8888 when the source config is null, so the background
                                // holds its own pixels. If the copy runs out of memory, the
                                // original drawable is used.
                                val copy = bmp.copy(
                                    bmp.config ?: Bitmap.Config.ARGB_8888, false)
                                fragment.binding.mainRoot.background = BitmapDrawable(fragment.resources, copy)
                            } catch (oom: OutOfMemoryError) {
                                oom.printStackTrace()
                                fragment.binding.mainRoot.background = d
                            }
                        } else {
                            fragment.binding.mainRoot.background = d
                        }
                    } else {
                        fragment.binding.mainRoot.background = d
                    }
                }; UnitValue.INSTANCE
            }

            else -> {
                (arg as Boolean?)?.let {
                    fragment.binding.tvRedDot4.visibility = if (it) View.VISIBLE else View.GONE
                }; UnitValue.INSTANCE
            }
        }
    }
}
