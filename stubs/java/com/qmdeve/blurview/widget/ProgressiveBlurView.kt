// Stand-in for QmBlurView (com.qmdeve.blurview.widget.ProgressiveBlurView), which the package registries do not serve.
package com.qmdeve.blurview.widget

import android.content.Context
import android.util.AttributeSet
import com.qmdeve.blurview.base.BaseBlurView

/** Blur background whose strength fades along one edge; here a plain view showing its background. */
class ProgressiveBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBlurView(context, attrs, defStyleAttr)
