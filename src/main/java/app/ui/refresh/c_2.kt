package app.ui.refresh

import android.content.Context
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Default set-up applied to every new [SmartRefreshLayout] before its own settings (the refresh
 * layout's global initializer hook).
 */
fun interface c_2 {
    /** Applies the shared defaults to [layout], created in [context]. */
    fun b0(context: Context, layout: SmartRefreshLayout)
}
