package kotlin.reflect.jvm.internal.impl.descriptors.impl

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

/** The view of one package in a module; [h] is the scope of the declarations in it. */
class b(@JvmField val h: MemberScope) {

    /** Finds a classifier of the package by its simple name ([e]), or null. */
    interface MemberScope {
        /**
         * NoLookupLocation marks a lookup that records no incremental-compilation dependency.
         */
        fun e(name: sb.e, location: NoLookupLocation): Any?
    }
}
