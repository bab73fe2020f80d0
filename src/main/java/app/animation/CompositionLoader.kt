/*
 * Holds up to nine optional Lottie animatable values as read-only properties of a content model: a
 * path, a point value, a scale, an integer and five floats, each defaulting to null. Lottie gets
 * no drawable content from it, since toContent returns null for every drawable, composition and
 * layer.
 */
package app.animation

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.content.Content
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePathValue
import com.airbnb.lottie.model.animatable.AnimatableScaleValue
import com.airbnb.lottie.model.animatable.AnimatableValue
import android.graphics.PointF
import com.airbnb.lottie.model.layer.BaseLayer
import com.airbnb.lottie.model.content.ContentModel

class CompositionLoader(
	scope: AnimatablePathValue? = null,
	cache: AnimatableValue<PointF, PointF>? = null,
	onLoad: AnimatableScaleValue? = null,
	onError: AnimatableFloatValue? = null,
	onComplete: AnimatableIntegerValue? = null,
	onStart: AnimatableFloatValue? = null,
	onCancel: AnimatableFloatValue? = null,
	onProgress: AnimatableFloatValue? = null,
	onFinish: AnimatableFloatValue? = null
) : ContentModel {
	val scope = scope
	val cache = cache
	val onLoad = onLoad
	val onError = onError
	val onComplete = onComplete
	val onStart = onStart
	val onCancel = onCancel
	val onProgress = onProgress
	val onFinish = onFinish
	/**
	 * Mutable flag that is false on construction; the class itself never changes it.
	 */
	var loaded = false

	override fun toContent(drawable: LottieDrawable, composition: LottieComposition, layer: BaseLayer): Content? {
		return null
	}
}
