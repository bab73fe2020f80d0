package parameters

import types.KotlinType

/** A declaration that holds a value of a declared [type] (a value parameter, a variable). */
interface TypedVariable {
    /**
     * This is the declared type, not the runtime type of a value held.
     */
    val type: KotlinType
}
