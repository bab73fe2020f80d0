/*
 * Holds an ua.i0_2 with in and out jc.s_2 projections.
 */
package types.captured

import jc.s_2
import ua.i0_2

class TypeParameterProjection(
    val typeParameter: i0_2,
    val inProjection: s_2,
    val outProjection: s_2
)
