// Stands in for androidx.activity's EdgeToEdge (enableEdgeToEdge, activity 1.8+); this build uses activity 1.3.1, which lacks it.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lays the activity's content out behind the status and navigation bars: the window no longer
 * fits the system windows and both bars become transparent.
 */
fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Bar icon colours are left unchanged here; androidx.activity also sets them for light or dark
    // mode.
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
