package wb

import jc.f0_2
import jc.i0_2

/**
 * A captured type constructor: the constructor of a type captured from the type argument [a]
 * (its projection and type).
 */
interface b : f0_2 {
    /**
     * The type argument this constructor was captured from.
     */
    fun a(): i0_2
}
