package com.yq0101.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.ui.widget.ThumbOffsetRunnable

/**
 * Seek bar of the video players whose thumb sits flush with the track ends: the thumb offset is
 * reset to 0 whenever the bar is laid out or gets a new thumb (see [ThumbOffsetRunnable]).
 */
class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        post(ThumbOffsetRunnable(this, 0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(ThumbOffsetRunnable(this, 1))
    }

    override fun setThumb(thumb: android.graphics.drawable.Drawable?) {
        super.setThumb(thumb)
        post(ThumbOffsetRunnable(this, 0))
    }

    companion object {
        /** Flag value read by the thumb offset reset. */
        const val DEFAULT_FLAG = 0
    }
}
