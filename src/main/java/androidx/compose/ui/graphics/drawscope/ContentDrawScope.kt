package androidx.compose.ui.graphics.drawscope

/** A [DrawScope] that can also draw the content it wraps. */
interface ContentDrawScope : DrawScope {
    /** Draws the wrapped content. */
    fun drawContent()
}
