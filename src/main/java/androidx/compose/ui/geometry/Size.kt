package androidx.compose.ui.geometry

/** A width and a height in pixels, such as the size a draw context draws into. */
data class Size(val width: Float, val height: Float)
