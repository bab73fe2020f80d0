package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b

/**
 * The lazily built fragment of one Java package (kept under this package by the build); [k] is
 * its member scope.
 */
class g(@JvmField val k: Scope) {

    /** The member scope of the package; [d_2] finds classes among the package's Java classes. */
    class Scope(@JvmField val d_2: JavaClassScope)

    /** Finds the class descriptor of a Java class of the package by its simple name, or null. */
    interface JavaClassScope {
        /**
         * [name] is the simple name of [javaClass]; the result is null when no class descriptor
         * matches.
         */
        fun v(name: sb.e, javaClass: b): ua.e?
    }
}
