package xa

/** A descriptor whose type is computed on demand: [b] holds the computation. */
class a_2(@JvmField val b: LazyType) {

    /** The type computation ([b_2]); its result is a simple type (jc.u_2). */
    class LazyType(@JvmField val b_2: () -> Any?)
}
