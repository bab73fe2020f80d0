package mask

import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import values.IntValue

/**
 * One mask of an animation layer: the animated outline [path], its animated [opacity] (0-100)
 * and whether the mask is [inverted].
 */
class MaskSpec(
    @JvmField val path: AnimatableShapeValue,
    @JvmField val opacity: IntValue,
    @JvmField val inverted: Boolean = false,
)
