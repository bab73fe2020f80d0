package com.yq0101.android.app.core.widget.loadCallBack

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.yq0101.android.R
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback

/**
 * The app's page-loading state for LoadSir: the lottie loading animation of layout_loading,
 * played while the state is attached and stopped when it is replaced.
 */
class LoadingCallback : Callback() {

    private var animationView: LottieAnimationView? = null

    override fun getLayoutId(): Int = R.layout.layout_loading

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        animationView = view.findViewById(R.id.state_loading_img)
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        // Falls back to a fresh lookup when no view was stored. A layout without the id leaves the
        // animation off.
        val lottie = animationView ?: view.findViewById<LottieAnimationView>(R.id.state_loading_img)
        animationView = lottie
        // INFINITE keeps the animation looping until onDetach cancels it.
        lottie?.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
        lottie?.playAnimation()
    }

    override fun onDetach() {
        super.onDetach()
        animationView?.cancelAnimation()
    }
}
