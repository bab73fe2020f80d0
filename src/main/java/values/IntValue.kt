package values

/**
 * An animatable integer property of a Lottie model (such as a mask's opacity); its
 * createAnimation() gives the keyframe animation that drives the value.
 */
typealias IntValue = com.airbnb.lottie.model.animatable.AnimatableIntegerValue
