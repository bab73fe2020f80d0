package types.captured

/**
 * @param lower lower bound of approximation
 * @param upper upper bound of approximation
 */
data class ApproximationBounds<out Type : Any>(
    val lower: Type?,
    val upper: Type?
)
