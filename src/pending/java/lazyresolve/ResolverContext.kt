package lazyresolve

/**
 * Context of lazy Java-declaration resolution, passed on to the lazily resolved annotations of a
 * Java element.
 */
interface ResolverContext
