package fc

/** The serialized metadata of one Kotlin class, as read from a package fragment. */
interface f_2
