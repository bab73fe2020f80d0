package anim

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe

/**
 * Keyframe animation of a mask's shape path: Lottie's [ShapeKeyframeAnimation] built from an
 * untyped keyframe list (every element must be a `Keyframe<ShapeData>`).
 */
@Suppress("UNCHECKED_CAST")
class ShapeAnimation(keyframes: List<*>) :
    ShapeKeyframeAnimation(keyframes as List<Keyframe<ShapeData>>)
