package common

/**
 * Mutable box holding one value (e.g. the connection a sign-out task disconnects).
 */
class Holder @JvmOverloads constructor(@JvmField var value: Any? = null)
