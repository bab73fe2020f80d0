// Stands in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils): global render settings.
package com.shuyu.gsyvideoplayer.utils

/** Which view renders video: 0 texture (default), 1 surface, 2 GL. The stand-in always uses a texture. */
object GSYVideoType {
    const val TEXTURE = 0
    const val SUFRACE = 1
    const val GLSURFACE = 2

    private var renderType = TEXTURE

    @JvmStatic
    fun setRenderType(type: Int) {
        renderType = type
    }

    @JvmStatic
    fun getRenderType(): Int = renderType
}
