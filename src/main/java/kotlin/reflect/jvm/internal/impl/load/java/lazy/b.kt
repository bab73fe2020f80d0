package kotlin.reflect.jvm.internal.impl.load.java.lazy

import annotations.AnnotationOwner
import lazyresolve.ResolverContext

/**
 * The lazily resolved annotations of a Java element (kept under this package by the build): the
 * resolution [c]ontext they are read in, the element that carries them, and whether they are read
 * as freshly supported.
 */
class b(
    @JvmField val c: ResolverContext,
    @JvmField val annotationOwner: AnnotationOwner,
    @JvmField val areAnnotationsFreshlySupported: Boolean
)
