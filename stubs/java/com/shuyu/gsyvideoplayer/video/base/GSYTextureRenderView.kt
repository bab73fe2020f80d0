// Stands in for GSYVideoPlayer's GSYTextureRenderView (com.shuyu.gsyvideoplayer.video.base): the render surface.
package com.shuyu.gsyvideoplayer.video.base

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

/** A FrameLayout holding a [TextureView] whose surface is handed to [onSurfaceAvailable]. */
abstract class GSYTextureRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The texture view the video is drawn on. */
    protected val textureView: TextureView = TextureView(context)

    /** The current surface, or null while none exists. */
    protected var surface: Surface? = null
        private set

    init {
        addView(textureView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
                val s = Surface(st)
                surface = s
                onSurfaceAvailable(s)
            }

            override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                onSurfaceDestroyed()
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
        }
    }

    protected abstract fun onSurfaceAvailable(surface: Surface)

    protected abstract fun onSurfaceDestroyed()
}
