package xa

/** A package view descriptor (all fragments of one package) as seen by descriptor visitors. */
interface y
