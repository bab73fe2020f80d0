package kotlin.reflect.jvm.internal

import oa.n_2
import xa.e0_2

// The reflected callables of a declaration container (kept under this package by the build): a
// function ([h]) and the properties, read-only ([o_2], [p_2], [q_2]) or mutable ([i_2], [j], [k]),
// with no, one or two receivers.

/** A reflected function of [container], described by [descriptor]. */
open class h(@JvmField val container: n_2, @JvmField val descriptor: ua.q_2)

/** A read-only property of [container] without receivers. */
open class o_2(@JvmField val container: n_2, @JvmField val descriptor: e0_2)

/** A read-only property of [container] with one receiver. */
open class p_2(@JvmField val container: n_2, @JvmField val descriptor: e0_2)

/** A read-only property of [container] with two receivers (a member extension). */
open class q_2(@JvmField val container: n_2, @JvmField val descriptor: e0_2)

/** A mutable property of [container] without receivers. */
open class i_2(@JvmField val container: n_2, @JvmField val descriptor: e0_2)

/** A mutable property of [container] with one receiver. */
open class j(@JvmField val container: n_2, @JvmField val descriptor: e0_2)

/** A mutable property of [container] with two receivers (a member extension). */
open class k(@JvmField val container: n_2, @JvmField val descriptor: e0_2)
