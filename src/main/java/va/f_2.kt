package va

/** The annotations of a declaration, as held by its descriptor. */
interface f_2
