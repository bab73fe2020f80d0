package app.handler

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.ui.fragment.FollowFansFragment
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.lang.UnitValue

/**
 * kind picks the branch: 0 takes a PageRefreshLayout, 1 the cleared search box (or its text), 2
 * and 3 a View, and any other value an ApiResult.
 */
class FollowFansCallback(private val fragment: FollowFansFragment, private val kind: Int) : UnaryCallback {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as PageRefreshLayout).let { fragment.loadFollowList(false, false) }; UnitValue.INSTANCE
            }

            1 -> {
                // The search box's clear button hands over the emptied box itself: its text (now
                // empty) becomes the keyword and the list reloads from the first page.
                val text = (arg as? android.widget.TextView)?.text?.toString() ?: arg as String?
                androidx.constraintlayout.motion.widget.a_2(fragment, text, 24).run()
                UnitValue.INSTANCE
            }

            2 -> {
                (arg as View).let { fragment.loadFollowList(true, false) }; UnitValue.INSTANCE
            }

            3 -> {
                (arg as View).let {
                    // The search text is copied into keyword before the reload, so the reload uses
                    // what is in the box now.
                    fragment.keyword =
                        fragment.binding.edSearch.text.toString()
                    fragment.loadFollowList(true, false)
                }; UnitValue.INSTANCE
            }

            else -> {
                (arg as ApiResult).let {
                    com.bumptech.glide.d.y(
                        it,
                        fragment.binding.refresh
                    )
                }; PageRefreshLayout.G(fragment.binding.refresh); UnitValue.INSTANCE
            }
        }
    }
}
