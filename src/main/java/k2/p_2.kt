package k2

/** Options of a request to the Cast device service; [j] is the flag sent with it. */
class p_2(@JvmField val j: Boolean)
