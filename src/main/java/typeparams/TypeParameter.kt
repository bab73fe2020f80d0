package typeparams

/**
 * A declared type parameter, as tracked while building type attributes (a set of the parameters
 * already visited guards against recursive bounds).
 */
interface TypeParameter
