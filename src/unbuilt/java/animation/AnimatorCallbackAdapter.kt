/*
 * Each kind expects a different target type and casts to it when the animation stops, so a target
 * that does not match its kind throws ClassCastException at that point. Only kind 2 has its own
 * cancel handling. Kinds 0 to 6 have end handling, and any other kind runs target as a function.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.mapping.RefreshPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.bugly.proguard.m0_2
import com.yq0101.android.app.core.widget.customview.ScrollSuspensionTitleView
import com.yq0101.android.ui.widget.SwipeInterceptLayout
import indicator.IndicatorGroup
import refresh.RefreshController
import refresh.RefreshHolder
import net.lucode.hackware.magicindicator.MagicIndicator

// Shared animation listener; kind selects the target type and what happens when its animation stops.
class AnimatorCallbackAdapter(val target: Any, val kind: Int) : AnimatorListenerAdapter() {
    /**
     * An Animator that is cancelled also reports end, so kind 2 resets on both paths and the other
     * kinds still run their end handling.
     */
    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            2 -> {
                val view = target as SwipeInterceptLayout;
                view.translationX = 0f
                view.alpha = 1f
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                val view = target as ScrollSuspensionTitleView
                view.suspensionTitleView.visibility = View.GONE
            }
            1 -> {
                super.onAnimationEnd(animation)
                val view = target as View
                view.visibility = View.GONE
            }
            2 -> {
                val view = target as SwipeInterceptLayout;
                view.translationX = 0f
                view.alpha = 1f
            }
            3 -> {
                val view = target as IndicatorGroup;
                val iterator = view.indicators.iterator()
                // Every entry must be a MagicIndicator, and a null navigator is skipped. Once the
                // loop finishes, the group's scrollListener is cleared.
                while (iterator.hasNext()) {
                    val indicator = iterator.next() as MagicIndicator
                    indicator.navigator?.onPageScrollStateChanged(0)
                }
                view.scrollListener = null
            }
            4 -> {
                // Kinds 4 to 6 skip their work when the animation ran with a duration of zero,
                // while a null animation still proceeds.
                if (animation == null || animation.duration != 0L) {
                    val view = target as SmartRefreshLayout;
                    view.S0 = null
                    // If b_2 is 0 and F0 is not None with both e and d false, u is handed None and
                    // the method returns, skipping the setViceState step.
                    if (view.b_2 == 0) {
                        val state = view.F0
                        val none = RefreshState.None
                        if (state !== none && !state.e && !state.d) {
                            view.u(none)
                            return
                        }
                    }
                    val state3 = view.F0
                    if (state3 !== view.G0) {
                        view.setViceState(state3)
                    }
                }
            }
            5 -> {
                if (animation == null || animation.duration != 0L) {
                    val view = (target as m0_2)
                    val controller = view.c as RefreshController
                    val refreshLayout = controller.refreshLayout
                    refreshLayout.L0 = false
                    // x(true) is called only when the controller reports no more data, and the
                    // None step runs only when F0 is LoadFinish.
                    if (controller.noMoreData) {
                        refreshLayout.x(true)
                    }
                    if (controller.refreshLayout.F0 === RefreshState.LoadFinish) {
                        controller.refreshLayout.u(RefreshState.None)
                    }
                }
            }
            6 -> {
                val view = (target as RefreshHolder)
                // The presenter is read before the duration check, so E0 is accessed even when the
                // rest is skipped.
                val presenter: RefreshPresenter = view.refreshLayout.E0
                if (animation == null || animation.duration != 0L) {
                    val refreshLayout = presenter.owner as SmartRefreshLayout
                    refreshLayout.S0 = null
                    val refreshState = refreshLayout.F0
                    val releaseToRefresh = RefreshState.ReleaseToRefresh
                    // changeState runs only when the layout is not already in ReleaseToRefresh,
                    // but setStateRefreshing(true) follows either way.
                    if (refreshState !== releaseToRefresh) {
                        presenter.changeState(releaseToRefresh)
                    }
                    refreshLayout.setStateRefreshing(true)
                }
            }
            else -> {
                // This is the fallback for any other kind: target must be a Function0, and its
                // return value is discarded.
                val view = target as Function0<*>
                view()
            }
        }
    }
}
