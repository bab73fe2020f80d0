package glview

import android.content.Context
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.video.base.GSYTextureRenderView

/**
 * What a GL renderer needs to rebuild the player's GL view after a surface change: the context,
 * the parent that holds the view, the rotation, the render views and the render mode.
 */
interface GLSurfaceCallback {
    /**
     * All of these are read when the GL view is rebuilt after a surface change.
     */
    val context: Context
    val parent: ViewGroup
    val rotate: Int
    val surfaceRenderView: GSYTextureRenderView
    val paramsRenderView: GSYTextureRenderView
    val renderMode: Int
}
