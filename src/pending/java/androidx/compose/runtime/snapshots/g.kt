package androidx.compose.runtime.snapshots

import app.ui.callbacks.ReportActivityHandler
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.adapter.ReportOptionAdapter

/**
 * Kind-switch lazy initializer (kept under this package by the build). Kind 17 builds the report
 * screen's option list adapter, whose item clicks go to the screen's option handler (action 1).
 */
class g(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        17 -> ReportOptionAdapter(ReportActivityHandler(target as ReportActivity, 1))
        else -> throw IllegalArgumentException("g: unknown kind $kind")
    }
}
